/*
 * Follows one video through the player and the background service. A tap on the video tab opens
 * FullScreenActivity, and leaving it with Home starts BackgroundPlay, which plays that same file's
 * sound. Tapping another video then stops and releases that sound.
 */
package com.cyraro.NFAKlines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.TextView;
import android.widget.VideoView;

import com.cyraro.NFAKlines.Activities.FullScreenActivity;
import com.cyraro.NFAKlines.Activities.MainActivity;
import com.cyraro.NFAKlines.Services.BackgroundPlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void playerShowsTheTappedVideoAndHomeGoesOnWithItsSoundUntilAnotherTap() {
        // ShadowMediaPlayer rejects a data source it has no info for. This registers a.mp4 as
        // 60000 ms long with no preparation delay, so BackgroundPlay can prepare and start it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/Movies/a.mp4"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Media.register();
        Media.add("/sdcard/Movies/a.mp4", 1);
        Media.add("/sdcard/Movies/b.mp4", 2);
        Robolectric.setupActivity(MainActivity.class);
        Media.tap(VideosFrag.mVideoRecyclerView, 0);
        // Built from the Intent the tap started, so the player gets that tap's path and name
        // extras.
        ActivityController<FullScreenActivity> player =
                Robolectric.buildActivity(FullScreenActivity.class, shadowOf(app).getNextStartedActivity()).setup();

        assertEquals("/sdcard/Movies/a.mp4", shadowOf((VideoView) player.get().findViewById(R.id.videoView)).getVideoPath());
        assertEquals("a", ((TextView) player.get().findViewById(R.id.videoTitle)).getText().toString());

        // Calls onUserLeaveHint, which starts BackgroundPlay.
        player.userLeaving();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(BackgroundPlay.class.getName(), service.getComponent().getClassName());
        // Under Robolectric, startService only records the Intent, so the service is built and
        // onStartCommand is run by hand. It reads its path from videoPath, which the tap stored.
        Robolectric.buildService(BackgroundPlay.class, service).create().startCommand(0, 1);
        MediaPlayer sound = BackgroundPlay.mediaPlayer;
        assertTrue(sound.isPlaying());
        assertEquals(DataSource.toDataSource("/sdcard/Movies/a.mp4"), shadowOf(sound).getDataSource());

        // Tapping b.mp4 must release the player that is sounding a.mp4.
        Media.tap(VideosFrag.mVideoRecyclerView, 1);

        assertNull(BackgroundPlay.mediaPlayer);
        // END is the state MediaPlayer enters after release.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
    }
}
