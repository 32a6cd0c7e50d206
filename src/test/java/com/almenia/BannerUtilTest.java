package com.almenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import adserver.AdServer;

@RunWith(RobolectricTestRunner.class)
public class BannerUtilTest {
    private ActivityController<Activity> controller;
    private ViewGroup content;

    @Before
    public void setUp() {
        AdServer.clear();
        Configure.admobBanner = "";
        controller = Robolectric.buildActivity(Activity.class).setup();
        content = controller.get().findViewById(android.R.id.content);
        // Called after setup(), so the activity is already resumed when the banner schedule
        // starts.
        BannerUtil.loadBanner(controller.get());
    }

    private void passSeconds(long seconds) {
        // Runs every main-looper task due within the span, so the banner's delayed posts fire
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private View banner() {
        // Also asserts that exactly one view sits in the content frame, so a reload must replace
        // the old banner rather than stack another.
        assertEquals(1, content.getChildCount());
        return content.getChildAt(0);
    }

    @Test
    public void showsAudienceNetworkBannerAtTheBottomFiveSecondsLater() {
        AdServer.serve(Configure.bannerId);
        // At 4 s there is nothing and one second later the banner is there, so the first load is
        // posted 5 s after loadBanner.
        passSeconds(4);
        assertEquals(0, content.getChildCount());
        passSeconds(1);
        View banner = banner();
        assertEquals(com.facebook.ads.AdView.class, banner.getClass());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(content.getHeight(), banner.getBottom());
    }

    @Test
    public void reloadsEveryHundredSecondsOnlyWhileResumedUntilDestroyed() {
        AdServer.serve(Configure.bannerId);
        passSeconds(5);
        View first = banner();
        // At 105 s the first reload has run; a new AdView instance shows the banner was rebuilt,
        // not reloaded in place.
        passSeconds(100);
        View second = banner();
        assertNotSame(first, second);
        // While paused, the next 100 s tick leaves the same banner in place.
        controller.pause();
        passSeconds(100);
        assertSame(second, banner());
        controller.stop().destroy();
        passSeconds(100);
        // ZERO means no task is left queued on the looper, so destroy stopped the reload cycle.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void fallsBackToOneAdmobBannerOnlyWhenItsUnitIsSet() {
        // Only the AdMob id has an ad, so the Audience Network request at 5 s fails and nothing is
        // shown.
        AdServer.serve("admob-unit");
        passSeconds(5);
        assertEquals(0, content.getChildCount());
        // Set after the first failure; the next attempt 100 s later still uses it, so the unit is
        // read when an attempt runs, not when loadBanner was called.
        Configure.admobBanner = "admob-unit";
        passSeconds(100);
        View admob = banner();
        assertEquals(com.google.android.gms.ads.AdView.class, admob.getClass());
        passSeconds(100);
        // Another 100 s leaves the same AdMob view, so once shown it is not replaced by later
        // ticks.
        assertSame(admob, banner());
    }
}
