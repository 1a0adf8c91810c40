/*
 * Shows the videos of one MediaStore bucket in a three-column grid and opens the tapped one in
 * FullScreenActivity. The bucket name comes from the static FoldersFrag.mBucketOne, which the
 * folder list writes just before launching this activity, so it must be set before onCreate runs.
 * onCreate applies the saved theme, builds the grid, fills the adapter's list through getMusic,
 * then requests a banner ad and an interstitial ad. A tap releases any BackgroundPlay player,
 * hands the video's path, title and index to the player screen, and saves the path in default
 * shared preferences.
 */
package com.cyraro.NFAKlines.Activities;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyraro.NFAKlines.Adapter.VideoAdapter;
import com.cyraro.NFAKlines.FoldersFrag;
import com.cyraro.NFAKlines.Others.ModelClassForVideo;
import com.cyraro.NFAKlines.Others.SharedPref;
import com.cyraro.NFAKlines.R;
import com.cyraro.NFAKlines.Services.BackgroundPlay;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class InsideVideos extends AppCompatActivity {
    RecyclerView mRecyclerView;
    VideoAdapter mAdapter;
    RecyclerView.LayoutManager mLayoutManager;
    /**
     * Backing list handed to VideoAdapter; adapter positions index straight into it, so the click
     * handler reads the tapped item from here.
     */
    ArrayList<ModelClassForVideo> arrayListVideos;
    SharedPref sharedPref;
    AdView mAdView;
    InterstitialAd interstitial;
    /**
     * Notice shown while the interstitial is about to appear; it is created in the ad-loaded
     * callback and dismissed by the delayed task.
     */
    AlertDialog alertDialog;


    /**
     * Intent extra keys carrying the tapped video's path, title and list index to
     * FullScreenActivity.
     */
    private static final String VIDEO_PATH = "path";
    private static final String VIDEO_NAME = "name";
    private static final String VIDEO_POSITION = "position";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPref = new SharedPref(this);
        // The theme has to be set before setContentView inflates the views. loading() values 0, 1
        // and 2 pick the three styles; any other value, say 3, matches no branch and leaves the
        // theme declared for the activity.
        if (sharedPref.loading() == 0) {
            setTheme(R.style.AppTheme);
        } else if (sharedPref.loading() == 1) {
            setTheme(R.style.secondTheme);
        } else if (sharedPref.loading() == 2) {
            setTheme(R.style.redTheme);
        }
        setContentView(R.layout.activity_inside_videos);
        mAdView = findViewById(R.id.adView2);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        interstitial = new InterstitialAd(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));

        mRecyclerView = findViewById(R.id.insideVideosRecycler);
        // Three columns, so eight videos lay out as rows of 3, 3 and 2.
        mLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(mLayoutManager);
        arrayListVideos = new ArrayList<>();
        mAdapter = new VideoAdapter(this, arrayListVideos);
        mRecyclerView.setAdapter(mAdapter);
        // Fills arrayListVideos in place after the adapter already holds it; this happens during
        // onCreate, before the first layout pass, so the grid shows the rows without a change
        // notification.
        getMusic(FoldersFrag.mBucketOne);
        displayBannerAdd();
        displayIntersitial();
        mAdapter.setOnItemClickListener(new VideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                Intent intent = new Intent(InsideVideos.this, FullScreenActivity.class);

                intent.putExtra(VIDEO_POSITION, position);

                // position indexes arrayListVideos, the same list the adapter draws from, so the
                // extras describe the tapped cell.
                intent.putExtra(VIDEO_PATH, arrayListVideos.get(position).getSongPath());
                intent.putExtra(VIDEO_NAME, arrayListVideos.get(position).getSongName());
                startActivity(intent);


                // Stops and releases the shared background player and clears the static so later
                // code sees no player; the null check covers the case where nothing was playing.
                if (BackgroundPlay.mediaPlayer != null) {
                    BackgroundPlay.mediaPlayer.stop();
                    BackgroundPlay.mediaPlayer.release();
                    BackgroundPlay.mediaPlayer = null;
                }

                // startActivity returns before the new activity is created, so statics set after
                // it are still in place when FullScreenActivity starts; this screen passes 2 plus
                // the bucket name, while the all-videos list passes 1.
                FullScreenActivity.mWhereFrom = 2;
                FullScreenActivity.mBucketName = FoldersFrag.mBucketOne;
                // Stores the path under "videoPath" in the default preferences, so it outlives
                // this activity.
                setDefaults("videoPath", arrayListVideos.get(position).getSongPath(), getApplicationContext());


            }
        });
    }

    /**
     * Writes one string to the app's default SharedPreferences; commit() writes synchronously on
     * the calling thread and its success flag is ignored.
     */
    public static void setDefaults(String key, String value, Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    private void displayBannerAdd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    private void displayIntersitial() {
        interstitial.setAdUnitId(getString(R.string.INTERSTITIAL_ADD));
        AdRequest adRequest = new AdRequest.Builder().build();

        interstitial.loadAd(adRequest);
        // When the ad arrives, a non-cancelable dialog appears first so it cannot be dismissed
        // during the wait; 700 ms later a task posted on the main thread shows the ad and
        // dismisses the dialog.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitial.isLoaded()) {
                    alertDialog = new AlertDialog.Builder(InsideVideos.this).create();
                    alertDialog.setMessage("Displaying Add!");
                    alertDialog.setCancelable(false);
                    alertDialog.show();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            interstitial.show();
                            alertDialog.dismiss();
                        }
                    }, 700);
                }
            }
        });


    }


    /**
     * Appends to arrayListVideos each external video whose bucket display name matches s, newest
     * first by DATE_ADDED. s is bound as a LIKE pattern, so a plain name such as "Camera" matches
     * that bucket, while % or _ in a name would act as wildcards.
     */
    public void getMusic(String s) {

        ContentResolver contentResolver = getApplicationContext().getContentResolver();
        Uri songUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String selection = MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " like?";
        String[] selectionArgs = {s};
        Cursor songCursor =
                contentResolver.query(songUri, new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE,
                                MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DATA},
                        selection,
                        selectionArgs,
                        MediaStore.Video.Media.DATE_ADDED + " DESC");

        int data = songCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        // Both this index and data resolve to a DATA column, so each item's thumb field holds the
        // same file path as its path field.
        int thumbAlternative = songCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        int songName = songCursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE);
        int songAlbum = songCursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
        while (songCursor.moveToNext()) {
            String path = songCursor.getString(data);

            ModelClassForVideo m = new ModelClassForVideo();
            m.setBoolean_selected(false);
            m.setSongPath(path);
            m.setSongName(songCursor.getString(songName));
            m.setSongAlbum(songCursor.getString(songAlbum));
            m.setSongThumb(songCursor.getString(thumbAlternative));
            arrayListVideos.add(m);
        }
        // Closed after the loop, since every row has already been copied into a model object.
        songCursor.close();


    }
}
