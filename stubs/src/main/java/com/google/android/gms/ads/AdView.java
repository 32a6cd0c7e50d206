// Stand-in for the Google Mobile Ads SDK's AdView: not the real SDK. An empty view of the banner's
// height; the stand-in ad server decides between loaded and no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import adserver.AdServer;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        setMinimumHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Answers inside loadAd; the real SDK loads asynchronously and calls the listener later.
     */
    public void loadAd(AdRequest adRequest) {
        if (AdServer.ad(adUnitId) != null) {
            adListener.onAdLoaded();
        } else {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public void destroy() {
    }
}
