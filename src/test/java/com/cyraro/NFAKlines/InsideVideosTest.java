/*
 * Checks the folder screen InsideVideos, reached as a user would reach it: by tapping a folder on
 * the start screen and building the activity from the Intent that tap started. It covers the
 * folder's list and taps, the theme taken from the stored choice, and the ads shown on open.
 */
package com.cyraro.NFAKlines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyraro.NFAKlines.Activities.FullScreenActivity;
import com.cyraro.NFAKlines.Activities.InsideVideos;
import com.cyraro.NFAKlines.Activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class InsideVideosTest {
    Application app = RuntimeEnvironment.getApplication();

    /**
     * Starts the app, taps the first folder (Movies) and opens the screen that tap asked for.
     */
    InsideVideos openMovies() {
        Media.register();
        // With dates 10, 20 and 30, Camera's c falls between the two Movies videos. A list that
        // ignored the bucket, or sorted oldest first, would not give b, a.
        Media.add("/sdcard/Movies/a.mp4", 10);
        Media.add("/sdcard/Camera/c.mp4", 20);
        Media.add("/sdcard/Movies/b.mp4", 30);
        // Folder 0 is Movies, the first bucket added.
        Media.tap(Robolectric.setupActivity(MainActivity.class).findViewById(R.id.folderRecycler), 0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // setup runs create, start and resume, so the list, banner and interstitial are in place
        // when this returns.
        return Robolectric.buildActivity(InsideVideos.class, intent).setup().get();
    }

    @Test
    public void folderListsOnlyItsVideosNewestFirstAndATapOpensOne() {
        RecyclerView grid = openMovies().findViewById(R.id.insideVideosRecycler);
        // b (date 30) comes before a (date 10), newest first, and Camera's c is left out.
        assertEquals(Arrays.asList("b", "a"), Media.shown(grid));
        // True only if at least one query ran and every cursor it returned has been closed.
        assertTrue(Media.cursorsClosed());

        // Position 1 of b, a is a.
        Media.tap(grid, 1);

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("/sdcard/Movies/a.mp4", intent.getStringExtra("path"));
        assertEquals("a", intent.getStringExtra("name"));
        assertEquals(2, FullScreenActivity.mWhereFrom);
        assertEquals("Movies", FullScreenActivity.mBucketName);
        assertEquals("/sdcard/Movies/a.mp4", PreferenceManager.getDefaultSharedPreferences(app).getString("videoPath", null));
    }

    @Test
    public void storedThemeChoiceGivesItsTheme() {
        // With no theme stored, SharedPref.loading gives 0, which must map to AppTheme; choices 1
        // and 2 map to secondTheme and redTheme.
        assertEquals(R.style.AppTheme, openMovies().getThemeResId());
        int[] themes = {R.style.secondTheme, R.style.redTheme};
        for (int choice = 1; choice <= 2; choice++) {
            // commit writes synchronously, so the next activity built reads the new value.
            app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putInt("theme", choice).commit();
            assertEquals(themes[choice - 1], Robolectric.buildActivity(InsideVideos.class).setup().get().getThemeResId());
        }
    }

    @Test
    public void bannerLoadsAndInterstitialShowsItsDialogFor700Ms() {
        InsideVideos activity = openMovies();
        // The AdView here sets a background only in loadAd, so a non-null background shows that
        // the banner request was made.
        assertNotNull(activity.findViewById(R.id.adView2).getBackground());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Displaying Add!", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // Runs main-thread work due within the next 700 ms; the dialog must be shown before this
        // and gone after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));

        assertFalse(dialog.isShowing());
    }
}
