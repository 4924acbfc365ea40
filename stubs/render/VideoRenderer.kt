// Stand-in for the beauty camera renderer (camera capture drawn through the effect SDK's GL
// renderer), which is a device and a renderer that cannot run here. It puts a plain surface into the
// layout, keeps the camera state that the call screen switches and the beauty levels it sets, and
// reports start and stop to its callbacks; it captures no frames.
package render

import android.content.Context
import android.opengl.GLSurfaceView
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class VideoRenderer(private val context: Context?) {

    /** The call screen's callback. */
    interface Callback {
        fun onCaptureStopped()
        fun onFrameAvailable(width: Int, height: Int, data: ByteArray?)
        fun onCameraStat()
    }

    /** The float window's callback. */
    interface FrameCallback {
        fun onStart()
        fun onFrame(width: Int, height: Int, data: ByteArray)
        fun onStop()
    }

    /** The camera the preview opened; a camera switch works on it. */
    class CameraRenderer(val glSurfaceView: GLSurfaceView) {
        @JvmField var hasFrame = false
        @JvmField val bufferIndexes = IntArray(2)
        @JvmField val frameBuffers = arrayOfNulls<ByteArray>(2)
        @JvmField var needsReset = false
        @JvmField var cameraId = 1
        @JvmField var switching = false
        @JvmField var previewStarted = false
        @JvmField val mainHandler = Handler(Looper.getMainLooper())
        @JvmField val cameraProxy = CameraProxy(this)
    }

    /** Opens a camera by id; [error] tells whether the last open failed. */
    class CameraProxy(private val camera: CameraRenderer) {
        @JvmField var error = false

        fun openCamera(cameraId: Int) {
            error = cameraId !in 0..1
            if (!error) camera.cameraId = cameraId
        }
    }

    var callback: Callback? = null
    var frameCallback: FrameCallback? = null
    var cameraRenderer: CameraRenderer? = null
        private set

    /** The beauty levels by type, 0 to 1. */
    val composerLevels = HashMap<Int, Float>()

    fun attachTo(layout: ViewGroup) {
        val surface = GLSurfaceView(context ?: layout.context)
        surface.setEGLContextClientVersion(2)
        surface.setRenderer(object : GLSurfaceView.Renderer {
            override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) = Unit
            override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) = Unit
            override fun onDrawFrame(gl: GL10?) {
                gl?.glClear(GL10.GL_COLOR_BUFFER_BIT)
            }
        })
        layout.addView(surface, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        cameraRenderer = CameraRenderer(surface)
    }

    /** Opens the camera and starts the preview. */
    fun start() {
        val camera = cameraRenderer ?: return
        camera.previewStarted = true
        callback?.onCameraStat()
        frameCallback?.onStart()
    }

    fun onPause() {
        cameraRenderer?.previewStarted = false
    }

    fun onDestroy() {
        val camera = cameraRenderer ?: return
        cameraRenderer = null
        (camera.glSurfaceView.parent as? ViewGroup)?.removeView(camera.glSurfaceView)
        callback?.onCaptureStopped()
        frameCallback?.onStop()
    }

    fun updateComposerNode(type: Int, value: Float) {
        composerLevels[type] = value
    }
}
