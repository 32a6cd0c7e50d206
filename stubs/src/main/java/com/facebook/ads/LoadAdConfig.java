// Stand-in for the Audience Network SDK's load config: not the real SDK. withAdListener registers
// the listener that loadAd reports to; the stand-in ad server decides between loaded and no fill.
package com.facebook.ads;

import adserver.AdServer;

public class LoadAdConfig {
    private final Ad ad;
    private final String placementId;
    AdListener listener;
    String[] texts;

    LoadAdConfig(Ad ad, String placementId) {
        this.ad = ad;
        this.placementId = placementId;
    }

    public LoadAdConfig withAdListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Calls back inside loadAd; the real SDK answers later, after a network fetch.
     */
    void load() {
        texts = AdServer.ad(placementId);
        if (texts != null) {
            listener.onAdLoaded(ad);
        } else {
            listener.onError(ad, new AdError("No fill for " + placementId));
        }
    }
}
