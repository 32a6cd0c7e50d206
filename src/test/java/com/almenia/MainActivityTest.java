package com.almenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adserver.AdServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() {
        // The served ads are static, so an ad from another test would otherwise make the empty
        // case start an activity.
        AdServer.clear();
    }

    @Test
    public void opensLevelActivityWithTheEnterAd() {
        AdServer.serve(Configure.enterId, "Advertiser", "Body text", "Install");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LevelActivity.class.getName(), intent.getComponent().getClassName());
        LevelActivity level = Robolectric.buildActivity(LevelActivity.class, intent).setup().get();
        assertEquals("Advertiser", level.title.getText().toString());
    }

    @Test
    public void opensNothingWithoutAnEnterAd() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
