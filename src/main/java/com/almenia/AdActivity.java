/*
 * Binds the static sNativeAd to views that a subclass creates. onCreate calls initView first, so
 * every view field must be set by then. It then copies the ad's three texts into them and adds an
 * AdChoicesView. Last it registers mFbAdLayout as the ad's view, with media, icon and actionText
 * as its click targets.
 */
package com.almenia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.Arrays;

/**
 * Shows sNativeAd in the views that initView fills. The close image's click finishes the screen.
 */
public abstract class AdActivity extends Activity implements View.OnClickListener {
    /**
     * Shared by every instance and read in onCreate, so it must hold an ad before the activity is
     * created; each screen shows whichever ad was stored last.
     */
    static NativeAd sNativeAd;
    protected LevelLayout mFbAdLayout;
    protected MediaView mMedia;
    protected ImageView icon;
    protected TextView title;
    protected TextView desc;
    protected TextView actionText;
    protected LinearLayout adChoicesContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first: the lines below use the views it is expected to assign.
        initView();
        title.setText(sNativeAd.getAdvertiserName());
        desc.setText(sNativeAd.getAdBodyText());
        actionText.setText(sNativeAd.getAdCallToAction());
        adChoicesContainer.addView(new AdChoicesView(this, sNativeAd, true));
        sNativeAd.registerViewForInteraction(mFbAdLayout, mMedia, icon, Arrays.asList(mMedia, icon, actionText));
    }

    @Override
    public void onClick(View v) {
        // Any view that has this activity as its click listener closes the screen, whatever its
        // id.
        finish();
    }

    protected abstract void initView();
}
