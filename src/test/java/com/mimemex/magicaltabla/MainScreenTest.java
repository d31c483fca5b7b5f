/*
 * Drives MainScreen under Robolectric after reaching it the way a user does, by tapping play on
 * SplaseScreen and building MainScreen from the intent that click recorded. Each test then taps
 * views and checks the resource the current media player was given, the drum animation, the level
 * button's image, layout sizes for one screen, the ad log messages and back handling.
 */
package com.mimemex.magicaltabla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private SplaseScreen splash;
    private Intent play;
    /**
     * Kept so tests can drive the lifecycle further than setup, through pause, stop and destroy.
     */
    private ActivityController<MainScreen> controller;
    private MainScreen main;

    @Before
    public void openFromPlay() {
        // Every data source gets media info of 100 ms duration and no preparation delay, so
        // Robolectric's media player accepts any raw resource MainScreen loads instead of failing
        // on an unknown source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        splash = Robolectric.buildActivity(SplaseScreen.class).setup().get();
        splash.findViewById(R.id.play).performClick();
        // Robolectric records the started intent instead of launching it; building MainScreen from
        // it means MainScreen starts from exactly what play sends.
        play = shadowOf(splash).getNextStartedActivity();
        controller = Robolectric.buildActivity(MainScreen.class, play).setup();
        main = controller.get();
    }

    @Test
    public void launcherStartsSplashWhosePlayOpensMain() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplaseScreen.class.getName(), launch.getComponent().getClassName());
        assertEquals(MainScreen.class.getName(), play.getComponent().getClassName());
        // SplaseScreen must stay alive beneath MainScreen, since its onClick only starts the next
        // screen without finishing.
        assertFalse(splash.isFinishing());
    }

    /**
     * Returns the raw resource id of whatever player main.mediaPlayer holds after the click, so it
     * relies on each tap putting its player in that field.
     */
    private int tap(int id) {
        main.findViewById(id).performClick();
        return shadowOf(main.mediaPlayer).getSourceResId();
    }

    @Test
    public void drumZonesPlayTheirSoundAndAnimate() {
        // Parallel arrays: the zone at index i must play sounds[i], e.g. firstmiddel plays tbf_2;
        // both must keep the same order and length.
        int[] zones = {R.id.firstouter, R.id.firstmiddel, R.id.firstinner,
                R.id.secondouter, R.id.secondmiddel, R.id.secondinner};
        int[] sounds = {R.raw.tbf_1, R.raw.tbf_2, R.raw.tbf_3, R.raw.tabs_1, R.raw.tabs_2, R.raw.tabs_3};
        for (int i = 0; i < zones.length; i++) {
            assertEquals(sounds[i], tap(zones[i]));
            // assertSame requires the very ani_tabla object on the tapped zone, not merely an
            // equal animation.
            assertSame(main.ani_tabla, main.findViewById(zones[i]).getAnimation());
        }
    }

    @Test
    public void instrumentsPlayTheirSoundAndReleaseThePreviousPlayer() {
        int[] items = {R.id.item1, R.id.item4, R.id.item2, R.id.item3, R.id.itemright, R.id.itemleft};
        int[] sounds = {R.raw.sharnai_1, R.raw.sitarsound, R.raw.other_3, R.raw.dhol, R.raw.darbuka5, R.raw.khanjri1};
        for (int i = 0; i < items.length; i++) {
            // Captured before the tap; on the first tap it can be null, which skips the release
            // check.
            MediaPlayer previous = main.mediaPlayer;
            assertEquals(sounds[i], tap(items[i]));
            if (previous != null) {
                // END is the state after release(), so each new tap must release the player it
                // replaces.
                assertEquals(ShadowMediaPlayer.State.END, shadowOf(previous).getState());
            }
        }
        MediaPlayer last = main.mediaPlayer;
        // Destroying the screen must also release the player left from the last tap.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(last).getState());
    }

    @Test
    public void qualityToggleSwitchesTableAndImage() {
        ImageView level = main.findViewById(R.id.setLevel);
        // One click switches to the low setting: the button shows low_unpress and the same views
        // map to other sounds, firstouter to tabla_big_outer and itemright to fill; a second click
        // restores high_unpress and tbf_1.
        level.performClick();
        assertEquals(R.drawable.low_unpress, shadowOf(level.getBackground()).getCreatedFromResId());
        assertEquals(R.raw.tabla_big_outer, tap(R.id.firstouter));
        assertEquals(R.raw.fill, tap(R.id.itemright));
        level.performClick();
        assertEquals(R.drawable.high_unpress, shadowOf(level.getBackground()).getCreatedFromResId());
        assertEquals(R.raw.tbf_1, tap(R.id.firstouter));
    }

    @Test
    @Config(qualifiers = "w1920dp-h1080dp-mdpi")
    public void screenSizeSetsDrumAndButtonSizes() {
        // At mdpi one dp is one pixel, so these are pixel sizes on a 1920 by 1080 screen; any
        // change to how MainScreen sizes its views must update them.
        assertEquals(720, main.firstouter.getLayoutParams().height);
        assertEquals(502, main.firstmiddel.getLayoutParams().width);
        assertEquals(256, main.secondinner.getLayoutParams().height);
        assertEquals(192, main.itemleft.getLayoutParams().width);
        assertEquals(264, main.item3.getLayoutParams().width);
    }

    @Test
    public void adsAreRequestedAndFollowTheScreen() {
        // Pausing last makes the rewarded video pause the newest ad message, which the final
        // assertion checks.
        controller.pause();
        List<String> said = new ArrayList<>();
        // Collects messages logged under MobileAds.TAG, the tag AdView, InterstitialAd and
        // RewardedVideoAd all log with.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdsStandIn")) {
            said.add(item.msg);
        }
        // said.toString() is the failure message, so a failing run lists every logged message.
        assertTrue(said.toString(), said.contains("banner requested, no fill"));
        // one from SplaseScreen, one from MainScreen
        assertEquals(2, Collections.frequency(said,
                "interstitial requested for ca-app-pub-0000000000000000/0000000000, no fill"));
        assertTrue(said.contains("rewarded video requested for ca-app-pub-0000000000000000/0000000000, no fill"));
        assertTrue(said.contains("rewarded video resumed"));
        assertEquals("rewarded video paused", said.get(said.size() - 1));
    }

    @Test
    public void backFinishesWhenNoAdIsLoaded() {
        assertFalse(main.isFinishing());
        // InterstitialAd.isLoaded returns false unconditionally, so only the branch that finishes
        // without showing an ad is covered.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
