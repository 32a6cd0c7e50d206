/*
 * Builds a native ad page entirely in code and exposes its views as public fields for the activity
 * to bind. The white vertical root holds a weighted content column with a full-width action button
 * below it. The column stacks a 350 dp media area with a close icon over its corner, the
 * ad-choices container, and a 150 dp row with the icon beside the title and description. All sizes
 * are given in dp and turned into pixels by getPixels.
 */
package com.almenia;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.MediaView;

public class LevelLayout extends LinearLayout{
    public MediaView big_img;
    public ImageView icon;
    public TextView title;
    public TextView desc;
    public TextView action_text;
    public LinearLayout ad_choices_container;
    public ImageView close;
    /**
     * Field initializers run after the LinearLayout constructor, so resources are available here
     * and density is set before initView calls getPixels.
     */
    private float density = getResources().getDisplayMetrics().density;

    public LevelLayout(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        setBackgroundColor(Color.WHITE);
        setOrientation(LinearLayout.VERTICAL);
        LinearLayout contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // Zero height with weight 1 gives the column all the height left over after the action
        // button.
        LayoutParams contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        contentParams.weight=1;
        addView(contentLayout, contentParams);

        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        LayoutParams relativeParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentLayout.addView(relativeLayout, relativeParams);

        big_img = new MediaView(getContext());
        // The media area is fixed at 350 dp tall; on a screen with density 3.0 that is 1050 px.
        RelativeLayout.LayoutParams mediaParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, getPixels(350));
        relativeLayout.addView(big_img, mediaParams);

        close = new ImageView(getContext());
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(getPixels(25), getPixels(25));
        // Close is added after big_img, so it draws over the media's top-right corner.
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        closeParams.topMargin = getPixels(10);
        closeParams.rightMargin = getPixels(10);
        relativeLayout.addView(close, closeParams);
        // The close image is found by name at runtime; getIdentifier yields 0 when the package has
        // no drawable of that name.
        close.setImageBitmap(BitmapFactory.decodeResource(getResources(), getResId(getContext(), "drawable", "com_facebook_close")));


        ad_choices_container = new LinearLayout(getContext());
        LayoutParams adChoicesParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Placed between the media area and the info row, spanning the full width.
        contentLayout.addView(ad_choices_container, adChoicesParams);


        LinearLayout infoLayout = new LinearLayout(getContext());
        infoLayout.setOrientation(LinearLayout.HORIZONTAL);
        infoLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // The info row keeps a fixed 150 dp height whatever the text length.
        LayoutParams infoParams = new LayoutParams(LayoutParams.MATCH_PARENT, getPixels(150));
        infoParams.topMargin = getPixels(10);
        contentLayout.addView(infoLayout, infoParams);



        icon = new ImageView(getContext());
        // FIT_XY stretches the icon to fill the whole 80 × 80 dp box, ignoring its aspect ratio.
        icon.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(getPixels(80), getPixels(80));
        iconParams.leftMargin = getPixels(15);
        iconParams.topMargin = getPixels(20);
        infoLayout.addView(icon, iconParams);

        LinearLayout textLayout = new LinearLayout(getContext());
        textLayout.setOrientation(LinearLayout.VERTICAL);
        // Zero width with weight 1 lets the text column take the row width left over after the
        // icon and the margins.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        textParams.weight = 1;
        textParams.leftMargin = getPixels(15);
        infoLayout.addView(textLayout, textParams);

        title = new TextView(getContext());
        title.setMaxLines(2);
        // setLines(2) keeps the title two lines tall even when the text fits on one, so the
        // description always starts at the same place.
        title.setLines(2);
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setTextColor(Color.parseColor("#ff494b4c"));
        title.setTypeface(title.getTypeface(), Typeface.BOLD);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = getPixels(8);
        titleParams.leftMargin = getPixels(8);
        titleParams.rightMargin = titleParams.leftMargin;
        textLayout.addView(title, titleParams);

        desc = new TextView(getContext());
        desc.setMaxLines(3);
        desc.setTextSize(15);
        desc.setTextColor(Color.GRAY);
        desc.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        descParams.topMargin = getPixels(8);
        descParams.leftMargin = getPixels(8);
        descParams.rightMargin = descParams.leftMargin;
        textLayout.addView(desc, descParams);

        action_text = new TextView(getContext());
        action_text.setTextColor(Color.WHITE);
        action_text.setTextSize(18);
        action_text.setClickable(true);
        action_text.setTypeface(action_text.getTypeface(), Typeface.BOLD);
        action_text.setBackgroundColor(Color.parseColor("#ffff3333"));
        action_text.setGravity(Gravity.CENTER);
        LayoutParams actionParams = new LayoutParams(LayoutParams.MATCH_PARENT, getPixels(64));
        actionParams.leftMargin = getPixels(8);
        actionParams.rightMargin = actionParams.leftMargin;
        actionParams.bottomMargin = getPixels(30);
        actionParams.gravity=Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
        // Added to the root after contentLayout, so the button sits below the weighted column at the
        // bottom.
        addView(action_text, actionParams);
    }

    /**
     * Truncates rather than rounds: 25 dp at density 2.75 is 68.75, giving 68 px.
     */
    private int getPixels(float dips) {
        return (int) (density * dips);
    }

    private static int getResId(Context context, String resType, String name) {
        // Resolves a resource id from its type and name within the app's own package.
        return context.getResources().getIdentifier(name, resType, context.getPackageName());
    }
}
