/*
 * Horizontal slider with two thumbs marking a lower value (progress) and an upper value
 * (secondProgress), both measured against max. onDraw paints the background track, then the upper
 * fill, then the lower fill over it, both starting at the left padding, and puts a thumb at the
 * end of each fill. onTouchEvent maps the touch x to a value and picks the nearer thumb on the
 * down event, keeping that thumb for the rest of the gesture. The moved value stays at least 5
 * away from the other, and start, change and stop are reported to the listener.
 */
package com.js.ll.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;


public class RangeSlider extends View {
    public final Rect thumbRect = new Rect();
    public final Rect trackRect = new Rect();

    /**
     * Value that maps to the full track width; it is 100 unless set in XML or through setMax.
     */
    public long max;
    public float progress;
    public float secondProgress;
    /**
     * Chosen on each down event: true moves the lower value and false the upper one, until the
     * next down event.
     */
    public boolean draggingMin = false;
    public OnSliderChangeListener sliderListener;
    public Drawable progressDrawable;
    public Drawable secondaryProgressDrawable;
    public Drawable thumbDrawable;
    /**
     * Track drawn under both fills; it also stands in for either fill drawable when that attribute
     * is missing.
     */
    public final Drawable backgroundDrawable;
    public int thumbHeight;
    public int trackHeight;
    public int thumbWidth;
    public int viewWidth;
    public int viewHeight;

    public RangeSlider(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray ta = context.obtainStyledAttributes(attrs, com.js.ll.R.styleable.RangeSliderView);
        // Styleable indexes: 2 is max, 1 and 5 are the two starting values, 0 and 4 the fill
        // drawables, and 10 the background.
        max = ta.getInt(2, 100);
        progress = ta.getInt(1, 0);
        secondProgress = ta.getInt(5, 0);
        progressDrawable = ta.getDrawable(0);
        secondaryProgressDrawable = ta.getDrawable(4);
        Drawable backD = ta.getDrawable(10);
        if (backD == null) {
            //noinspection StringOperationCanBeSimplified
            backD = new ColorDrawable(Color.parseColor(new String("#4cffffff")));
        }
        backgroundDrawable = backD;
        if (progressDrawable == null) {
            progressDrawable = backD;
        }
        if (secondaryProgressDrawable == null) {
            secondaryProgressDrawable = backD;
        }
        final int DEFAULT_minTouchTargetSize = 20;
        thumbDrawable = ta.getDrawable(7);
        final int defaultThumbSize = dpToPx(context, DEFAULT_minTouchTargetSize);
        // A missing or plain-colour thumb becomes a round 20 dp GradientDrawable with a 1 dp
        // outline, in the given colour or white otherwise.
        if (thumbDrawable == null || thumbDrawable instanceof ColorDrawable) {
            int color = Color.WHITE;
            if (thumbDrawable != null) {
                color = ((ColorDrawable) thumbDrawable).getColor();
            }
            GradientDrawable thumb = new GradientDrawable();
            thumb.setColor(color);
            thumb.setSize(defaultThumbSize, defaultThumbSize);
            thumb.setCornerRadius(defaultThumbSize / 2.0f);
            thumb.setStroke(dpToPx(context, 1), Color.parseColor("#DEDEEE"));
            thumbDrawable = thumb;
        }
        thumbWidth = thumbDrawable.getIntrinsicWidth();
        // -1 means the drawable has no intrinsic width, so attribute 9 or the 20 dp default
        // supplies it.
        if (thumbWidth == -1) {
            thumbWidth = ta.getDimensionPixelOffset(9, defaultThumbSize);
        }
        thumbHeight = thumbDrawable.getIntrinsicHeight();
        if (thumbHeight == -1) {
            thumbHeight = ta.getDimensionPixelOffset(8, defaultThumbSize);
        }
        trackHeight = progressDrawable.getIntrinsicHeight();
        final int secondTackHeight = secondaryProgressDrawable.getIntrinsicHeight();
        trackHeight = Math.max(trackHeight, secondTackHeight);
        trackHeight = Math.max(trackHeight, backD.getIntrinsicHeight());
        // The maximum stays -1 only when all three track drawables lack an intrinsic height; then
        // attribute 6 supplies it, with a default of 2 dp.
        if (trackHeight == -1) {
            final int trackHeivation = 2;
            trackHeight = ta.getDimensionPixelOffset(6, dpToPx(context, trackHeivation));
        }
        ta.recycle();
    }

    public static int dpToPx(Context context, float value) {
        final float SCALE = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 20 dp at density
        // 2.625 is 52.5, which gives 53.
        return (int) ((value * SCALE) + 0.5f);
    }

    public void setMax(long max) {this.max = max;}

    public long getMax() {return max;}

    public long getProgress() {return (long) progress;}

    public void setProgress(float percent) {
        // postInvalidate lets the value be set from a thread other than the UI thread.
        progress = percent;
        postInvalidate();
    }

    public void setProgress(long progress) {
        setProgress((float) progress);
    }

    public long getSecondProgress() {return (long) secondProgress;}

