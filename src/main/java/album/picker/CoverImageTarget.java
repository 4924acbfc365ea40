package album.picker;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target for the opening animation. It clears the browser's animating flag when the load fails.
 */
public final class CoverImageTarget extends ImageViewTarget<Drawable> {
    public final PhotoBrowseDialog browser;
    public final ImageView coverView;

    public CoverImageTarget(PhotoBrowseDialog photoBrowseDialog, ImageView targetView, ImageView coverView) {
        super(targetView);
        this.browser = photoBrowseDialog;
        this.coverView = coverView;
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        super.onLoadFailed(drawable);
        this.browser.animating = false;
    }

    @Override
    public final void setResource(Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    @Override
    public final void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        // Sets the drawable and starts it when it is animated.
        super.onResourceReady(drawable, transition);
        // The follow-up step is posted to the cover view's queue so it runs on a later pass, after
        // the drawable has been set.
        this.coverView.post(new OpenTransitionTask(this, this.coverView));
    }
}
