/*
 * Checks the more-apps path end to end against a local MockWebServer bound to the port of
 * adClass.BASEURL: SplaseScreen's form post, parsing of the JSON rows into the shared
 * adClass.arrayListMoreApps, the grid MoreApps builds from them, the store link an icon opens, and
 * MoreApps's exit, cancel and back handling. The server answers each POST with the replaceable
 * answer field and every other request with 404.
 */
package com.mimemex.magicaltabla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    /**
     * Four apps; at three to a grid row they fill one full row and a second row of one item, which
     * the grid test counts on.
     */
    private static final String APPS = "[{\"name\":\"Drum\",\"url\":\"i/d.png\",\"package\":\"ex.drum\"},"
            + "{\"name\":\"Flute\",\"url\":\"i/f.png\",\"package\":\"ex.flute\"},"
            + "{\"name\":\"Piano\",\"url\":\"i/p.png\",\"package\":\"ex.piano\"},"
            + "{\"name\":\"Sitar\",\"url\":\"i/s.png\",\"package\":\"ex.sitar\"}]";
    private final MockWebServer server = new MockWebServer();
    /**
     * Read by the dispatcher at each request, so a test reassigns it before launch() to change the
     * reply.
     */
    private MockResponse answer = new MockResponse().setBody(APPS);
    private SplaseScreen splash;

    @Before
    public void startServer() throws Exception {
        // The list is one static object for the whole run, so rows from an earlier test would
        // otherwise count toward this test's assertions and end launch()'s wait early.
        adClass.arrayListMoreApps.clear();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the form post gets answer; icon fetches are GETs and get 404, enough since
                // the grid test only checks that the request was made.
                return "POST".equals(request.getMethod()) ? answer : new MockResponse().setResponseCode(404);
            }
        });
        server.start(InetAddress.getLoopbackAddress(), HttpUrl.get(adClass.BASEURL).port());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Starts SplaseScreen and returns the form it posts, once its answer has been handled. */
    private String launch() throws Exception {
        splash = Robolectric.buildActivity(SplaseScreen.class).setup().get();
        // takeRequest returns null after five seconds without a request, which then fails here
        // with a NullPointerException.
        String form = server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8();
        // The parsed rows are copied on the main looper, which under Robolectric runs posted tasks
        // only when idled; when no rows arrive the loop gives up after ten rounds, about a second.
        for (int wait = 0; wait < 10 && adClass.arrayListMoreApps.isEmpty(); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return form;
    }

    private MoreApps openMoreApps() throws Exception {
        launch();
        // Back on SplaseScreen finishes it and records an intent for MoreApps, from which MoreApps
        // is then built.
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        Intent exit = shadowOf(splash).getNextStartedActivity();
        assertEquals(MoreApps.class.getName(), exit.getComponent().getClassName());
        return Robolectric.buildActivity(MoreApps.class, exit).setup().get();
    }

    @Test
    public void splashPostsTheFormAndParsesTheApps() throws Exception {
        // The form body is compared exactly, so field order and encoding count; category comes
        // from adClass.COMPANYID.
        assertEquals("action=game_images&category=" + adClass.COMPANYID, launch());
        assertEquals(4, adClass.arrayListMoreApps.size());
        MoreAppsData second = adClass.arrayListMoreApps.get(1);
        assertEquals("Flute", second.getName());
        assertEquals("i/f.png", second.getUrl());
        assertEquals("ex.flute", second.getPKName());
    }

    @Test
    public void badAnswersLeaveTheListEmpty() throws Exception {
        // A 500 with a valid body: onResponse returns on the unsuccessful status before parsing,
        // so nothing is posted and the list stays as cleared.
        answer = new MockResponse().setResponseCode(500).setBody(APPS);
        launch();
        assertTrue(adClass.arrayListMoreApps.isEmpty());
        // Status 200 but the object lacks url: getString throws JSONException and the callback
        // returns before runOnUiThread, leaving the list as it was.
        answer = new MockResponse().setBody("[{\"name\":\"no url\"}]");
        launch();
        assertTrue(adClass.arrayListMoreApps.isEmpty());
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp-mdpi")
    public void gridShowsEachAppAndItsIconOpensTheStore() throws Exception {
        MoreApps more = openMoreApps();
        ViewGroup grid = more.findViewById(R.id.rcMoreApps);
        // setAdapter starts a new row at each position divisible by the span count, so at three to
        // a row positions 0 to 2 share the first row and position 3 opens the second; child 1 of
        // the first row is position 1, Flute.
        ViewGroup firstRow = (ViewGroup) grid.getChildAt(0);
        View second = firstRow.getChildAt(1);
        assertEquals(2, grid.getChildCount());
        assertEquals(3, firstRow.getChildCount());
        assertEquals("Flute", ((TextView) second.findViewById(R.id.txtAppName)).getText().toString());
        // Expected pixel sizes of the item's views on a 1080 by 1920 dp mdpi screen.
        assertEquals(300, second.findViewById(R.id.appicon).getLayoutParams().height);
        assertEquals(360, second.findViewById(R.id.appDetails).getLayoutParams().width);
        assertEquals(450, second.findViewById(R.id.appDetails).getLayoutParams().height);

        RecordedRequest icon;
        // Skips recorded requests until the Flute icon's fetch, BASEURL plus i/f.png; launch()
        // already took the POST, and null means five seconds passed without the fetch, failing the
        // next check.
        do {
            icon = server.takeRequest(5, TimeUnit.SECONDS);
        } while (icon != null && !icon.getPath().equals("/i/f.png"));
        assertNotNull(icon);

        // Tapping an icon must add exactly one line under the ads tag before the store intent is
        // recorded.
        int adRequests = ShadowLog.getLogsForTag("AdsStandIn").size();
        second.findViewById(R.id.appicon).performClick();
        assertEquals(adRequests + 1, ShadowLog.getLogsForTag("AdsStandIn").size());
        Intent store = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link ends in the tapped app's package name, ex.flute for the second row.
        assertEquals("https://play.google.com/store/apps/details?id=ex.flute", store.getDataString());
    }

    @Test
    public void exitFinishesCancelReopensSplashBackStays() throws Exception {
        MoreApps more = openMoreApps();
        // Back alone must keep the exit screen open; leaving goes only through its two buttons.
        more.onBackPressed();
        assertFalse(more.isFinishing());
        more.findViewById(R.id.txtCancel).performClick();
        assertEquals(SplaseScreen.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        assertTrue(more.isFinishing());

        // A fresh MoreApps built without an intent checks that Exit finishes without starting any
        // screen.
        more = Robolectric.buildActivity(MoreApps.class).setup().get();
        more.findViewById(R.id.txtExit).performClick();
        assertTrue(more.isFinishing());
        assertNull(shadowOf(more).getNextStartedActivity());
    }
}
