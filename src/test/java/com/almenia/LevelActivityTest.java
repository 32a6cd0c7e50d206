package com.almenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import adserver.AdServer;

@RunWith(RobolectricTestRunner.class)
public class LevelActivityTest {
    @Test
    public void showsTheNativeAdAndItsCloseImageFinishesAfterSRunnable() {
        AdServer.serve("native", "Advertiser", "Body text", "Install");
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        NativeAd nativeAd = new NativeAd(opener, "native");
        List<Ad> clicked = new ArrayList<>();
        // The listener only records clicks, so the list below holds exactly the ads whose
        // registered views were clicked.
        nativeAd.buildLoadAdConfig().withAdListener(new AdListener() {
            public void onError(Ad ad, AdError adError) {}
            public void onAdLoaded(Ad ad) {}
            public void onAdClicked(Ad ad) { clicked.add(ad); }
            public void onLoggingImpression(Ad ad) {}
        });
        nativeAd.loadAd();
        // Loaded before startActivity, because LevelActivity reads the ad's texts as soon as it is
        // created.
        LevelActivity.startActivity(opener, nativeAd);
        LevelActivity level = Robolectric.buildActivity(LevelActivity.class,
                shadowOf(opener).getNextStartedActivity()).setup().get();

        assertEquals("Advertiser", level.title.getText().toString());
        assertEquals("Body text", level.desc.getText().toString());
        assertEquals("Install", level.actionText.getText().toString());
        // Exactly one child: the AdChoicesView that onCreate adds.
        assertEquals(1, level.adChoicesContainer.getChildCount());
        level.actionText.performClick();
        // A single entry shows actionText is wired to this ad's listener once.
        assertEquals(List.of(nativeAd), clicked);

        // A positive intrinsic width shows the close image was given a real drawable, not an empty
        // one.
        assertTrue(level.mFbAdLayout.close.getDrawable().getIntrinsicWidth() > 0);
        boolean[] finishingWhenRun = {true};
        // The hook records isFinishing when it runs; false means it ran before finish(), and if it
        // never ran the value stays true and the test fails.
        LevelActivity.sRunnable = () -> finishingWhenRun[0] = level.isFinishing();
        level.mFbAdLayout.close.performClick();
        // Reset right after the click, since sRunnable is static and would fire in later tests
        // too.
        LevelActivity.sRunnable = null;
        assertFalse(finishingWhenRun[0]);
        assertTrue(level.isFinishing());
    }
}
