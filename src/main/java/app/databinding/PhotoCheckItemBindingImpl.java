/*
 * Binds a photo list item layout to its abstract binding. Four view IDs map to slots 1 to 4, and
 * every mapped slot is passed to the superclass, in the order 2, 1, 3, 4. No variables are bound,
 * so invalidateAll sets one bit to mark a pending rebind and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

public final class PhotoCheckItemBindingImpl extends PhotoCheckItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots here must match the casts in the constructor: slot 1 is read as a PictureView,
        // slots 2 and 4 as TextViews, slot 3 as an ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.js.ll.R.id.iv_photo, 1);
        sViewsWithIds.put(com.js.ll.R.id.iv_head_icon, 2);
        sViewsWithIds.put(com.js.ll.R.id.iv_self, 3);
        sViewsWithIds.put(com.js.ll.R.id.tv_checking, 4);
    }

    public PhotoCheckItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root container at 0 and the four listed views at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private PhotoCheckItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (PictureView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding return this binding for the root view.
        root.setTag(com.js.ll.R.id.dataBinding, this);
        // Called last, so construction finishes with a rebind scheduled.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clears under the same lock used by invalidateAll, so hasPendingBindings returns false
        // after this pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit starts set until the constructor's invalidateAll replaces the value with 0x1.
     */
    public long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
