package album.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads the pickers' thumbnails and covers (a file path or URL) into their image views.
 */
public final class FileUtils {

    public static RequestOptions createImageOptions() {
        return new RequestOptions();
    }

    public static void loadImage(String path, ImageView imageView, RequestOptions options) {
        Glide.with(imageView.getContext()).load(path).apply(options).into(imageView);
    }
}
