// Stand-in for a camera preview screen's holder (a camera device and its GL preview cannot run
// here). androidx.activity.g_2 kind 5 sizes its surface to 9:16 inside the container, builds the
// CameraController on it, opens the camera and starts the sensor helper; this class only holds
// what that step reads and writes.
package preview;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.ViewGroup;

import camera.CameraController;
import sensor.SensorHelper;

public final class PreviewHolder {

    public final Context context;

    public final ViewGroup container;

    public final GLSurfaceView surfaceView;

    /** Handed on to the CameraController unread; the stand-in keeps no frame settings. */
    public Object frameConfig;

    public Object cameraConfig;

    public Object sizeCallback;

    public Object settings;

    public CameraController controller;

    public SensorHelper sensorHelper;

    public PreviewHolder(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
        this.surfaceView = new GLSurfaceView(context);
    }
}
