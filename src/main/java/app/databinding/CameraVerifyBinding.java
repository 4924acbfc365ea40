/*
 * Binds a layout with a NISCameraPreview, an image, two text views and three step ViewStubs to the
 * FaceDetectBinding superclass. The public constructor gathers the views into one array through
 * mapBindings, and the private constructor hands them up, wrapping the stubs in ViewStubProxy
 * objects. One dirty flag tracks pending work. invalidateAll sets it and requests a rebind, and
 * executeBindings clears it and then runs the bindings of whichever step stubs have been inflated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

import com.js.ll.R;
import com.netease.nis.alivedetected.NISCameraPreview;

public final class CameraVerifyBinding extends FaceDetectBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root layout, so the count passed below is 8, for slots 0 to 7.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.surface_view, 1);
        sViewsWithIds.put(R.id.tv_tip, 2);
        sViewsWithIds.put(R.id.gif_action, 3);
        sViewsWithIds.put(R.id.tv_step_1, 4);
        sViewsWithIds.put(R.id.vs_step_2, 5);
        sViewsWithIds.put(R.id.vs_step_3, 6);
        sViewsWithIds.put(R.id.vs_step_4, 7);
    }

    /**
     * invalidateAll overwrites the -1 before the constructor returns, so a new binding starts with flags equal
     * to 1.
     */
    public long mDirtyFlags = -1L;

    public CameraVerifyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private CameraVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three ViewStubs are wrapped in ViewStubProxy objects rather than passed as views.
        super(bindingComponent, root, (ImageView) bindings[3]
                , (NISCameraPreview) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , new ViewStubProxy((ViewStub) bindings[5])
                , new ViewStubProxy((ViewStub) bindings[6])
                , new ViewStubProxy((ViewStub) bindings[7]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        // All three wrappers receive this binding before invalidateAll runs as the last constructor step.
        stepOne.setContainingBinding(this);
        stepTwo.setContainingBinding(this);
        stepThree.setContainingBinding(this);
        // Stores this binding on the root under the R.id.dataBinding key, a tag slot separate from
        // the plain tag cleared above.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the stub bindings below run, so hasPendingBindings
            // already reports false while they are running.
            mDirtyFlags = 0;
        }
        // Only stubs that have already been inflated carry a binding.
        ViewDataBinding stepOneBinding = stepOne.getBinding();
        if (stepOneBinding != null) {
            // Runs the inflated stub's own pending bindings as part of this pass.
            executeBindingsOn(stepOneBinding);
        }
        ViewDataBinding stepTwoBinding = stepTwo.getBinding();
        if (stepTwoBinding != null) {
            executeBindingsOn(stepTwoBinding);
        }
        ViewDataBinding stepThreeBinding = stepThree.getBinding();
        if (stepThreeBinding != null) {
            executeBindingsOn(stepThreeBinding);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the next executeBindings, because invalidateAll leaves
            // the flag at 1.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id, so callers learn that no variable was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
