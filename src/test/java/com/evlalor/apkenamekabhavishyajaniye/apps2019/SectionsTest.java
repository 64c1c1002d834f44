/*
 * Checks the home screen and its seven sections. Each home button opens its section, and each
 * section button opens the section's detail screen with its 1-based position as the "value" extra.
 * That screen must load its asset page, its title string and, where set, its image. checkPicks
 * drives one section from space-separated lists of resource names that resource resolves by name,
 * and numbered and repeated build the long lists. A last test times each section's loading
 * overlay.
 */
package com.evlalor.apkenamekabhavishyajaniye.apps2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlalor.apkenamekabhavishyajaniye.apps2019.Birth.Birthdate;
import com.evlalor.apkenamekabhavishyajaniye.apps2019.Day.Monday;
import com.evlalor.apkenamekabhavishyajaniye.apps2019.Eye.Eye1;
import com.evlalor.apkenamekabhavishyajaniye.apps2019.Face.Till;
import com.evlalor.apkenamekabhavishyajaniye.apps2019.Like.AlphabetDetailActivity;
import com.evlalor.apkenamekabhavishyajaniye.apps2019.Love.Mesh;
import com.evlalor.apkenamekabhavishyajaniye.apps2019.Name.Benefits;

import java.io.InputStream;
import java.time.Duration;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SectionsTest extends AppTestSupport {

    /**
     * In the same order as the home screen's button ids in homeOpensTheSevenSections.
     */
    private static final Class<?>[] SECTIONS = {MainName.class, MainBirth.class, MainDay.class, MainLike.class,
            MainLove.class, MainFace.class, MainEye.class};
    /**
     * Drawable names, one per sign, used for the name and love sections' images.
     */
    private static final String SIGNS = "aries_1 taurus_2 gemini_3 cancer_4 leo_5 virgo_6 libra_7 scorpio_8 sagittarius_9 capricorn_10 aquarius_11 pisces_12";
    private static final String LETTERS = "a b c d e f g h i j k l m n o p q r s t u v w x y z";

    @Test
    public void homeOpensTheSevenSections() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each id pairs by index with SECTIONS, so the two arrays must stay aligned.
        int[] views = {R.id.name, R.id.birth, R.id.day, R.id.like, R.id.love, R.id.face, R.id.eye};
        for (int i = 0; i < views.length; i++) {
            home.findViewById(views[i]).performClick();
            assertEquals(SECTIONS[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void everyPickOpensItsPageTitleAndImage() throws Exception {
        checkPicks(MainName.class, Benefits.class, "benefits mesh vrush mithun kark lion kanya tual vrushik dhanu makar kumbh min",
                "nbenefits nmesh nvrush nmithum nkark nlion nkanya ntula nvrushik ndhanu nmakar nkumbh nmin",
                "benefits mesh vrush mithun kark lion kanya tula vrushik dhanu makar kumbh min", "benefits " + SIGNS);
        // Birth dates use 31 buttons, pages birth1 to birth31, titles _1 to _31, and the same
        // image for every date.
        checkPicks(MainBirth.class, Birthdate.class, "one two three four five six seven eight nine ten one1 one2 one3 one4 one5 one6 one7 one8 one9"
                        + " twenty two1 two2 two3 two4 two5 two6 two7 two8 two9 thirty three1",
                numbered("birth", 31), numbered("_", 31), repeated("birth", 31));
        checkPicks(MainDay.class, Monday.class, numbered("day", 7), numbered("day", 7),
                "som mangal budh guru shukra shani ravi", repeated("day", 7));
        // No image list here, so checkPicks skips the image check for letters, and below for faces
        // and eyes.
        checkPicks(MainLike.class, AlphabetDetailActivity.class, LETTERS, LETTERS, LETTERS, null);
        checkPicks(MainLove.class, Mesh.class, "mesh vrush mithun kark lion kanya tual vrushik dhanu makar kumbh min",
                numbered("love", 12), "mesh vrush mithun kark lion kanya tula vrushik dhanu makar kumbh min", SIGNS);
        checkPicks(MainFace.class, Till.class, numbered("face", 11), numbered("face", 11), numbered("face", 11), null);
        checkPicks(MainEye.class, Eye1.class, numbered("eye", 5), numbered("eye", 5), numbered("eye", 5), null);
    }

    /**
     * Taps every button of the section in turn: the pick must open the detail screen with its own
     * value, and that screen must load its page (which must be in the assets), show its title and,
     * where the screen sets one, its image.
     */
    private void checkPicks(Class<? extends Activity> sectionClass, Class<? extends Activity> detailClass,
                            String buttons, String pages, String titles, String images) throws Exception {
        Activity section = Robolectric.buildActivity(sectionClass).setup().get();
        String[] buttonIds = buttons.split(" ");
        for (int n = 1; n <= buttonIds.length; n++) {
            // Lists are matched by position: the nth button goes with the nth page, title and
            // image.
            String page = pages.split(" ")[n - 1];
            section.findViewById(resource(buttonIds[n - 1], "id")).performClick();
            Intent pick = shadowOf(section).getNextStartedActivity();
            assertEquals(detailClass.getName(), pick.getComponent().getClassName());
            // The extra is the button's 1-based position as text; for example, the third button
            // sends "3".
            assertEquals(String.valueOf(n), pick.getStringExtra("value"));

            Activity detail = Robolectric.buildActivity(detailClass, pick).setup().get();
            assertEquals(page, "file:///android_asset/" + page + ".html", shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl());
            String title = app.getString(resource(titles.split(" ")[n - 1], "string"));
            try (InputStream asset = app.getAssets().open(page + ".html")) {
                // The \A delimiter makes next() return the whole file, which must hold a title
                // tag; a missing asset throws on open.
                assertTrue(page, new Scanner(asset, "UTF-8").useDelimiter("\\A").next().contains("<title>"));
            }
            assertEquals(title, ((TextView) detail.findViewById(R.id.textView)).getText().toString());
            if (images != null) {
                ImageView image = detail.findViewById(R.id.imageView);
                // The drawable must have been created from the resource with that name.
                assertEquals(page, resource(images.split(" ")[n - 1], "drawable"), shadowOf(image.getDrawable()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void sectionOverlayShowsOnEntryAndGoesTwoSecondsAfterTheAdError() throws Exception {
        for (Class<?> sectionClass : SECTIONS) {
            // Counted before each section, so only errors logged by this section end the wait.
            int errors = ShadowLog.getLogsForTag("hr").size();
            Activity section = Robolectric.buildActivity(sectionClass.asSubclass(Activity.class)).setup().get();
            View overlay = section.findViewById(R.id.ll_Ad_Progress);
            assertEquals(View.VISIBLE, overlay.getVisibility());
            // with no network here, the Facebook ad ends in an error
            waitUntil(() -> ShadowLog.getLogsForTag("hr").size() > errors);
            // Still visible right after the error, since the hiding is delayed.
            assertEquals(View.VISIBLE, overlay.getVisibility());
            // Advancing the main looper's clock by two seconds runs the delayed hiding.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            assertEquals(sectionClass.getName(), View.GONE, overlay.getVisibility());
        }
    }

    private int resource(String name, String type) {
        // getIdentifier returns 0 for an unknown name, so a misspelt entry makes the lookup or
        // comparison fail.
        return app.getResources().getIdentifier(name, type, app.getPackageName());
    }

    private static String numbered(String prefix, int count) {
        StringBuilder names = new StringBuilder();
        for (int n = 1; n <= count; n++) {
            // For example, numbered("day", 3) gives "day1 day2 day3", with no leading space.
            names.append(n == 1 ? "" : " ").append(prefix).append(n);
        }
        return names.toString();
    }

    private static String repeated(String name, int count) {
        // For example, repeated("birth", 3) gives "birth birth birth".
        return String.join(" ", java.util.Collections.nCopies(count, name));
    }
}
