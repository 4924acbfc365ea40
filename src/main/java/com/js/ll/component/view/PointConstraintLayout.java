package com.js.ll.component.view;

import album.picker.CallbackDispatcher;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import adapter.DynamicAdapter;

import app.ui.DynamicDetailFragment;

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
                float rawX = ev.getRawX();
                float rawY = ev.getRawY();
                // the listener records the raw down position on the point of its target
                CallbackDispatcher dispatcher = (CallbackDispatcher) listener;
                int type = dispatcher.type;
                Object target = dispatcher.target;
                switch (type) {
                    case 8: {
                        DynamicAdapter dynamicAdapter = (DynamicAdapter) target;
                        Point point = dynamicAdapter.downPoint;
                        point.x = (int) rawX;
                        point.y = (int) rawY;
                        break;
                    }
                    default: {
                        DynamicDetailFragment fragment = (DynamicDetailFragment) target;
                        Point point = fragment.downPoint;
                        point.x = (int) rawX;
                        point.y = (int) rawY;
                        break;
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The interface has no methods; the position reaches its target only through the cast above.
     */
    public interface OnDownPointListener {
    }
}
