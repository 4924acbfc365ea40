/*
 * Applies each animation frame's value to one of four targets, chosen by kind. Kind 0 sets the
 * photo browser container's background to an Integer color, 1 scales an icon view equally on both
 * axes, 2 sets an icon's alpha, and any other kind sets an arc progress bar's progress. The
 * target's runtime type must match its kind, otherwise the cast throws ClassCastException.
 */
package album.picker;

import android.animation.ValueAnimator;
import android.view.View;

import app.ui.textfield.FadeIconAnimator;
import app.ui.textfield.ScaleIconAnimator;

import com.js.ll.component.view.ArcProgressBar;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimationUpdateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // The animator must emit Integer values for kind 0 and Float values for every
                // other kind, or the cast of getAnimatedValue fails.
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                ((PhotoBrowseDialog) target).container.setBackgroundColor(intValue);
                return;
            case 1:
                float scale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view = ((ScaleIconAnimator) target).iconView;
                view.setScaleX(scale);
                view.setScaleY(scale);
                return;
            case 2:
                float alpha = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ((FadeIconAnimator) target).iconView.setAlpha(alpha);
                return;
            default:
                ArcProgressBar arcProgressBar = (ArcProgressBar) target;
                arcProgressBar.progress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Setting the field alone does not repaint the bar, so invalidate requests a
                // redraw with the new progress.
                arcProgressBar.invalidate();
                return;
        }
    }
}
