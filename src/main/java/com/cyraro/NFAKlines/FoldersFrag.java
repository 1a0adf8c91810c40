/*
 * Lists one grid cell per video bucket found in MediaStore and opens InsideVideos for the tapped
 * bucket. onCreate fills FolderArrayList and builds the adapter, and the fragment lifecycle runs
 * it before onCreateView attaches that adapter to the grid. A tap stores the bucket name in the
 * static mBucketOne, which InsideVideos reads in its own onCreate, so the field is written before
 * startActivity.
 */
package com.cyraro.NFAKlines;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyraro.NFAKlines.Activities.InsideVideos;
import com.cyraro.NFAKlines.Activities.MainActivity;
import com.cyraro.NFAKlines.Adapter.FolderAdapter;
import com.cyraro.NFAKlines.Others.ModelClassForVideo;

import java.util.ArrayList;

public class FoldersFrag extends Fragment {
    /**
     * Bucket display name of the last tapped folder, shared with InsideVideos through this static;
     * null until the first tap.
     */
    public static String mBucketOne;

    View view;
    public RecyclerView mVideoRecyclerView;
    FolderAdapter mAdapter;
    public RecyclerView.LayoutManager mLayoutManager;
    ArrayList<ModelClassForVideo> FolderArrayList;
    /**
     * Bucket names that already have an entry, checked so FolderArrayList holds each name once.
     */
    ArrayList<String> names = new ArrayList<>();
    ContentResolver contentResolver;


    public FoldersFrag() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.folders_fragment, container, false);

        mVideoRecyclerView = view.findViewById(R.id.folderRecycler);
        mLayoutManager = new GridLayoutManager(getContext(), 3);
        mVideoRecyclerView.setLayoutManager(mLayoutManager);
        mVideoRecyclerView.setHasFixedSize(true);
        // mAdapter already exists here because onCreate runs before onCreateView.
        mVideoRecyclerView.setAdapter(mAdapter);






        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        FolderArrayList = new ArrayList<>();
        mAdapter = new FolderAdapter(getContext(), FolderArrayList);
        // getContext() is available here because onCreate runs after the fragment is attached.
        contentResolver = getContext().getContentResolver();
        fetchFolders();

        mAdapter.setOnItemClickListener(new FolderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes FolderArrayList, the list the adapter was built on, so the
                // stored name is the tapped cell's bucket.
                mBucketOne = FolderArrayList.get(position).getSongAlbum();
                Intent intent = new Intent(getActivity(), InsideVideos.class);

                MainActivity.mCurrentlyWhere = 2;

                startActivity(intent);


            }
        });



    }

    /**
     * Scans all external videos, with no sort order given, and keeps one entry per distinct bucket
     * display name. For rows Camera/a.mp4, Camera/b.mp4, Download/c.mp4 the result is Camera with
     * a.mp4's path and Download with c.mp4's path. Two folders sharing a display name become a
     * single entry, and InsideVideos then lists the videos of both under that name.
     */
    private void fetchFolders() {

        Uri allVideosUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Video.Media.BUCKET_ID, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DATE_TAKEN, MediaStore.Video.Media.DATA};
        Cursor cursor = contentResolver.query(allVideosUri, projection, null, null, null);

        // moveToFirst returns false on an empty result, so no entries are added and the grid stays
        // empty.
        if (cursor.moveToFirst()) {
            String bucket;
            String path;
            int bucketColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);

            int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);

            do {
                bucket = cursor.getString(bucketColumn);
                path = cursor.getString(pathColumn);

                // one entry per bucket, using the first video found in it
                if (!names.contains(bucket)) {

                    ModelClassForVideo m = new ModelClassForVideo();
                    m.setBoolean_selected(false);
                    m.setSongPath(path);
                    m.setSongAlbum(bucket);
                    FolderArrayList.add(m);
                    names.add(bucket);


                }
            } while (cursor.moveToNext());

        }
        cursor.close();


    }

}
