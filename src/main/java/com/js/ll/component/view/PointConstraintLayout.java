package com.js.ll.component.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * pointer 事件监听
 *
 */
public class PointConstraintLayout extends ConstraintLayout {
    public OnDownPointListener onDownPointListener;

    public PointConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDownPointListener(OnDownPointListener listener) {
        onDownPointListener = listener;
    }

    /**
     * Records the raw screen position of every ACTION_DOWN before children see it; the event is
     * still dispatched normally.
     */
    @Override public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            OnDownPointListener listener = onDownPointListener;
            if (listener != null) {
                // the listener records the raw down position on the point of its target
                listener.onDownPoint(new Point((int) ev.getRawX(), (int) ev.getRawY()));
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Hears where each touch goes down, in screen coordinates.
     */
    public interface OnDownPointListener {
        void onDownPoint(Point point);
    }
}