    public void setSecondProgress(float progress) {
        secondProgress = progress;
        postInvalidate();
    }

    public void setSecondProgress(long progress) {
        setSecondProgress((float) progress);
    }

    public void setOnSliderChangeListener(OnSliderChangeListener sliderListener) {
        this.sliderListener = sliderListener;
    }

    @Override public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }


    @Override public final void onDraw(Canvas canvas) {
        /*draw background ---------------------------------------------------------------------*/
        final int trackLeft = getPaddingLeft();
        final int trackRight = viewWidth - getPaddingRight();
        final int available = trackRight - trackLeft;
        // Centres the track vertically, clamped below the top padding and then above the bottom
        // padding; the bottom limit wins when the two conflict.
        final int trackTop = Math.min(Math.max((viewHeight - trackHeight) / 2, getPaddingTop()),
                viewHeight - getPaddingBottom() - trackHeight);
        trackRect.set(trackLeft, trackTop, trackRight, trackTop + trackHeight);
        Drawable progressDrawable = backgroundDrawable;
        progressDrawable.setBounds(trackRect);
        progressDrawable.draw(canvas);

        /*draw secondary progress ----------------------------------------------------------------*/
        final int secondProgressWidth = (int) (((float) secondProgress / (float) max) * ((float) available));
        // Only the right edge changes, so each fill shares the background's top, bottom and left.
        final int secondProgressRight = trackRect.right = getPaddingLeft() + secondProgressWidth;
        progressDrawable = secondaryProgressDrawable;
        progressDrawable.setBounds(trackRect);
        progressDrawable.draw(canvas);

        /*draw normal progress */
        final int progressWidth = (int) (((float) progress / (float) max) * ((float) available));
        // Drawn after the upper fill, so the lower fill covers the left part of it.
        final int progressRight = trackRect.right = getPaddingLeft() + progressWidth;
        progressDrawable = this.progressDrawable;
        progressDrawable.setBounds(trackRect);
        progressDrawable.draw(canvas);

        /*draw thumb -----------------------------------------------------------------------------*/
        final int thumbY = trackRect.top + (trackRect.height() - thumbHeight) / 2;
        thumbRect.top = thumbY;
        thumbRect.left = (thumbRect.right = (thumbWidth / 2) + secondProgressRight) - thumbWidth;
        thumbRect.bottom = thumbRect.top + thumbHeight;
        Drawable thumbD = thumbDrawable;
        thumbD.setBounds(thumbRect);
        thumbD.draw(canvas);
        /*draw thumb -----------------------------------------------------------------------------*/
        thumbRect.left = (thumbRect.right = (thumbWidth / 2) + progressRight) - thumbWidth;
        thumbD.setBounds(thumbRect);
        thumbD.draw(canvas);
    }

    @Override public final boolean onTouchEvent(MotionEvent event) {
        // Keeps parent views such as scrolling containers from intercepting the rest of this
        // gesture.
        getParent().requestDisallowInterceptTouchEvent(true);

        final int trackLeft = getPaddingLeft();
        final int trackRight = viewWidth - getPaddingRight();
        final int available = trackRight - trackLeft;
        float touchX = Math.max(event.getX() - trackLeft, 0);
        // Clamps the touch to the track and converts it to a value. For example, x 250 with left
        // padding 50 on a 400 px track and max 100 gives 200/400*100 = 50.
        float touchedPercentage = (Math.min(touchX, available) / (float) available) * ((float) max);
        float middle = (float) (secondProgress + progress) / 2;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The thumb is picked by comparing with the midpoint of the two values. For example,
            // 20 and 80 give 50, so a touch at 30 moves the lower thumb.
            draggingMin = touchedPercentage < middle;
        }
        if (draggingMin) {
            // The lower value stays at least 5 below the upper one, and in the other branch the
            // upper value stays at least 5 above the lower.
            setProgress(Math.min(touchedPercentage, secondProgress - 5));
        } else {
            setSecondProgress(Math.max(touchedPercentage, progress + 5));
        }
        // Without a listener the touch is still consumed.
        if (sliderListener == null) return true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                sliderListener.onStartTrackingTouch(this);
                // The down event reports values at once, since the chosen thumb has already jumped
                // to the touch point.
                sliderListener.onProgressChanged(this, (long) progress, (long) secondProgress);
                break;
            case MotionEvent.ACTION_UP:
                sliderListener.onStopTrackingTouch(this);
                break;
            case MotionEvent.ACTION_MOVE:
                sliderListener.onProgressChanged(this, (long) progress, (long) secondProgress);
                break;
            default:
        }
        return true;
    }

    public interface OnSliderChangeListener {

        void onStartTrackingTouch(RangeSlider seekBar);

        /**
         * Notification that the progress level has changed.
         *
         * @param seekBar        The slider whose progress has changed
         * @param progress       The current lower progress level
         * @param secondProgress The current upper progress level
         * @see RangeSlider#setMax(long)
         */
        void onProgressChanged(RangeSlider seekBar, long progress, long secondProgress);

        void onStopTrackingTouch(RangeSlider seekBar);
    }
}
