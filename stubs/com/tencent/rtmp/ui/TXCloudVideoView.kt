// Stand-in for Tencent LiteAV's TXCloudVideoView: the layouts only place it, so it is a plain
// FrameLayout.
package com.tencent.rtmp.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class TXCloudVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
