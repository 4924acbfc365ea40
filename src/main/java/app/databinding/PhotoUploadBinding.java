/*
 * Binds a photo upload layout rooted at a ConstraintLayout. mapBindings fills eight slots from
 * seven ids, and slot 2 (iv_head) is passed to PictureBaseBinding as pictureView. The dirty-flag
 * cycle has three steps: invalidateAll() sets 0x1, hasPendingBindings() reports it, and
 * executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

public final class PhotoUploadBinding extends PictureBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.js.ll.R.id.tv_title, 1);
        sViewsWithIds.put(com.js.ll.R.id.iv_head, 2);
        sViewsWithIds.put(com.js.ll.R.id.tv_upload_photo, 3);
        sViewsWithIds.put(com.js.ll.R.id.iv_example_error1, 4);
        sViewsWithIds.put(com.js.ll.R.id.iv_example_error2, 5);
        sViewsWithIds.put(com.js.ll.R.id.iv_example_error3, 6);
        sViewsWithIds.put(com.js.ll.R.id.bt_real_people, 7);
    }
    public long mDirtyFlags = -1L;

    public PhotoUploadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven ids occupy slots 1 to 7, plus slot 0 for the root, so the array size is 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private PhotoUploadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casting slot 2 to PictureView throws ClassCastException if iv_head changes type in the
        // layout.
        super(bindingComponent, root, (PictureView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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

    /**
     * The layout declares no variables, so every id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
