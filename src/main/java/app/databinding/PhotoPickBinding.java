/*
 * Binds a photo picker layout whose root is a ScrollView, holding a photo view at slot 1 and a
 * camera view at slot 2. The public constructor sizes the mapped array at 3 and passes it to the
 * private one, which hands both views to the base class. No variables are bound, so one dirty flag
 * is the whole state: construction and invalidateAll set it and schedule a rebind, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

public final class PhotoPickBinding extends PhotoCameraBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    // Binding index of each view with an id in the layout
    static {
        sViewsWithIds.put(com.js.ll.R.id.iv_photo, 1);
        sViewsWithIds.put(com.js.ll.R.id.iv_camera, 2);
    }

    public PhotoPickBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PhotoPickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the camera before the photo, so slot 2 is passed before slot
        // 1.
        super(bindingComponent, root, (ImageView) bindings[2], (PictureView) bindings[1]);
        ((ScrollView) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the binding be found again from the view.
        root.setTag(com.js.ll.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
