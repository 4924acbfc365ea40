/*
 * Runs blocking image work as a Callable, chosen by kind. Kind 0 loads an ImageItem's picture
 * through Glide, saves the bitmap to the gallery and returns what MediaSaver returns. Any other
 * kind loads a URL and returns the Drawable. Both wait on Glide's future with get(), so call() has
 * to run off the main thread, for example on RxJava's io scheduler.
 */
package album.picker;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import album.model.ImageItem;
import app.media.MediaSaver;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class ImageLoadTask implements Callable {
    public final PhotoBrowseDialog fragment;
    public final int kind;
    public final Object input;

    public ImageLoadTask(PhotoBrowseDialog photoBrowseDialog, Object input, int kind) {
        this.kind = kind;
        this.fragment = photoBrowseDialog;
        this.input = input;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        int kind = this.kind;
        PhotoBrowseDialog photoBrowseDialog = this.fragment;
        Object input = this.input;
        switch (kind) {
            case 0:
                ImageItem imageItem = (ImageItem) input;
                RequestManager requestManager = Glide.with(photoBrowseDialog.requireContext());
                String imagePath;
                // The original path is used only when the item is set to show its original and
                // originalPath is known; otherwise the regular path is used.
                if (!imageItem.showOriginal || (imagePath = imageItem.originalPath) == null) {
                    imagePath = imageItem.path;
                }
                // The cast assumes Glide decodes the image to a BitmapDrawable; any other drawable
                // type would throw ClassCastException here.
                Bitmap bitmap = ((BitmapDrawable) (Drawable) requestManager.load(imagePath).submit().get()).getBitmap();
                return MediaSaver.saveBitmapToGallery(photoBrowseDialog.getContext(), bitmap);
            default:
                String url = (String) input;
                return (Drawable) Glide.with(photoBrowseDialog.requireContext()).load(url).submit().get();
        }
    }
}
