package common;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Loads images into views with Glide and reads colours from the view's theme.
 */
public final class FileUtils {
    private FileUtils() {
    }

    public static void load(String url, ImageView view, BaseRequestOptions<?> options) {
        Glide.with(view).load(url).apply(options).into(view);
    }

    public static int getThemeColor(int attr, View view) {
        TypedValue value = new TypedValue();
        view.getContext().getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }
}
