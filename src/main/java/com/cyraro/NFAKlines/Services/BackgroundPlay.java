package com.cyraro.NFAKlines.Services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.preference.PreferenceManager;

import java.io.IOException;

/**
 * Plays the sound of the last opened video, the default preference "videoPath", in the background.
 */
public class BackgroundPlay extends Service {
    /**
     * Static so the lists can stop and release it when another video is opened.
     */
    public static MediaPlayer mediaPlayer;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Null when no list has stored a path yet.
        String path = PreferenceManager.getDefaultSharedPreferences(this).getString("videoPath", null);
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            // Blocks until the file is ready, and onStartCommand runs on the main thread.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            // An unreadable file leaves a player that is created but not playing.
            e.printStackTrace();
        }
        // Not restarted after the system kills it, so the sound does not return by itself.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            // Cleared so the lists, which also stop and release it, see nothing left to free.
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
