/*
 * Binds a photo layout rooted at a ConstraintLayout with one id-mapped view, iv_photo, which is
 * passed as a PictureView to PictureBinding2. The constructor clears the root's plain tag, stores
 * itself under the dataBinding key and calls invalidateAll(), which sets flag 0x1 and schedules a
 * rebind; executeBindings() only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

public final class PhotoBinding extends PictureBinding2 {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.js.ll.R.id.iv_photo, 1);
    }
    public long mDirtyFlags = -1L;

    public PhotoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 2 covers slot 0 for the root and slot 1 for iv_photo; adding an id to
        // sViewsWithIds requires raising it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private PhotoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (PictureView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The keyed tag is separate from the plain tag cleared just above, so clearing one leaves
        // the other in place.
        root.setTag(com.js.ll.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
