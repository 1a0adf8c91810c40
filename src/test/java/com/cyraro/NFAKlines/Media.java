package com.cyraro.NFAKlines;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.media.MediaProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Fills the MediaStore stand-in and reads the grids, for the tests and Start.
 */
public class Media {
    /**
     * Static, so it spans every screen of one test; register empties it.
     */
    static final List<Cursor> cursors = new ArrayList<>();

    /**
     * The stand-in, keeping each cursor it hands out.
     */
    public static class Recorded extends MediaProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
            // Recorded before the caller gets it, so a cursor a screen never closes still counts.
            cursors.add(cursor);
            return cursor;
        }
    }

    public static void register() {
        cursors.clear();
        // "media" is the authority MediaStore URIs use, so the app's queries reach this provider.
        Robolectric.setupContentProvider(Recorded.class, "media");
    }

    /**
     * Whether queries ran and the screens closed every cursor.
     */
    public static boolean cursorsClosed() {
        // False when no query ran, so a screen that never queries cannot pass.
        return !cursors.isEmpty() && cursors.stream().allMatch(Cursor::isClosed);
    }

    /**
     * Adds a video as the device would: bucket = its folder's name, title = its name less the extension.
     */
    public static void add(String path, long dateAdded) {
        File file = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, path);
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        // Drops only the last extension: "a.b.mp4" becomes "a.b"; a name with no dot stays whole.
        values.put(MediaStore.Video.Media.TITLE, file.getName().replaceFirst("\\.[^.]*$", ""));
        // A bare file name with no parent folder throws here.
        values.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, file.getParentFile().getName());
        // MediaStore keeps DATE_ADDED in seconds; tests pass small numbers only to order rows.
        values.put(MediaStore.Video.Media.DATE_ADDED, dateAdded);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * The text of every cell of a grid, each bound as the grid binds it.
     */
    public static List<String> shown(RecyclerView grid) {
        List<String> texts = new ArrayList<>();
        RecyclerView.Adapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder per item, outside the grid's layout, so items off screen are bound
            // too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, 0);
            adapter.bindViewHolder(holder, i);
            texts.add(((TextView) holder.itemView.findViewById(R.id.itemText)).getText().toString());
        }
        return texts;
    }

    public static void tap(RecyclerView grid, int position) {
        // Only for a cell the grid has laid out; otherwise there is no holder and this throws.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
