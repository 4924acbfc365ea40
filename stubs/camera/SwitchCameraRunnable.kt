// Stand-in for the beauty camera renderer's camera switch (see stubs/render/VideoRenderer.kt): on
// the GL thread the preview restarts on the camera that was opened.
package camera

import render.VideoRenderer

class SwitchCameraRunnable(private val camera: VideoRenderer.CameraRenderer, private val cameraId: Int) : Runnable {
    override fun run() {
        camera.cameraId = cameraId
        camera.switching = false
        camera.previewStarted = true
    }
}
