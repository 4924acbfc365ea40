/*
 * LinearLayoutManager that always reports vertical scrolling as unavailable, so a RecyclerView
 * using it lays items out in a line but does not scroll them vertically.
 */
package com.js.ll.component.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class NoScrollLinearLayoutManager extends LinearLayoutManager {
    public NoScrollLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
