/*
 * Full-screen native ad screen: startActivity parks the ad in the inherited static sNativeAd and
 * launches the activity; initView builds a LevelLayout and hands its views to inherited fields for
 * binding; finish runs the optional sRunnable callback before closing.
 */
package com.almenia;

import android.content.Context;
import android.content.Intent;

import com.facebook.ads.NativeAd;

public class LevelActivity extends AdActivity {
    static Runnable sRunnable;

    static void startActivity(Context context, NativeAd nativeAd) {
        sNativeAd = nativeAd;
        Intent intent = new Intent(context, LevelActivity.class);
        // NEW_TASK lets a non-activity context start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        LevelLayout levelLayout = new LevelLayout(this);
        mFbAdLayout = levelLayout;
        mMedia = levelLayout.big_img;
        icon = levelLayout.icon;
        title = levelLayout.title;
        desc = levelLayout.desc;
        actionText = levelLayout.action_text;
        adChoicesContainer = levelLayout.ad_choices_container;
        levelLayout.close.setOnClickListener(this);
        setContentView(levelLayout);
    }

    @Override
    public void finish() {
        // sRunnable is static and is not cleared here, so it runs on every finish until it is
        // replaced.
        if (sRunnable != null) {
            sRunnable.run();
        }
        super.finish();
    }

}
