/*
 * Lists every external video in MediaStore, sorted by display name, in a three-column grid and
 * opens the tapped one in FullScreenActivity. onCreate fills videosArrayList and builds the
 * adapter before onCreateView attaches it to the grid. Once loading finishes, a copy of the list
 * is published in the static arrayListVideosSearch. A tap passes the video's path, title and index
 * as extras, releases any BackgroundPlay player, stops that service and saves the path in default
 * shared preferences.
 */
package com.cyraro.NFAKlines;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyraro.NFAKlines.Activities.FullScreenActivity;
import com.cyraro.NFAKlines.Adapter.VideoAdapter;
import com.cyraro.NFAKlines.Others.ModelClassForVideo;
import com.cyraro.NFAKlines.Services.BackgroundPlay;

import java.util.ArrayList;

public class VideosFrag extends Fragment {

    View view;
    /**
     * Static so other classes can reach the grid; reassigned each time the view is created.
     */
    public static RecyclerView mVideoRecyclerView;
    VideoAdapter mAdapter;
    public RecyclerView.LayoutManager mLayoutManager;
    ArrayList<ModelClassForVideo> videosArrayList;
    /**
     * A separate list holding the same model objects as videosArrayList, made once loading
     * finishes; adding to or removing from one list leaves the other unchanged.
     */
    public static ArrayList<ModelClassForVideo> arrayListVideosSearch;
    /**
     * Intent extra keys carrying the tapped video's path, title and list index to
     * FullScreenActivity.
     */
    private static final String VIDEO_PATH = "path";
    private static final String VIDEO_NAME = "name";
    private static final String VIDEO_POSITION = "position";


    public VideosFrag() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.videos_fragment, container, false);


        mVideoRecyclerView = view.findViewById(R.id.videosRecycler);
        mLayoutManager = new GridLayoutManager(getContext(), 3);
        mVideoRecyclerView.setLayoutManager(mLayoutManager);
        // mAdapter already exists here because onCreate runs before onCreateView.
        mVideoRecyclerView.setAdapter(mAdapter);
        mVideoRecyclerView.setHasFixedSize(true);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videosArrayList = new ArrayList<>();
        mAdapter = new VideoAdapter(getContext(), videosArrayList);
        // Loads before any view exists, so the first layout already has every row and no change
        // notification is issued.
        getMusic();

        mAdapter.setOnItemClickListener(new VideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {


                Intent intent = new Intent(getActivity(), FullScreenActivity.class);

                // position indexes videosArrayList, the list the adapter wraps, so the extras
                // describe the tapped cell.
                intent.putExtra(VIDEO_POSITION, position);

                intent.putExtra(VIDEO_PATH, videosArrayList.get(position).getSongPath());
                intent.putExtra(VIDEO_NAME, videosArrayList.get(position).getSongName());
                startActivity(intent);

                // Releases the shared player and clears the static before stopping the service
                // itself, so nothing still refers to the released player.
                if (BackgroundPlay.mediaPlayer != null) {
                    BackgroundPlay.mediaPlayer.stop();
                    BackgroundPlay.mediaPlayer.release();
                    BackgroundPlay.mediaPlayer = null;
                }
                getContext().stopService(new Intent(getContext(), BackgroundPlay.class));

                // Set after startActivity but still seen by FullScreenActivity, because the new
                // activity is created only after this handler returns; this list passes 1.
                FullScreenActivity.mWhereFrom = 1;
                setDefaults("videoPath", videosArrayList.get(position).getSongPath(), getContext());


            }
        });

    }

    /**
     * Writes one string to default SharedPreferences synchronously through commit(); the success
     * flag is ignored.
     */
    public static void setDefaults(String key, String value, Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Reads every external video with no selection, ordered by DISPLAY_NAME ascending, using the
     * same projection as InsideVideos.getMusic, so the thumb field again receives the file path
     * from DATA.
     */
    private void getMusic() {
        ContentResolver contentResolver = getContext().getContentResolver();
        Uri songUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Cursor songCursor =
                contentResolver.query(songUri, new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE,
                                MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DATA},
                        null, null, MediaStore.Video.Media.DISPLAY_NAME + " ASC");
        int data = songCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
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
            videosArrayList.add(m);

        }
        songCursor.close();
        // Copied only after the loop, so the search list starts with the full set.
        arrayListVideosSearch = new ArrayList<>(videosArrayList);


    }


}
