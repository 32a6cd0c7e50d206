// Stand-in for the Audience Network SDK's banner AdView: not the real SDK. An empty view of the
// banner's height; nothing is drawn.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private final LoadAdConfig config;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setMinimumHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
        config = new LoadAdConfig(this, placementId);
    }

    public LoadAdConfig buildLoadAdConfig() {
        return config;
    }

    public void loadAd() {
        config.load();
    }

    /**
     * Does nothing in this stub; the real SDK's destroy releases the banner's resources.
     */
    public void destroy() {
    }
}
