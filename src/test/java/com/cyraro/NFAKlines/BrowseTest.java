/*
 * Checks the start screen's browse paths: no media gives empty grids, a video tap opens the player
 * and ends background sound, and a folder tap opens that folder's screen. Each test calls
 * Media.register first so that queries see only the rows it adds.
 */
package com.cyraro.NFAKlines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;

import com.cyraro.NFAKlines.Activities.FullScreenActivity;
import com.cyraro.NFAKlines.Activities.InsideVideos;
import com.cyraro.NFAKlines.Activities.MainActivity;
import com.cyraro.NFAKlines.Services.BackgroundPlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void emptyMediaStoreGivesEmptyGrids() {
        Media.register();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The video grid is reached through VideosFrag's static field, while the folder grid is
        // found by id in the activity.
        assertTrue(Media.shown(VideosFrag.mVideoRecyclerView).isEmpty());
        assertTrue(Media.shown(activity.findViewById(R.id.folderRecycler)).isEmpty());
    }

    @Test
    public void tappingAVideoOpensItFullScreenAndStopsBackgroundPlay() {
        Media.register();
        Media.add("/sdcard/Movies/a.mp4", 1);
        Media.add("/sdcard/Movies/b.mp4", 2);
        Robolectric.setupActivity(MainActivity.class);
        // Puts a player in the static field so the test can see the tap stop it and reset the
        // field to null.
        BackgroundPlay.mediaPlayer = new MediaPlayer();

        // Position 1 is b.mp4, because the video tab lists by title, a before b.
        Media.tap(VideosFrag.mVideoRecyclerView, 1);

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), intent.getComponent().getClassName());
        // The position, path and title extras and the default preference videoPath all name the
        // tapped item; BackgroundPlay plays from videoPath later.
        assertEquals(1, intent.getIntExtra("position", -1));
        assertEquals("/sdcard/Movies/b.mp4", intent.getStringExtra("path"));
        assertEquals("b", intent.getStringExtra("name"));
        assertNull(BackgroundPlay.mediaPlayer);
        assertEquals(BackgroundPlay.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // 1 marks an open from the video tab.
        assertEquals(1, FullScreenActivity.mWhereFrom);
        assertEquals("/sdcard/Movies/b.mp4", PreferenceManager.getDefaultSharedPreferences(app).getString("videoPath", null));
    }

    @Test
    public void tappingAFolderOpensItsVideos() {
        Media.register();
        Media.add("/sdcard/Movies/a.mp4", 1);
        Media.add("/sdcard/Camera/c.mp4", 2);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        // Position 1 is Camera, since Movies was added first.
        Media.tap(activity.findViewById(R.id.folderRecycler), 1);

        assertEquals("Camera", FoldersFrag.mBucketOne);
        // 2 marks that a folder was opened.
        assertEquals(2, MainActivity.mCurrentlyWhere);
        assertEquals(InsideVideos.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
