/*
 * Drives the exit screen through Robolectric against the local server's exit reply. It covers the
 * grid online and from cache offline, and the panel that appears when there is no list. It also
 * covers the Back, Yes, No and rate controls, the rate prompt stored under isRated, toasts when
 * nothing can open a link, and refreshing on a connectivity change. Each test opens a new screen,
 * which fetches on its own, and waits on the main looper for the adapter.
 */
package com.evlalor.apkenamekabhavishyajaniye.apps2019;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;

import com.evlalor.apkenamekabhavishyajaniye.apps2019.SplashExit.Global.Globals;
import com.evlalor.apkenamekabhavishyajaniye.apps2019.SplashExit.activities.ExitActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest extends AppTestSupport {

    /**
     * The names in the served exit reply, in order, written the way List.toString prints them.
     */
    private static final String EXIT_APPS = "[Baby Names, Festival Calendar, Numerology, Gemstone Guide]";

    private ExitActivity openExitScreen() {
        return Robolectric.buildActivity(ExitActivity.class).setup().get();
    }

    private static GridView grid(Activity exit) {
        return exit.findViewById(R.id.rvAppList);
    }

    private static int panel(Activity exit) {
        // The exit panel's visibility: GONE while apps are listed, VISIBLE when there are none or
        // after Back.
        return exit.findViewById(R.id.exit_dialog).getVisibility();
    }

    @Test
    public void onlineGridShowsTheServersAppsAndATapOpensTheLink() throws Exception {
        ExitActivity exit = openExitScreen();
        // The fetch ends off the main thread, so the grid has no adapter until waitUntil runs the
        // posted delivery.
        waitUntil(() -> grid(exit).getAdapter() != null);
        assertEquals(EXIT_APPS, shownNames(grid(exit)).toString());
        assertEquals(View.GONE, panel(exit));
        assertEquals("https://example.com/privacy-policy", Globals.privacyPolicy);

        // Position 2 is the third name, Numerology, whose store link the test expects as the view
        // intent's data.
        shadowOf(grid(exit)).performItemClick(2);
        Intent link = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.numerology", link.getDataString());
    }

    @Test
    public void offlineShowsTheAppsCachedFromTheLastFetch() throws Exception {
        ActivityController<ExitActivity> online = Robolectric.buildActivity(ExitActivity.class).setup();
        waitUntil(() -> grid(online.get()).getAdapter() != null);
        // Ending the first screen here leaves only the cached exit_json for the offline screen to
        // draw on.
        online.pause().stop().destroy();

        goOffline();
        // Clearing the in-memory list proves the names come from the preference cache; the asserts
        // below run without waiting, so the offline list must be ready when setup returns.
        Globals.exitAppList.clear();
        ExitActivity offline = openExitScreen();
        assertEquals(EXIT_APPS, shownNames(grid(offline)).toString());
        assertEquals(View.GONE, panel(offline));
    }

    @Test
    public void offlineWithNothingCachedShowsOnlyTheExitPanel() {
        goOffline();
        ExitActivity exit = openExitScreen();
        assertEquals(View.VISIBLE, panel(exit));
        assertEquals(Collections.emptyList(), shownNames(grid(exit)));
    }

    @Test
    public void aFailedFetchShowsOnlyTheExitPanelAndCachesNothing() throws Exception {
        // Three ways a fetch fails: a false status makes the parser return null, text that is not
        // JSON throws while parsing, and a 500 makes fetch throw before parsing; each ends in null
        // for the screen.
        String[][] failures = {{"200", "{\"status\": false, \"data\": []}"}, {"200", "not json"}, {"500", "{\"status\": true, \"data\": []}"}};
        for (String[] failure : failures) {
            replyStatus = Integer.parseInt(failure[0]);
            replies.put(EXIT_PATH, failure[1]);
            int fetched = requests.get();
            ExitActivity exit = openExitScreen();
            waitUntil(() -> grid(exit).getAdapter() != null);
            // Shows the screen did ask the server, so the empty grid comes from the failed reply
            // and not from a skipped fetch.
            assertTrue(requests.get() > fetched);
            assertEquals(failure[1], View.VISIBLE, panel(exit));
            assertEquals(Collections.emptyList(), shownNames(grid(exit)));
            // Nothing is cached, since SelectAllApps stores a reply only when it parses to a list.
            assertEquals("", Globals.getPrefString(app, "exit_json"));
        }
    }

    @Test
    public void backRevealsThePanelWhoseYesAndDoneEndTheScreenWithOk() throws Exception {
        ExitActivity exit = openExitScreen();
        waitUntil(() -> grid(exit).getAdapter() != null);
        exit.onBackPressed();
        assertEquals(View.VISIBLE, panel(exit));
        // A second Back while the panel shows keeps the screen open.
        exit.onBackPressed();
        assertEquals(View.VISIBLE, panel(exit));
        assertFalse(exit.isFinishing());

        exit.findViewById(R.id.txtYes).performClick();
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertTrue(thanks.isShowing());
        thanks.findViewById(R.id.tvExit).performClick();
        assertTrue(exit.isFinishing());
        // RESULT_OK is what SecondSplashActivity takes as the signal to close the whole app.
        assertEquals(Activity.RESULT_OK, shadowOf(exit).getResultCode());
    }

    @Test
    public void noEndsTheScreenWithoutOk() {
        goOffline();
        ExitActivity exit = openExitScreen();
        exit.findViewById(R.id.txtNo).performClick();
        assertTrue(exit.isFinishing());
        // Canceled is the default result, so SecondSplashActivity stays open.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(exit).getResultCode());
    }

    @Test
    public void rateUsOpensTheStorePage() {
        goOffline();
        ExitActivity exit = openExitScreen();
        exit.findViewById(R.id.rate_us).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(exit).getNextStartedActivity().getDataString());
    }

    @Test
    public void ratePromptShowsUntilItsImageIsTappedWhichStoresIsRatedAndOpensTheStore() {
        goOffline();
        ExitActivity first = openExitScreen();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        first.finish();
        ExitActivity second = openExitScreen();
        Dialog again = ShadowDialog.getLatestDialog();
        // A new dialog on the second open shows that the prompt keeps coming back until the app is
        // rated.
        assertTrue(again != prompt && again.isShowing());

        again.findViewById(R.id.rate).performClick();
        assertFalse(again.isShowing());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("isRated", false));
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(second).getNextStartedActivity().getDataString());

        int shown = ShadowDialog.getShownDialogs().size();
        openExitScreen();
        // No new dialog appears once isRated is stored.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void withNothingToOpenLinksTheTapsShowAToast() throws Exception {
        // Makes starting an activity that nothing can handle throw ActivityNotFoundException, the
        // case each tap below catches.
        shadowOf(app).checkActivities(true);
        ExitActivity exit = openExitScreen();
        waitUntil(() -> grid(exit).getAdapter() != null);
        shadowOf(grid(exit)).performItemClick(0);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        exit.findViewById(R.id.rate_us).performClick();
        // In this test, with the network up, the rate button's toast is this text.
        assertEquals("Network Not Available", ShadowToast.getTextOfLatestToast());
        // The prompt shown when the screen opened is still there, and its image reaches the same
        // toast as a grid tap.
        ShadowDialog.getLatestDialog().findViewById(R.id.rate).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void connectivityChangeRefreshesTheVisibleExitList() throws Exception {
        ExitActivity exit = openExitScreen();
        waitUntil(() -> grid(exit).getAdapter() != null);
        replies.put(EXIT_PATH, "{\"status\": true, \"data\": [{\"app_name\": \"Star Signs\", \"app_link\": \"https://example.com/star\"}]}");
        // A plain, non-sticky broadcast reaches the receiver the screen registered, which
        // refetches and picks up the new reply.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitUntil(() -> shownNames(grid(exit)).equals(asList("Star Signs")));
    }
}
