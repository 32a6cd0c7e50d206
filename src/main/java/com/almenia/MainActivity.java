/*
 * Entry screen. If the load under Configure.enterId fails, only a debug line is logged and the
 * user stays here with whatever BannerUtil shows; no retry is made.
 */
package com.almenia;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

/**
 * The launcher: loads the bottom banner and the enter native ad, which opens LevelActivity.
 */
public class MainActivity extends Activity implements AdListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BannerUtil.loadBanner(this);
        NativeAd nativeAd = new NativeAd(this, Configure.enterId);
        // Registers this activity for the load result before loadAd runs, since the load reports
        // to that listener.
        nativeAd.buildLoadAdConfig().withAdListener(this);
        nativeAd.loadAd();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The cast holds because this listener is only registered on the NativeAd built in
        // onCreate.
        LevelActivity.startActivity(this, (NativeAd) ad);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d(StartUtil.TAG, "enter native onError = " + adError.getErrorMessage());
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
