package app.ui.textfield;

import android.view.View;

/** The end icon whose scale album.picker.AnimationUpdateListener animates. */
public final class ScaleIconAnimator {
    public final View iconView;

    public ScaleIconAnimator(View iconView) {
        this.iconView = iconView;
    }
}
