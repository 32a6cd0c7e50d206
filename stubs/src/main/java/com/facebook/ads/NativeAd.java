// Stand-in for the Audience Network SDK's NativeAd: not the real SDK. Its texts come from the
// stand-in ad server; a click on a registered clickable view reports onAdClicked.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd implements Ad {
    private final LoadAdConfig config;

    public NativeAd(Context context, String placementId) {
        config = new LoadAdConfig(this, placementId);
    }

    public LoadAdConfig buildLoadAdConfig() {
        return config;
    }

    public void loadAd() {
        config.load();
    }

    public String getAdvertiserName() {
        return config.texts[0];
    }

    public String getAdBodyText() {
        return config.texts[1];
    }

    public String getAdCallToAction() {
        return config.texts[2];
    }

    /**
     * Only wires clicks here; the real SDK also fills mediaView and adIcon and logs impressions.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, ImageView adIcon, List<View> clickableViews) {
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(v -> config.listener.onAdClicked(this));
        }
    }
}
