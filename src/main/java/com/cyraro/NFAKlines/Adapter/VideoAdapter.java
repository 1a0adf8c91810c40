/*
 * Binds a list of ModelClassForVideo to grid cells inflated from grid_item, each cell an image
 * over a title. Binding takes the title from getSongName and builds a thumbnail from the path in
 * getSongThumb, falling back to a drawable. A tap on a cell becomes its adapter position and goes
 * to the single listener set by setOnItemClickListener. FolderAdapter extends this class and
 * overrides only binding.
 */
package com.cyraro.NFAKlines.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyraro.NFAKlines.Others.ModelClassForVideo;
import com.cyraro.NFAKlines.R;

import java.util.ArrayList;

/**
 * Grid cells of videos: a thumbnail made from the file, or a placeholder, and the title.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
    Context mContext;
    /**
     * Held by reference, not copied, so later changes to the caller's list show only after the
     * adapter is notified.
     */
    ArrayList<ModelClassForVideo> mArrayList;
    OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public VideoAdapter(Context context, ArrayList<ModelClassForVideo> arrayList) {
        mContext = context;
        mArrayList = arrayList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent is passed so
        // the layout params from grid_item apply.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ModelClassForVideo m = mArrayList.get(position);
        holder.mTextView.setText(m.getSongName());
        // Decodes a frame from the file on every bind, with no caching. createVideoThumbnail
        // returns null when no frame can be read, and that case picks the placeholder below.
        Bitmap thumb = ThumbnailUtils.createVideoThumbnail(m.getSongThumb(), MediaStore.Images.Thumbnails.MINI_KIND);
        if (thumb != null) {
            holder.mImageView.setImageBitmap(thumb);
        } else {
            holder.mImageView.setImageResource(R.drawable.video);
        }
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        TextView mTextView;

        ViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.itemImage);
            mTextView = itemView.findViewById(R.id.itemText);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it is still right after items move.
                    // NO_POSITION shows while the holder is being removed or the data changed
                    // without a new layout, and such taps are dropped, as is every tap made before
                    // a listener is set.
                    if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
