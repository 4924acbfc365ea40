/*
 * Applies system bar insets to the picker layout: the toolbar gets top padding, and the bottom bar
 * and grid get bottom padding. The camera button is lifted by the bottom inset above its original
 * margin.
 */
package app.album.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    public final MediaFragment fragment;
    public final LinearLayout bottomBar;
    public final ViewGroup.MarginLayoutParams cameraButtonParams;
    public final int baseBottomMargin;

    public WindowInsetsListener(MediaFragment fragment, LinearLayout bottomBar, ViewGroup.MarginLayoutParams cameraButtonParams, int baseBottomMargin) {
        this.fragment = fragment;
        this.bottomBar = bottomBar;
        this.cameraButtonParams = cameraButtonParams;
        this.baseBottomMargin = baseBottomMargin;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        MediaFragment mediaFragment = fragment;
        Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Taking the max means the toolbar's top padding never shrinks below what it already has,
        // so a later pass with a smaller inset keeps the earlier padding.
        int max = Math.max(systemBars.top, mediaFragment.toolbar.getPaddingTop());
        mediaFragment.toolbar.setPadding(0, max, 0, 0);
        View bar = bottomBar;
        int bottom = systemBars.bottom;
        bar.setPadding(0, 0, 0, bottom);
        mediaFragment.recyclerView.setPadding(0, 0, 0, bottom);
        // With a base margin of 16 px and a 48 px bottom inset, the button's bottom margin becomes
        // 64 px.
        int margin = baseBottomMargin + bottom;
        ViewGroup.MarginLayoutParams params = cameraButtonParams;
        params.bottomMargin = margin;
        mediaFragment.cameraButton.setLayoutParams(params);
        // Returning CONSUMED keeps these insets from being passed on to child views.
        return WindowInsetsCompat.CONSUMED;
    }
}
