package app.album.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import k0.a0_2;
import k0.c1;

/**
 * Applies insets to the toolbar, bottom bar, grid and camera button.
 */
public final class WindowInsetsListener implements a0_2 {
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
    public final c1 a(View view, c1 windowInsets) {
        MediaFragment mediaFragment = fragment;
        d0.b_2 systemBars = windowInsets.a(7);
        // Uses max instead of adding, so the toolbar's top padding never shrinks and does not grow
        // on repeated inset dispatches.
        int max = Math.max(systemBars.b, mediaFragment.toolbar.getPaddingTop());
        mediaFragment.toolbar.setPadding(0, max, 0, 0);
        View bar = bottomBar;
        int bottom = systemBars.d;
        bar.setPadding(0, 0, 0, bottom);
        mediaFragment.recyclerView.setPadding(0, 0, 0, bottom);
        // baseBottomMargin was captured once, before any insets were applied, so this does not
        // build up. For example, 16 + 48 gives 64 every time.
        int margin = baseBottomMargin + bottom;
        ViewGroup.MarginLayoutParams params = cameraButtonParams;
        params.bottomMargin = margin;
        mediaFragment.cameraButton.setLayoutParams(params);
        return c1.b;
    }
}
