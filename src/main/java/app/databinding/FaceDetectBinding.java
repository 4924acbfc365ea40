/*
 * Declares fields for a liveness-check layout and fills each one from the constructor for
 * subclasses to use. The three step views come as ViewStubProxy, so their content exists only once
 * each stub is inflated.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.netease.nis.alivedetected.NISCameraPreview;

/**
 * Face check screen: camera preview, face image, hint and status text, and three step views of
 * type ViewStubProxy.
 */
public abstract class FaceDetectBinding extends ViewDataBinding {
    public final ImageView faceImage;
    public final NISCameraPreview cameraPreview;
    public final TextView hintText;
    /**
     * A ViewStubProxy wraps a ViewStub, and its inflated view is absent until the stub is
     * inflated, so callers check isInflated before using it.
     */
    public final androidx.databinding.ViewStubProxy stepOne;
    public final androidx.databinding.ViewStubProxy stepTwo;
    public final androidx.databinding.ViewStubProxy stepThree;
    public final TextView statusText;

    /**
     * The parameter order puts statusText before the step proxies, unlike the field order; callers
     * must follow the parameters.
     */
    public FaceDetectBinding(final Object component, final View root, final ImageView faceImage, final NISCameraPreview cameraPreview, final TextView hintText, final TextView statusText, final androidx.databinding.ViewStubProxy stepOne, final androidx.databinding.ViewStubProxy stepTwo, final androidx.databinding.ViewStubProxy stepThree) {
        super(component, root, 0);
        this.faceImage = faceImage;
        this.cameraPreview = cameraPreview;
        this.hintText = hintText;
        this.statusText = statusText;
        this.stepOne = stepOne;
        this.stepTwo = stepTwo;
        this.stepThree = stepThree;
    }
}
