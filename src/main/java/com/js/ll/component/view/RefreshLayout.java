/*
 * SwipeRefreshLayout preset with the accent colour for its spinner and a pull-down end target of
 * 80 dp, converted by DpUtil, with the spinner scaling as it is pulled.
 */
package com.js.ll.component.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.js.ll.R;

import app.util.DpUtil;

public class RefreshLayout extends SwipeRefreshLayout
{
    public RefreshLayout (Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setColorSchemeResources(R.color.color_accent);
        setProgressViewEndTarget(true, DpUtil.dpToPx(80f));
    }
}
