package com.cyraro.NFAKlines.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyraro.NFAKlines.R;
import com.cyraro.NFAKlines.Services.BackgroundPlay;

/**
 * Plays the video at the extra "path" full screen; leaving with Home goes on with its sound in
 * BackgroundPlay.
 */
public class FullScreenActivity extends AppCompatActivity {
    /**
     * 1 when opened from VideosFrag, 2 from InsideVideos.
     */
    public static int mWhereFrom;
    /**
     * The folder InsideVideos was showing.
     */
    public static String mBucketName;

    VideoView mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout is inflated, so the video has the whole screen, status bar hidden.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_full_screen);
        TextView title = findViewById(R.id.videoTitle);
        title.setText(getIntent().getStringExtra("name"));
        mVideoView = findViewById(R.id.videoView);
        mVideoView.setVideoPath(getIntent().getStringExtra("path"));
        // Playback starts at once; no controller is attached, so the user cannot pause or seek
        // here.
        mVideoView.start();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Runs on Home or a switch to another app, not on Back. The service plays the preference
        // "videoPath", not this Intent's path, so the list must have stored it first.
        startService(new Intent(this, BackgroundPlay.class));
    }
}
