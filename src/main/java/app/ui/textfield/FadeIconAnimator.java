package app.ui.textfield;

import android.view.View;

/** The end icon whose alpha album.picker.AnimationUpdateListener animates. */
public final class FadeIconAnimator {
    public final View iconView;

    public FadeIconAnimator(View iconView) {
        this.iconView = iconView;
    }
}
