/*
 * Launches whatever activity the manifest names as launcher and lets its more-apps request finish
 * by idling the main looper, then prints the visible texts of the window's views and one line per
 * loaded app. The wait ends as soon as the shared list has rows, or after thirty rounds of 100 ms,
 * so an unreachable server just yields zero apps.
 */
package com.mimemex.magicaltabla;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start, not a test: with Robolectric as the host it starts the manifest's launcher
 * activity as Android's launcher does and says what it shows, then the more-apps rows loaded from
 * adClass.BASEURL. Run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Routes Android log output, ad messages included, to standard output beside the printed
        // lines.
        ShadowLog.stream = System.out;
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start and resume; for SplaseScreen, onCreate
        // already sends the more-apps request.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        for (int wait = 0; wait < 30 && adClass.arrayListMoreApps.isEmpty(); wait++) {
            Thread.sleep(100);
            // Runs tasks posted to the main looper, including the copy of parsed rows into the
            // list.
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Started " + activity.getLocalClassName() + ", titled " + activity.getTitle() + ":");
        say(activity.getWindow().getDecorView());
        System.out.println("More apps loaded: " + adClass.arrayListMoreApps.size());
        for (MoreAppsData row : adClass.arrayListMoreApps) {
            System.out.println("  " + row.getName() + " (" + row.getPKName() + "), icon " + adClass.BASEURL + row.getUrl());
        }
    }

    /**
     * Walks the tree depth first and prints each TextView, Buttons included, that isShown, meaning
     * it and all its ancestors are visible; hidden groups are still descended but print nothing.
     */
    private static void say(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            say(((ViewGroup) view).getChildAt(i));
        }
    }
}
