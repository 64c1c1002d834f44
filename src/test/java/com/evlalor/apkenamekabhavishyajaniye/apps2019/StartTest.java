/*
 * Drives the splash flow under Robolectric. The launcher splash fills its grid from the server
 * reply, an item click opens a store link, and Start leads through the second splash to
 * MainActivity. Back on the second splash opens an exit screen whose result decides whether it
 * finishes. A cached list serves offline starts, and connectivity broadcasts refetch only while
 * the splash is resumed. app, replies, requests, waitUntil, shownNames and goOffline come from
 * AppTestSupport, and tests compare the requests count before and after an action to tell whether
 * a fetch happened.
 */
package com.evlalor.apkenamekabhavishyajaniye.apps2019;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.GridView;

import com.evlalor.apkenamekabhavishyajaniye.apps2019.SplashExit.activities.ExitActivity;
import com.evlalor.apkenamekabhavishyajaniye.apps2019.SplashExit.activities.FirstSplashActivity;
import com.evlalor.apkenamekabhavishyajaniye.apps2019.SplashExit.activities.SecondSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    @Test
    public void launcherShowsSplashAppsAndLeadsOnToHome() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Confirms the manifest launcher, so building with this intent matches what the system
        // would start.
        assertEquals(FirstSplashActivity.class.getName(), launch.getComponent().getClassName());
        FirstSplashActivity first = Robolectric.buildActivity(FirstSplashActivity.class, launch).setup().get();
        GridView grid = first.findViewById(R.id.rvAppList);
        // The adapter appears only once the off-main-thread fetch finishes, so the grid is read
        // after this wait.
        waitUntil(() -> grid.getAdapter() != null);
        // Order matters here: index 1, clicked next, is "Lucky Numbers".
        assertEquals(asList("Daily Horoscope", "Lucky Numbers", "Palm Reading"), shownNames(grid));

        // Position 1 gives a VIEW intent on the store page for that app's package id.
        shadowOf(grid).performItemClick(1);
        // getNextStartedActivity removes the intent from the queue, so the call after Start sees
        // only the Start intent.
        Intent link = shadowOf(first).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.luckynumbers", link.getDataString());

        first.findViewById(R.id.btnStart).performClick();
        Intent toSecond = shadowOf(first).getNextStartedActivity();
        assertEquals(SecondSplashActivity.class.getName(), toSecond.getComponent().getClassName());
        // Robolectric does not launch started activities itself, so the test builds the next one
        // from the captured intent.
        SecondSplashActivity second = Robolectric.buildActivity(SecondSplashActivity.class, toSecond).setup().get();
        second.findViewById(R.id.btnStart).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnSecondSplashOpensExitScreenWhoseOkClosesTheApp() {
        SecondSplashActivity second = Robolectric.buildActivity(SecondSplashActivity.class).setup().get();
        // Back is expected to start the exit screen for a result instead of finishing directly.
        second.onBackPressed();
        ShadowActivity.IntentForResult forResult = shadowOf(second).getNextStartedActivityForResult();
        assertEquals(ExitActivity.class.getName(), forResult.intent.getComponent().getClassName());

        // receiveResult calls onActivityResult: CANCELED keeps the splash alive, while OK makes it
        // finish.
        shadowOf(second).receiveResult(forResult.intent, Activity.RESULT_CANCELED, null);
        assertFalse(second.isFinishing());
        shadowOf(second).receiveResult(forResult.intent, Activity.RESULT_OK, null);
        assertTrue(second.isFinishing());
    }

    @Test
    public void offlineSplashShowsTheListCachedFromTheLastFetch() throws Exception {
        // The online run fills the cache, and it is destroyed before the offline run starts.
        ActivityController<FirstSplashActivity> online = Robolectric.buildActivity(FirstSplashActivity.class).setup();
        waitUntil(() -> ((GridView) online.get().findViewById(R.id.rvAppList)).getAdapter() != null);
        online.pause().stop().destroy();

        goOffline();
        // The count is taken after going offline, so equality below shows the offline splash
        // fetched nothing.
        int fetched = requests.get();
        FirstSplashActivity offline = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
        // There is no wait here: the cached list must already be in the grid when setup returns.
        assertEquals(asList("Daily Horoscope", "Lucky Numbers", "Palm Reading"), shownNames(offline.findViewById(R.id.rvAppList)));
        assertEquals(fetched, requests.get());
    }

    @Test
    public void offlineSplashWithNothingCachedShowsNoApps() {
        goOffline();
        FirstSplashActivity offline = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
        // With nothing cached the grid gets no adapter at all, not an empty one, and not a single
        // request is made.
        assertNull(((GridView) offline.findViewById(R.id.rvAppList)).getAdapter());
        assertEquals(0, requests.get());
    }

    @Test
    public void connectivityChangeRefreshesTheVisibleSplashOnly() throws Exception {
        ActivityController<FirstSplashActivity> controller = Robolectric.buildActivity(FirstSplashActivity.class).setup();
        GridView grid = controller.get().findViewById(R.id.rvAppList);
        waitUntil(() -> grid.getAdapter() != null);

        // The new reply makes a refetch visible, because the grid changes from three names to one.
        replies.put(SPLASH_PATH, "{\"status\": true, \"data\": [{\"app_name\": \"Star Signs\", \"app_link\": \"https://example.com/star\"}]}");
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitUntil(() -> shownNames(grid).equals(asList("Star Signs")));

        // Only paused, so it is still created; a broadcast now must not trigger a fetch.
        controller.pause();
        int fetched = requests.get();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Absence has no condition to wait on, so a fixed sleep gives any background request time,
        // and idle then runs whatever it posted.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(fetched, requests.get());
    }
}
