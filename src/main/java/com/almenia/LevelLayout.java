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
     * Field initializers run after super(context) and before initView, so getPixels already works
     * in the constructor.
     */
    private float density = getResources().getDisplayMetrics().density;

    public LevelLayout(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        setBackgroundColor(Color.WHITE);
        setOrientation(LinearLayout.VERTICAL);
        LinearLayout layout1 = new LinearLayout(getContext());
        layout1.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 gives this column all the height left above action_text.
        LayoutParams params1 = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        params1.weight=1;
        addView(layout1, params1);

        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        LayoutParams params2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layout1.addView(relativeLayout, params2);

        big_img = new MediaView(getContext());
        // 350 dp for the media; at density 2 that is 700 px.
        RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, getPixels(350));
        relativeLayout.addView(big_img, p2);

        close = new ImageView(getContext());
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(getPixels(25), getPixels(25));
        // Close is added after big_img, so it draws over the media's top-right corner.
        params4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params4.topMargin = getPixels(10);
        params4.rightMargin = getPixels(10);
        relativeLayout.addView(close, params4);
        // The drawable is looked up by name at runtime, so it must exist in the app package.
        close.setImageBitmap(BitmapFactory.decodeResource(getResources(), getResId(getContext(), "drawable", "com_facebook_close")));


        ad_choices_container = new LinearLayout(getContext());
        LayoutParams params4_1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layout1.addView(ad_choices_container, params4_1);


        LinearLayout layout2 = new LinearLayout(getContext());
        layout2.setOrientation(LinearLayout.HORIZONTAL);
        layout2.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams params3 = new LayoutParams(LayoutParams.MATCH_PARENT, getPixels(150));
        params3.topMargin = getPixels(10);
        layout1.addView(layout2, params3);



        icon = new ImageView(getContext());
        icon.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(getPixels(80), getPixels(80));
        iconParams.leftMargin = getPixels(15);
        iconParams.topMargin = getPixels(20);
        layout2.addView(icon, iconParams);

        LinearLayout layout3 = new LinearLayout(getContext());
        layout3.setOrientation(LinearLayout.VERTICAL);
        // Width 0 with weight 1 makes the text column fill the width beside the icon.
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        params5.weight = 1;
        params5.leftMargin = getPixels(15);
        layout2.addView(layout3, params5);

        title = new TextView(getContext());
        title.setMaxLines(2);
        // setLines(2) fixes the title height at two lines even for one-line titles.
        title.setLines(2);
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setTextColor(Color.parseColor("#ff494b4c"));
        title.setTypeface(title.getTypeface(), Typeface.BOLD);
        LinearLayout.LayoutParams p6 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        p6.topMargin = getPixels(8);
        p6.leftMargin = getPixels(8);
        p6.rightMargin = p6.leftMargin;
        layout3.addView(title, p6);

        desc = new TextView(getContext());
        desc.setMaxLines(3);
        desc.setTextSize(15);
        desc.setTextColor(Color.GRAY);
        desc.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams p7 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        p7.topMargin = getPixels(8);
        p7.leftMargin = getPixels(8);
        p7.rightMargin = p7.leftMargin;
        layout3.addView(desc, p7);

        action_text = new TextView(getContext());
        action_text.setTextColor(Color.WHITE);
        action_text.setTextSize(18);
        action_text.setClickable(true);
        action_text.setTypeface(action_text.getTypeface(), Typeface.BOLD);
        action_text.setBackgroundColor(Color.parseColor("#ffff3333"));
        action_text.setGravity(Gravity.CENTER);
        LayoutParams params7 = new LayoutParams(LayoutParams.MATCH_PARENT, getPixels(64));
        params7.leftMargin = getPixels(8);
        params7.rightMargin = params7.leftMargin;
        params7.bottomMargin = getPixels(30);
        params7.gravity=Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
        // Added to the root after layout1, so the button sits below the weighted column at the
        // bottom.
        addView(action_text, params7);
    }

    private int getPixels(float dips) {
        // Truncates: 25 dp at density 1.5 gives 37 px, not 38.
        return (int) (density * dips);
    }

    private static int getResId(Context context, String resType, String name) {
        return context.getResources().getIdentifier(name, resType, context.getPackageName());
    }
}
