/*
 * When the opening transition ends, swaps the animated thumbnail for the photo pager and its
 * controls.
 */
package album.picker;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

import android.view.View;
import android.widget.ImageView;

/**
 * Transition listener that shows the browse views again and hides the thumbnail.
 */
public final class ThumbnailHideListener extends TransitionListenerAdapter {
    public final PhotoBrowseDialog owner;
    public final ImageView thumbnail;

    public ThumbnailHideListener(PhotoBrowseDialog owner, ImageView imageView) {
        super();
        this.owner  = owner;
        thumbnail = imageView;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        PhotoBrowseDialog dialog = owner;
        // Clears the dialog's animating flag before its views are shown again.
        dialog.animating = false;
        dialog.viewPager.setVisibility(View.VISIBLE);
        // The select button stays hidden in view-only mode.
        dialog.selectButton.setVisibility(dialog.onlyView ? View.GONE : View.VISIBLE);
        dialog.indicatorView.setVisibility(View.VISIBLE);//动画完才显示
        thumbnail.setVisibility(View.GONE);
        // updateForPosition runs for the current page only after the pager and controls are
        // visible.
        dialog.updateForPosition(dialog.currentPosition);
    }
}
