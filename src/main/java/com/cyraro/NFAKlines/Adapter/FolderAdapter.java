/*
 * Reuses VideoAdapter's cells, list and tap handling for folders and replaces only binding: each
 * cell shows the model's album field and a fixed folder drawable.
 */
package com.cyraro.NFAKlines.Adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cyraro.NFAKlines.Others.ModelClassForVideo;
import com.cyraro.NFAKlines.R;

import java.util.ArrayList;

/**
 * Grid cells of folders: the bucket name over a folder placeholder.
 */
public class FolderAdapter extends VideoAdapter {

    /**
     * Adds nothing, and setOnItemClickListener accepts it as a VideoAdapter listener.
     */
    public interface OnItemClickListener extends VideoAdapter.OnItemClickListener {
    }

    public FolderAdapter(Context context, ArrayList<ModelClassForVideo> arrayList) {
        super(context, arrayList);
    }

    /**
     * No thumbnail is decoded here, so binding a folder reads no file.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mTextView.setText(mArrayList.get(position).getSongAlbum());
        holder.mImageView.setImageResource(R.drawable.folder);
    }
}
