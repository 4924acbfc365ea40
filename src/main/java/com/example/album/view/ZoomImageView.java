/*
 * Displays one image through a Matrix fitted to the view, then lets the user pan, fling, pinch,
 * double-tap to zoom and drag downward to dismiss. onTouchEvent tracks the down point and edge
 * flags, then passes every event to a scale detector and to ZoomGestureListener, which change
 * drawMatrix directly or through the inner ZoomAnimator. ZoomAnimator steps its scrollers once per
 * posted frame, translating and scaling drawMatrix around a focus that computeFocusCorrection
 * adjusts so the content stays aligned with the view. fitImage sets the base matrix and the zoom
 * limits; it runs again on the first global layout after a new image is set and whenever the
 * layout bounds change.
 */
package com.example.album.view;

import album.picker.ImageProgressListener;
import album.picker.PhotoBrowseDialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatImageView;

import album.model.ImageItem;

import app.album.trim.ZoomScaleListener;

public class ZoomImageView extends AppCompatImageView implements ViewTreeObserver.OnGlobalLayoutListener, View.OnLayoutChangeListener {
    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;
    // Overscroll distance (30dp) allowed when a fling hits an edge.
    public final int overScrollDistance;
    /**
     * Touch-down point of the current gesture, used by the move and up cases to measure drag
     * distances.
     */
    public float downX, downY;
    public final int touchSlop;
    public View.OnClickListener clickListener;
    public View.OnLongClickListener longClickListener;
    public OnDismissListener dismissingListener;
    public final ZoomAnimator animator;
    public final Matrix drawMatrix = new Matrix();
    /**
     * View size cached by fitImage; edge checks compare the mapped image bounds with these.
     */
    public int viewWidth, viewHeight;
    /**
     * Zoom limits set by fitImage.
     */
    public float maxScale, minScale;
    /**
     * Focus of a pinch; while set, lifting one of two fingers snaps the scale back into the limits
     * around it.
     */
    public PointF scaleFocus;
    /**
     * False after a new image is set, until the next global layout fits it.
     */
    public boolean layoutDone;

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.overScrollDistance = (int) TypedValue.applyDimension(1, 30.0f, context.getResources().getDisplayMetrics());
        setScaleType(ScaleType.MATRIX);
        addOnLayoutChangeListener(this);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.animator = new ZoomAnimator();
        this.gestureDetector = new GestureDetector(context, new ZoomGestureListener(this));
        this.scaleDetector = new ScaleGestureDetector(context, new ZoomScaleListener(this));
        // scaleType has no initializer, so a value stored through setScaleType while the
        // superclass constructor runs is kept; FIT_CENTER applies only when none was stored.
        if (this.scaleType == null) {
            this.scaleType = ScaleType.FIT_CENTER;
        }
    }

    /**
     * Scale type used by fitImage; the ImageView itself keeps MATRIX.
     */
    public ScaleType scaleType;
    // Set when the image touches a horizontal edge, so horizontal drags may go to the parent.
    public boolean horizontalEdge = false;
    // Set when the image touches a vertical edge, so a downward drag may start dismissing.
    public boolean verticalEdge = false;
    // Set while the image is dragged down to dismiss.
    public boolean dragging = false;

    /**
     * Returns matrix entry 0, the x scale, which equals the zoom level while the matrix holds no
     * rotation or skew, and none of this code adds any.
     */
    private float getCurrentScale() {
        float[] v = new float[9];
        this.drawMatrix.getValues(v);
        return v[0];
    }

    /**
     * Maps the drawable's intrinsic rectangle through drawMatrix to give the image's on-screen
     * bounds; with no drawable it returns an empty rect at 0.
     */
    private RectF getCurrentScaleRectF() {
        RectF r = new RectF();
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return r;
        }
        r.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        this.drawMatrix.mapRect(r);
        return r;
    }

    /**
     * Limits a translation along one axis (flag 0 for x, otherwise y) so the image bounds r keep
     * covering the view; during a dismiss drag it returns trans unchanged so the image follows the
     * finger.
     */
    public static float clampTranslation(ZoomImageView v, float trans, RectF r, int flag) {
        if (v.dragging) {
            return trans;
        }
        int bound = 0;
        if (flag == 0) {
            bound = v.viewWidth;
        } else {
            bound = v.viewHeight;
        }
        float l = 0;
        if (flag == 0) {
            l = r.left;
        } else {
            l = r.top;
        }
        float h = 0;
        if (flag == 0) {
            h = r.right;
        } else {
            h = r.bottom;
        }
        // Content larger than the view may move only so far that no gap opens: with left -100,
        // right 1180, bound 1080 and trans 150, left would pass 0, so 100 is returned.
        if (Math.round(h - l) > bound) {
            if (l + trans > 0) {
                return -l;
            } else {
                if (((h + trans) < bound)) {
                    return bound - h;
                }
            }
        } else {
            // Content that fits within the view is not panned along that axis.
            trans = 0;
        }
        return trans;
    }

    public static float scaleOf(ZoomImageView v) {
        return v.getCurrentScale();
    }

    public static RectF boundsOf(ZoomImageView v) {
        return v.getCurrentScaleRectF();
    }

    /**
     * Returns the pivot along one axis (flag 0 for x, otherwise y) for a post-scale by scale,
     * moved away from the wanted focus f where needed; a pivot p maps an edge s to p + (s - p) *
     * scale.
     */
    public final float computeFocusCorrection(float f, float scale, int flag) {
        // A factor of 1 moves nothing, and the formulas below would divide by zero.
        if (scale == 1) {
            return f;
        }
        float s = 0;
        float e = 0;
        RectF bounds = getCurrentScaleRectF();
        if (flag == 0) {
            s = bounds.left;
        } else {
            s = bounds.top;
        }
        if (flag == 0) {
            e = bounds.right;
        } else {
            e = bounds.bottom;
        }
        float l = 0;
        if (flag == 0) {
            l = viewWidth;
        } else {
            l = viewHeight;
        }
        float ll = (e - s) * scale;
        // If the scaled content is smaller than the view, the pivot is solved so its start lands
        // at the offset c for the scale type: with l 1080, s 0, e 540 and scale 1.5, ll is 810, c
        // is 135 and the pivot is -270, which maps 0 to 135.
        if (Math.round(ll) < l) {
            float c = 0;
            if (ScaleType.FIT_START == scaleType) {
                c = 0;
            } else if (ScaleType.FIT_END == scaleType) {
                c = l - ll;
            } else {
                c = (l - ll) / 2;
            }
            return (c - s * scale) / (1 - scale);
        } else {
            // Otherwise, if scaling about f would pull the start edge inside the view, the pivot
            // pins that edge at 0; if it would pull the end edge inside, the pivot pins it at l.
            if ((f - s) * scale < f) {
                return s * scale / (scale - 1);
            } else if ((e - f) * scale < l - f) {
                return (l - e * scale) / (1 - scale);
            }
        }
        return f;
    }


    /**
     * Resets drawMatrix and builds the base matrix for the stored scaleType from the drawable's
     * intrinsic size and the view size minus padding.
     */
    public final void fitImage() {
        final Matrix m = this.drawMatrix;
        m.reset();
        this.viewWidth = getWidth();
        this.viewHeight = getHeight();
        // Without a drawable the matrix stays reset and minScale and maxScale keep their previous
        // values.
        if (getDrawable() == null) {
            return;
        }

        Matrix matr = new Matrix();
        Drawable d = getDrawable();
        int dwidth = d.getIntrinsicWidth();
        int dheight = d.getIntrinsicHeight();
        int vwidth = getWidth() - getPaddingStart() - getPaddingEnd();
        int vheight = getHeight() - getPaddingTop() - getPaddingBottom();
        // fits is true when the image is taller, relative to its width, than the padded view area.
        boolean fits = dheight * 1.0f / dwidth > vheight * 1.0f / vwidth;
        ScaleType scaleType = getScaleType();
        if (ScaleType.CENTER == scaleType) {
            matr.setTranslate(Math.round((vwidth - dwidth) * 0.5F), (Math.round((vheight - dheight) * 0.5F)));
        } else if (ScaleType.CENTER_CROP == scaleType) {
            float scale = 1.0f, dx = 0.0f, dy = 0.0f;

            // The axis with less room decides the scale: a 1000x500 image in a 1080x1920 view
            // gives scale 1920/500 = 3.84 and dx = (1080 - 3840) / 2 = -1380.
            if (dwidth * vheight > vwidth * dheight) {
                scale = (float) vheight / (float) dheight;
                dx = (vwidth - dwidth * scale) * 0.5f;
            } else {
                scale = (float) vwidth / (float) dwidth;
                dy = (vheight - dheight * scale) * 0.5f;
            }

            matr.setScale(scale, scale);
            matr.postTranslate(Math.round(dx), Math.round(dy));
        } else if (ScaleType.CENTER_INSIDE == scaleType) {
            // Center bounds for image within view bounds
            float scale = 1.0f;
            // CENTER_INSIDE only shrinks, so an image that already fits keeps scale 1.
            if (dwidth > vwidth || dheight > vheight) {
                scale = Math.min((float) vwidth / (float) dwidth, (float) vheight / (float) dheight);
            }
            float dx = Math.round((vwidth - dwidth * scale) * 0.5F);
            float dy = Math.round((vheight - dheight * scale) * 0.5F);
            matr.setScale(scale, scale);
            matr.postTranslate(dx, dy);
        } else if (ScaleType.FIT_CENTER == scaleType && fits) {
            float scale = (float) vwidth / (float) dwidth;
            float dy = Math.round((vwidth - dwidth * scale) / 2.0f);
            matr.setScale(scale, scale);
            matr.postTranslate(dy, 0);
        } else {
            // Generate the required transform.
            final RectF srcRect = new RectF(0, 0, dwidth, dheight);
            final RectF dstRect = new RectF(0, 0, vwidth, vheight);
            Matrix.ScaleToFit scaleToFit = null;
            if (ScaleType.FIT_XY == scaleType) {
                scaleToFit = Matrix.ScaleToFit.FILL;
            } else if (ScaleType.FIT_START == scaleType) {
                scaleToFit = Matrix.ScaleToFit.START;
            } else if (ScaleType.FIT_CENTER == scaleType) {
                scaleToFit = Matrix.ScaleToFit.CENTER;
            } else if (ScaleType.FIT_END == scaleType) {
                scaleToFit = Matrix.ScaleToFit.END;
            }
            if (scaleToFit != null) {
                matr.setRectToRect(srcRect, dstRect, scaleToFit);
            }
        }
        m.set(matr);
        // Both limits follow the fitted x scale: a 4000 px wide image fitted into 1080 px gives
        // minScale 0.27 and maxScale 0.81.
        this.minScale = getCurrentScale();
        this.maxScale = this.minScale * 3.0f;
        setImageMatrix(m);
    }


    @Override
    public ScaleType getScaleType() {
        return this.scaleType;
    }

    // Reports the dismiss progress to the listener; returns true if the view got dismissed.
    public final boolean notifyDismissing(float progress, boolean isDimissing) {
        boolean d = false;
        final OnDismissListener l = this.dismissingListener;
        if (l != null) {
            // The listener is cast to ImageProgressListener to reach the dialog whose controls and
            // background are updated.
            final ImageProgressListener photoBrowseDialog = (ImageProgressListener)l;
            final int defaultFlags = PhotoBrowseDialog.DEFAULT_FLAGS;
            final PhotoBrowseDialog photoBrowseDialog2 = photoBrowseDialog.fragment;
            // On release (isDimissing true), progress below 0.8 dismisses; any other release
            // restores the controls and an opaque background, and a call during the drag hides the
            // controls.
            if (isDimissing && progress < 0.8f) {
                photoBrowseDialog2.dismissWithAnimation();
                d = true;
            }
            else {
                if (isDimissing) {
                    photoBrowseDialog2.indicatorView.setVisibility(View.VISIBLE);
                    final ImageItem image = (ImageItem)photoBrowseDialog2.items.get(photoBrowseDialog2.currentPosition);
                    if (image.size > 0L && image.originalPath != null) {
                        photoBrowseDialog2.fullSizeView.setVisibility(View.VISIBLE);
                    }
                    if (!photoBrowseDialog2.onlyView) {
                        photoBrowseDialog2.selectButton.setVisibility(View.VISIBLE);
                    }
                    photoBrowseDialog2.downloadButton.setVisibility(image.path.startsWith("http") ? View.VISIBLE : View.GONE);
                    progress = 1.0f;
                }
                else {
                    photoBrowseDialog2.downloadButton.setVisibility(View.GONE);
                    photoBrowseDialog2.indicatorView.setVisibility(View.GONE);
                    photoBrowseDialog2.fullSizeView.setVisibility(View.GONE);
                    photoBrowseDialog2.selectButton.setVisibility(View.GONE);
                }
                // Background alpha follows progress but never goes below 0.4: progress 0.8 gives
                // 204, and 0.2 is raised to 0.4 and gives 102.
                photoBrowseDialog2.container.setBackgroundColor(Color.argb((int)(255.0f * Math.max(progress, 0.4f)), 0, 0, 0));
            }
        }
        return d;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The global layout listener is registered only while the view is attached and is removed
        // on detach.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    @Override
    public final void onGlobalLayout() {
        // Fits only once per newly set image, because the setImage overrides clear layoutDone.
        if (!this.layoutDone) {
            fitImage();
            this.layoutDone = true;
        }
    }

    @Override
    public final void onLayoutChange(final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        // Any change of position or size refits the image, which also drops the current zoom and
        // pan.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            fitImage();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // The numbered cases are the MotionEvent action constants: 0 DOWN, 1 UP, 2 MOVE, 3 CANCEL
        // and 6 POINTER_UP.
        final int actionMasked = motionEvent.getActionMasked();
        final int pointerCount = motionEvent.getPointerCount();
        switch (actionMasked) {
            default: {
                break;
            }
            case 6: {
                // When one of two fingers lifts after a pinch, the scale is clamped to
                // minScale..maxScale and, if it was outside, animated back around the pinch focus.
                if (pointerCount == 2 && this.scaleFocus != null) {
                    final float scaleOf = scaleOf(this);
                    final float max = Math.max(scaleOf, this.minScale);
                    final float min = Math.min(max, this.maxScale);
                    if (scaleOf != min) {
                        final ZoomAnimator zoomAnimator = this.animator;
                        final PointF focus = this.scaleFocus;
                        zoomAnimator.zoomTo(min, focus);
                    }
                    this.scaleFocus = null;
                }
                break;
            }
            case 3: {
                // A cancel during a dismiss drag reports progress 1, which does not dismiss, so
                // the controls return and the image zooms back to minScale.
                if (this.dragging && !this.notifyDismissing(1.0f, true)) {
                    this.animator.zoomTo(this.minScale, new PointF(motionEvent.getX(), motionEvent.getY()));
                }
                this.verticalEdge = false;
                this.dragging = false;
                this.horizontalEdge = false;
                break;
            }
            case 2: {
                final float deltaX = this.downX - motionEvent.getX();
                final float deltaY = this.downY - motionEvent.getY();
                // Sideways movement beyond touchSlop rules out a dismiss drag for the rest of the
                // gesture.
                if (Math.abs(deltaX) > this.touchSlop) {
                    this.verticalEdge = false;
                }
                // deltaY is negative when the finger moves down, so only a one-finger downward
                // move past touchSlop from a vertical edge starts dragging.
                if (this.verticalEdge && deltaY < 0.0f && (Math.abs(deltaY) > this.touchSlop && pointerCount == 1)) {
                    this.dragging = true;
                    break;
                }
                break;
            }
            case 1: {
                if (this.dragging) {
                    // Progress uses the same measure as onScroll: down at 500 and up at 800 in a
                    // 2000 px view gives 0.8, which does not dismiss, so the image zooms back to
                    // minScale.
                    final float progress = 1.0f - (motionEvent.getY() - this.downY) / (this.viewHeight - this.downY);
                    if (!this.notifyDismissing(progress, true)) {
                        final ZoomAnimator zoomAnimator = this.animator;
                        final PointF pointF = new PointF(motionEvent.getX(), motionEvent.getY());
                        zoomAnimator.zoomTo(this.minScale, pointF);
                    }
                }
                this.verticalEdge = false;
                this.dragging = false;
                this.horizontalEdge = false;
                break;
            }
            case 0: {
                this.downX = motionEvent.getX();
                this.downY = motionEvent.getY();
                // The parent may not intercept until ZoomGestureListener releases the gesture at a
                // horizontal edge.
                this.getParent().requestDisallowInterceptTouchEvent(true);
                final RectF currentScaleRectF = this.getCurrentScaleRectF();
                // An edge flag is set when either side of that axis is at or inside the view, as
                // for a fitted image or one panned fully to one side.
                if (currentScaleRectF.left >= 0.0f || currentScaleRectF.right <= this.viewWidth) {
                    this.horizontalEdge = true;
                }
                if (currentScaleRectF.top >= 0.0f || currentScaleRectF.bottom <= this.viewHeight) {
                    this.verticalEdge = true;
                    break;
                }
                break;
            }
        }
        // Both detectors see every event, and the event is always consumed, so the view receives
        // the whole gesture.
        this.scaleDetector.onTouchEvent(motionEvent);
        this.gestureDetector.onTouchEvent(motionEvent);
        return true;
    }

    @Override
    public void setImageBitmap(final Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // Clearing layoutDone makes the next global layout fit the new image.
        this.layoutDone = false;
    }

    @Override
    public void setImageDrawable(final Drawable drawable) {
        super.setImageDrawable(drawable);
        this.layoutDone = false;
    }

    @Override
    public void setImageResource(final int resId) {
        super.setImageResource(resId);
        this.layoutDone = false;
    }

    @Override
    public void setOnClickListener(final View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnDismissingListener(final OnDismissListener listener) {
        this.dismissingListener = listener;
    }

    @Override
    public void setOnLongClickListener(final View.OnLongClickListener listener) {
        this.longClickListener = listener;
    }

    @Override
    public void setScaleType(final ScaleType scaleType) {
        // Only MATRIX reaches ImageView; other types are kept for fitImage, so drawMatrix alone
        // positions the image.
        if (scaleType == ScaleType.MATRIX) {
            super.setScaleType(scaleType);
        }
        else {
            this.scaleType = scaleType;
        }
    }

    /**
     * Runs zoom and fling animations as a Runnable that reposts itself each frame while scaling or
     * flinging is set.
     */
    public final class ZoomAnimator implements Runnable
    {
        // The zoom level is animated as a scroll position multiplied by 1e7.
        public final Scroller scaleScroller;
        public final OverScroller flingScroller;
        public final OverScroller scrollScroller;
        public boolean scaling;
        public PointF focus;
        public boolean flinging;
        /**
         * Last scroller positions; run() applies only the difference since the previous step as a
         * translation.
         */
        public int lastFlingX, lastFlingY;
        public int lastScrollX, lastScrollY;

        public ZoomAnimator() {
            final android.content.Context context = ZoomImageView.this.getContext();
            final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
            scaleScroller = new Scroller(context, decelerateInterpolator);
            flingScroller = new OverScroller(context, decelerateInterpolator);
            scrollScroller = new OverScroller(context, decelerateInterpolator);
        }

        public final boolean isRunning() {
            // scrollScroller is not counted, so it advances only on frames that a zoom or fling
            // keeps posting.
            return scaling || flinging;
        }

        public final void zoomTo(final float target, final PointF f) {
            final float scaleOf = ZoomImageView.scaleOf(ZoomImageView.this);
            // The focus is corrected with the overall ratio of target to current scale so the
            // finished zoom is aligned; the caller's PointF is changed in place.
            if (scaleOf != target) {
                f.set(ZoomImageView.this.computeFocusCorrection(f.x, target / scaleOf, 0), ZoomImageView.this.computeFocusCorrection(f.y, target / scaleOf, 1));
            }
            this.focus = f;
            // Zooming from 1.0 to 3.0 scrolls from 10,000,000 by 20,000,000.
            this.scaleScroller.startScroll((int)(1.0E7f * scaleOf), 0, (int)((target - scaleOf) * 1.0E7f), 0);
            this.scaling = true;
            // scaling is set before posting so run() keeps reposting until the scale scroller
            // finishes.
            ZoomImageView.this.post((Runnable)this);
        }

        @Override
        public final void run() {
            if (flingScroller.computeScrollOffset()) {
                final int dx = flingScroller.getCurrX() - lastFlingX;
                final int dy = flingScroller.getCurrY() - lastFlingY;
                lastFlingX = flingScroller.getCurrX();
                lastFlingY = flingScroller.getCurrY();
                drawMatrix.postTranslate((float)dx, (float)dy);
            }
            else {
                flinging = false;
            }
            if (scrollScroller.computeScrollOffset()) {
                final int dx = scrollScroller.getCurrX() - lastScrollX;
                final int dy = scrollScroller.getCurrY() - lastScrollY;
                lastScrollX = scrollScroller.getCurrX();
                lastScrollY = scrollScroller.getCurrY();
                drawMatrix.postTranslate((float)dx, (float)dy);
            }
            if (scaleScroller.computeScrollOffset()) {
                // The scroller holds the absolute scale, so dividing it by the current scale gives
                // the relative factor for postScale: at 2.0 with a scroller value of 2.2 the
                // factor is 1.1.
                final float scale = scaleScroller.getCurrX() / 1.0E7f / ZoomImageView.scaleOf(ZoomImageView.this);
                drawMatrix.postScale(scale, scale, focus.x, focus.y);
            }
            else {
                scaling = false;
            }
            // The next frame is posted only while scaling or flinging is still set.
            if (isRunning()) {
                setImageMatrix(drawMatrix);
                post((Runnable)this);
            }
        }
    }

    /**
     * Type of the dismiss listener; notifyDismissing casts it to ImageProgressListener to reach
     * the dialog.
     */
    public interface OnDismissListener {

    }
}
