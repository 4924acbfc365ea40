package album.picker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.transition.ChangeBounds;
import androidx.transition.ChangeImageTransform;
import androidx.transition.ChangeTransform;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

/**
 * The opening of the photo browser, once the cover has its image: the cover grows from the source
 * view's rectangle to the whole screen while the background fades to black, and then
 * ThumbnailHideListener shows the pager in its place. The reverse of dismissWithAnimation.
 */
public final class OpenTransitionTask implements Runnable {
    public final CoverImageTarget target;
    public final ImageView coverView;

    public OpenTransitionTask(CoverImageTarget target, ImageView coverView) {
        this.target = target;
        this.coverView = coverView;
    }

    @Override
    public void run() {
        PhotoBrowseDialog dialog = target.browser;
        coverView.setVisibility(View.VISIBLE);
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.setDuration(300);
        transitionSet.addTransition(new ChangeBounds());
        transitionSet.addTransition(new ChangeImageTransform());
        transitionSet.addTransition(new ChangeTransform());
        transitionSet.setInterpolator(new FastOutSlowInInterpolator());
        transitionSet.addListener(new ThumbnailHideListener(dialog, coverView));
        TransitionManager.beginDelayedTransition((ViewGroup) coverView.getParent(), transitionSet);
        coverView.setTranslationX(0);
        coverView.setTranslationY(0);
        ViewGroup.LayoutParams lp = coverView.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        coverView.setLayoutParams(lp);
        coverView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        dialog.animateBackground(0xFF000000);
    }
}
