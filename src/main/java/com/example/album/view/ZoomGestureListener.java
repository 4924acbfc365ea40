/*
 * Turns taps, flings, long presses and one-finger drags on a ZoomImageView into changes of its
 * drawMatrix, reading and writing the view's public fields directly. A double tap and a fling hand
 * their work to the view's ZoomAnimator, which advances on later frames through post, while a drag
 * translates the matrix at once. The animator's flags gate the gestures: while it runs, a double
 * tap does nothing and a fling is dropped. A drag is dropped while scaling; during a fling it
 * first aborts the scrollers. During a dismiss drag, scrolls also shrink the image and report
 * progress through notifyDismissing.
 */
package com.example.album.view;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener
{
    public final ZoomImageView view;

    public ZoomGestureListener(final ZoomImageView view) {
        super();
        this.view = view;
    }

    @Override
    public final boolean onDoubleTap(final MotionEvent motionEvent) {
        final ZoomImageView view = this.view;
        // Returning true while an animation runs consumes the tap without starting a second zoom.
        if (view.animator.isRunning()) {
            return true;
        }
        final float x = motionEvent.getX();
        final float y = motionEvent.getY();
        // The image counts as zoomed in above 1.5 times minScale, so a double tap from there zooms
        // to minScale and otherwise to maxScale; with minScale 0.5 the threshold is 0.75, so a tap
        // at maxScale 1.5 zooms out.
        final boolean zoomedIn = ZoomImageView.scaleOf(this.view) > this.view.minScale * 1.5;
        final PointF pointF = new PointF(x, y);
        final ZoomImageView.ZoomAnimator animator = this.view.animator;
        float target;
        if (zoomedIn) {
            target = this.view.minScale;
        }
        else {
            target = this.view.maxScale;
        }
        animator.zoomTo(target, pointF);
        return true;
    }

    @Override
    public final boolean onFling(final MotionEvent motionEvent, final MotionEvent motionEvent2, float velocityX, float velocityY) {
        final ZoomImageView view = this.view;
        if (view.animator.isRunning()) {
            return false;
        }
        final RectF bounds = ZoomImageView.boundsOf(view);
        // A positive velocity moves the content right; if the left edge already sits at or right
        // of 0 nothing is hidden on that side, so that axis is zeroed, and the same holds for the
        // other three edges.
        if ((velocityX > 0.0f && Math.round(bounds.left) >= 0) || (velocityX < 0.0f && Math.round(bounds.right) <= view.viewWidth)) {
            velocityX = 0.0f;
        }
        if ((velocityY > 0.0f && Math.round(bounds.top) >= 0) || (velocityY < 0.0f && Math.round(bounds.bottom) <= view.viewHeight)) {
            velocityY = 0.0f;
        }
        if (velocityX != 0.0f || velocityY != 0.0f) {
            final ZoomImageView.ZoomAnimator animator = view.animator;
            final RectF currentBounds = ZoomImageView.boundsOf(view);
            // A negative fling starts at Integer.MAX_VALUE and runs down by the distance to the edge.
            animator.lastFlingX = (velocityX < 0.0f) ? Integer.MAX_VALUE : 0;
            // distanceX is how far the content can travel before its edge meets the view: with
            // left at -200 a rightward fling gets the range 0..200, and with right at 1280 in a
            // 1080 px view a leftward one gets MAX_VALUE-200..MAX_VALUE.
            final int distanceX = (int)((velocityX > 0.0f) ? Math.abs(currentBounds.left) : currentBounds.right - view.viewWidth);
            int minX = (velocityX < 0.0f) ? Integer.MAX_VALUE - distanceX : 0;
            int maxX = (velocityX < 0.0f) ? Integer.MAX_VALUE : distanceX;
            animator.lastFlingY = (velocityY < 0.0f) ? Integer.MAX_VALUE : 0;
            final int distanceY = (int)((velocityY > 0.0f) ? Math.abs(currentBounds.top) : currentBounds.bottom - view.viewHeight);
            int minY = (velocityY < 0.0f) ? Integer.MAX_VALUE - distanceY : 0;
            int maxY = (velocityY < 0.0f) ? Integer.MAX_VALUE : distanceY;
            // A zeroed axis gets the empty range 0..0, so the scroller does not move along it.
            if (velocityX == 0.0f) {
                minX = 0;
                maxX = 0;
            }
            if (velocityY == 0.0f) {
                minY = 0;
                maxY = 0;
            }
            final int overScroll = view.overScrollDistance;
            // Overscroll is allowed only when the remaining distance is at least twice its size;
            // with 90 px of overscroll, a 150 px distance gets none.
            final int overX = (Math.abs(distanceX) < overScroll * 2) ? 0 : overScroll;
            final int overY = (Math.abs(distanceY) < overScroll * 2) ? 0 : overScroll;
            animator.flingScroller.fling(animator.lastFlingX, animator.lastFlingY, (int)velocityX, (int)velocityY, minX, maxX, minY, maxY, overX, overY);
            // flinging must be set before posting, because run() reposts itself only while
            // isRunning() is true, and run() applies only the change since lastFlingX/lastFlingY.
            animator.flinging = true;
            view.post((Runnable)animator);
        }
        return true;
    }

    @Override
    public final void onLongPress(final MotionEvent motionEvent) {
        final ZoomImageView view = this.view;
        final View.OnLongClickListener listener = view.longClickListener;
        if (listener != null) {
            listener.onLongClick(view);
        }
    }

    @Override
    public final boolean onScroll(final MotionEvent motionEvent, final MotionEvent motionEvent2, float distanceX, float distanceY) {
        // Two or more fingers are left to the scale detector.
        if (motionEvent2.getPointerCount() >= 2) {
            return false;
        }
        final ZoomImageView view = this.view;
        if (view.animator.scaling) {
            return false;
        }
        // A drag interrupts a fling: the scrollers are aborted, and the next run() step finds the
        // fling finished and clears flinging.
        if (view.animator.isRunning()) {
            final ZoomImageView.ZoomAnimator animator = this.view.animator;
            animator.scaleScroller.abortAnimation();
            animator.scrollScroller.abortAnimation();
            animator.flingScroller.abortAnimation();
        }
        if (this.view.dragging) {
            // Dismiss progress is the downward distance as a share of the room below the
            // touch-down point: with viewHeight 2000, down at y 500 and now at 800, max is
            // 300/1500 = 0.2 and progress is 0.8.
            final float max = Math.max((motionEvent2.getY() - motionEvent.getY()) / (this.view.viewHeight - motionEvent.getY()), 0.0f);
            this.view.notifyDismissing(1.0f - max, false);
            if (max > 0.0f) {
                final float scale = ZoomImageView.scaleOf(this.view);
                // distanceY is negative when the finger moves down, so factor falls below 1 and
                // the image shrinks; moving back up enlarges it only while it is below minScale.
                final float factor = 1.0f + distanceY / (this.view.viewHeight - motionEvent.getY());
                if ((factor > 1.0f && scale < this.view.minScale) || factor < 1.0f) {
                    this.view.drawMatrix.postScale(factor, factor, motionEvent2.getX(), motionEvent2.getY());
                }
            }
        }
        final RectF bounds = ZoomImageView.boundsOf(this.view);
        // horizontalEdge is dropped once the image can still move in the drag direction, or once
        // the finger has moved vertically by more than touchSlop.
        if (this.view.horizontalEdge) {
            final float deltaX = motionEvent.getX() - motionEvent2.getX();
            if ((deltaX > 0.0f && bounds.right > this.view.viewWidth) || (deltaX < 0.0f && bounds.left < 0.0f) || Math.abs(motionEvent.getY() - motionEvent2.getY()) > this.view.touchSlop) {
                this.view.horizontalEdge = false;
            }
        }
        final float dx = ZoomImageView.clampTranslation(this.view, -distanceX, bounds, 0);
        final float dy = ZoomImageView.clampTranslation(this.view, -distanceY, bounds, 1);
        if (dx == 0.0f && dy == 0.0f) {
            // When nothing can move and the image still sits at a horizontal edge, the parent may
            // intercept again and take the swipe.
            if (this.view.horizontalEdge) {
                this.view.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        }
        else {
            this.view.drawMatrix.postTranslate(dx, dy);
            this.view.setImageMatrix(this.view.drawMatrix);
        }
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(final MotionEvent motionEvent) {
        // Taps go to the listener stored by the view's setOnClickListener override.
        final View.OnClickListener listener = this.view.clickListener;
        if (listener != null) {
            listener.onClick((View)this.view);
        }
        return super.onSingleTapConfirmed(motionEvent);
    }
}
