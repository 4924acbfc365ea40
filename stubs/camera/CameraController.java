// Stand-in for the camera preview's controller (see preview.PreviewHolder): it owns the camera
// helper and the GL surface the preview draws on. When the surface is created it starts the opened
// camera's preview into a GL texture; the surface only clears itself, no camera frame is drawn.
package camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;

import java.io.IOException;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import hardware.CameraHelper;

public final class CameraController {

    /** A capture trigger; triggerAction runs when it fires. */
    public static final class Trigger {
        private Runnable triggerAction;

        public Runnable getTriggerAction() {
            return triggerAction;
        }

        public void setTriggerAction(Runnable triggerAction) {
            this.triggerAction = triggerAction;
        }
    }

    public final Context context;

    public final GLSurfaceView glSurfaceView;

    public final Object frameConfig;

    public final Object cameraConfig;

    public final Object sizeCallback;

    public final Object settings;

    public final CameraHelper cameraHelper = new CameraHelper();

    public final Trigger triggerOne = new Trigger();

    public final Trigger triggerTwo = new Trigger();

    public Handler handler;

    public PreviewState previewState = new PreviewState();

    public int cameraId = 1;

    public boolean isRunning;

    public boolean active;

    public boolean ready;

    public boolean stopped = true;

    public boolean capturing;

    public boolean switching;

    public CameraController(Context context, GLSurfaceView glSurfaceView, Object frameConfig, Object cameraConfig, Object sizeCallback, Object settings) {
        this.context = context;
        this.glSurfaceView = glSurfaceView;
        this.frameConfig = frameConfig;
        this.cameraConfig = cameraConfig;
        this.sizeCallback = sizeCallback;
        this.settings = settings;
        glSurfaceView.setEGLContextClientVersion(2);
        glSurfaceView.setRenderer(new GLSurfaceView.Renderer() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                startCameraPreview();
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
                gl.glViewport(0, 0, width, height);
            }

            @Override
            public void onDrawFrame(GL10 gl) {
                gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
                previewState.frames++;
            }
        });
        glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    /** The camera's preview texture while the preview runs. */
    public SurfaceTexture surfaceTexture;

    /** Starts the opened camera's preview into a new GL texture; without an open camera, nothing. */
    private void startCameraPreview() {
        Camera camera = cameraHelper.camera;
        if (camera == null) {
            return;
        }
        int[] texture = new int[1];
        GLES20.glGenTextures(1, texture, 0);
        surfaceTexture = new SurfaceTexture(texture[0]);
        try {
            camera.setPreviewTexture(surfaceTexture);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

    /** An active controller draws continuously; an inactive one only when a frame asks. */
    public void setActive(boolean active) {
        this.active = active;
        glSurfaceView.setRenderMode(active ? GLSurfaceView.RENDERMODE_CONTINUOUSLY : GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }
}
