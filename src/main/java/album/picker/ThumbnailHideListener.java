package album.picker;

import android.view.View;
import android.widget.ImageView;

/**
 * Transition listener that shows the browse views again and hides the thumbnail.
 */
public final class ThumbnailHideListener extends p1.x_2 {
    public final PhotoBrowseDialog owner;
    public final ImageView thumbnail;

    public ThumbnailHideListener(PhotoBrowseDialog owner, ImageView imageView) {
        super();
        this.owner  = owner;
        thumbnail = imageView;
    }

    @Override
    public void a(p1.u_2 transition) {
        PhotoBrowseDialog dialog = owner;
        dialog.animating = false;
        dialog.viewPager.setVisibility(View.VISIBLE);
        // In view-only mode the select button stays hidden.
        dialog.selectButton.setVisibility(dialog.onlyView ? View.GONE : View.VISIBLE);
        // The pager and indicator reappear only once the transition has ended, and the thumbnail
        // used for the animation is hidden in the same step.
        dialog.indicatorView.setVisibility(View.VISIBLE);//动画完才显示
        thumbnail.setVisibility(View.GONE);
        dialog.updateForPosition(dialog.currentPosition);
    }
}
