package album.picker;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Glide target for the opening animation. It clears the browser's animating flag in f.
 */
public final class CoverImageTarget extends q2.d_2 {
    public final PhotoBrowseDialog browser;
    public final ImageView coverView;

    public CoverImageTarget(PhotoBrowseDialog photoBrowseDialog, ImageView targetView, ImageView coverView) {
        super(targetView);
        this.browser = photoBrowseDialog;
        this.coverView = coverView;
    }

    @Override
    public final void f(Drawable drawable) {
        super.f(drawable);
        this.browser.animating = false;
    }

    @Override
    public final void d(Object resource) {
        Drawable drawable = (Drawable) resource;
        a(drawable);
        if (drawable instanceof Animatable) {
            Animatable animatable = (Animatable) drawable;
            this.c = animatable;
            animatable.start();
        } else {
            this.c = null;
        }
        // The follow-up step is posted to the cover view's queue so it runs on a later pass, after
        // the drawable has been set.
        this.coverView.post(new x0.b_2(1, this, this.coverView));
    }
}
