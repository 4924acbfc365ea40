// Stand-in for the camera preview's frame callback (see PreviewHolder): each preview frame that the
// camera delivers asks the holder's GL surface to draw again.
package preview;

import android.hardware.Camera;

import camera.CameraController;

public final class PreviewCallback implements Camera.PreviewCallback {

    private final PreviewHolder holder;

    public PreviewCallback(PreviewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        CameraController controller = holder.controller;
        if (controller != null && controller.isRunning) {
            controller.glSurfaceView.requestRender();
        }
    }
}
