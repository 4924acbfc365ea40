// Stand-in for NetEase (Yidun) liveness detection: the camera preview the detector draws into. No
// camera is opened here, so it is a plain SurfaceView.
package com.netease.nis.alivedetected

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView

class NISCameraPreview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SurfaceView(context, attrs)
