// Stand-in for the camera preview's device helper (see preview.PreviewHolder): it opens a camera
// through the platform Camera API and hands its preview frames to callback.
package hardware;

import android.hardware.Camera;

public final class CameraHelper {

    public Camera camera;

    public Camera.PreviewCallback callback;

    /** Opens camera cameraId; false when the device refuses it. */
    public boolean openCamera(int cameraId) {
        try {
            Camera opened = Camera.open(cameraId);
            if (opened == null) {
                return false;
            }
            opened.setPreviewCallback(callback);
            camera = opened;
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
