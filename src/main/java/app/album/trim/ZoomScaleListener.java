package app.album.trim;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.ScaleGestureDetector;

import com.example.album.view.ZoomImageView;

/**
 * Scale gesture-detector listener for the zoom image view: on scale,
 * post-scales the view's draw matrix around the corrected focus point and
 * applies it to the image view.
 */
public final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final ZoomImageView zoomView;

    public ZoomScaleListener(ZoomImageView zoomView) {
        this.zoomView = zoomView;
    }

    @Override
    public boolean onScale(final ScaleGestureDetector detector) {
        ZoomImageView view = zoomView;
        // Any pinch ends edge tracking and cancels a drag-to-dismiss, restoring dismiss progress
        // to 1.
        view.verticalEdge = false;
        boolean hadDismiss = view.dragging;
        if (hadDismiss) {
            view.notifyDismissing(1f, false);
            view.dragging = false;
        }
        float mScaleFactor = detector.getScaleFactor();
        // Returning true marks the event consumed, so the detector measures the next factor from
        // here.
        if (mScaleFactor == 1f) return true;
        // Limits allow overshoot: max 4 and min 1 give 6 and 0.75.
        final float bigger = view.maxScale * 1.5f, smaller = view.minScale * 0.75f;
        float currentScale = ZoomImageView.scaleOf(view);
        // only keep zooming while within 1.5x the max scale / 0.75x the min scale
        if ((mScaleFactor > 1f && currentScale < bigger) || (mScaleFactor < 1f && currentScale > smaller)) {
            PointF pivot = new PointF(detector.getFocusX(), detector.getFocusY());
            float tarScale = currentScale * mScaleFactor;
            if (currentScale != tarScale) {
                float scale = tarScale / currentScale;
                // 输出的缩放焦点 (x,y)
                float scaleFx = view.computeFocusCorrection(pivot.x, scale, 0);
                float scaleFy = view.computeFocusCorrection(pivot.y, scale, 1);
                pivot.set(scaleFx, scaleFy);
            }
            view.scaleFocus = pivot;
            Matrix accumulated = view.drawMatrix;
            // postScale composes with the stored matrix, so successive events multiply; the whole
            // matrix is then re-applied.
            accumulated.postScale(mScaleFactor, mScaleFactor, pivot.x, pivot.y);
            view.setImageMatrix(accumulated);
        }
        return true;
    }
}
