package app.album.trim;

import android.graphics.Bitmap;

import video.trim.ThumbnailAdapter;

/**
 * Adds a bitmap to the thumbnail adapter of the callback's trimmer view and
 * refreshes the adapter.
 */
public final class BitmapAddTask implements Runnable {
    public final ThumbnailCallback holder;
    public final Bitmap bitmap;

    public BitmapAddTask(ThumbnailCallback holder, Bitmap bitmap) {
        this.holder = holder;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        ThumbnailAdapter adapter = holder.trimmerView.thumbnailAdapter;
        adapter.thumbnails.add(bitmap);
        // The adapter is not told which item changed, so every added bitmap triggers a full
        // refresh.
        adapter.notifyDataSetChanged();
    }
}
