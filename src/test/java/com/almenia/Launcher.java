/*
 * Runs the whole app flow once and prints what a user would see. Both ad units are served,
 * MainActivity is created, and five seconds of looper time let the banner arrive. Then the content
 * frame's children and their vertical spans are listed. The LevelActivity that MainActivity asked
 * for is built from its Intent, its ad texts are printed, and a click on the close image shows
 * whether the screen finishes.
 */
package com.almenia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import adserver.AdServer;

/**
 * The app's start (mvn test -Dtest=Launcher): Robolectric plays the device and this class plays
 * the ad server and the user. The plain test run does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        // Sends Robolectric's captured Log output, including the ad error lines, to the console.
        ShadowLog.stream = System.out;
        AdServer.serve(Configure.bannerId);
        AdServer.serve(Configure.enterId, "Almenia Games", "Ten new levels are waiting.", "Play now");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Five seconds matches the banner's first delayed load; the native ad has already loaded
        // synchronously during setup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ViewGroup content = main.findViewById(android.R.id.content);
        System.out.println("Launcher content is " + content.getWidth() + "x" + content.getHeight() + " px; it shows:");
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            System.out.println("  " + child.getClass().getName() + " at y " + child.getTop() + " to " + child.getBottom());
        }
        // Robolectric does not launch started activities by itself, so the Intent recorded by the
        // shadow is turned into a live activity here.
        LevelActivity level = Robolectric.buildActivity(LevelActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        System.out.println("LevelActivity shows: title '" + level.title.getText() + "', body '"
                + level.desc.getText() + "', call to action '" + level.actionText.getText() + "'");
        level.mFbAdLayout.close.performClick();
        System.out.println("Close image clicked; LevelActivity finished: " + level.isFinishing());
    }
}
