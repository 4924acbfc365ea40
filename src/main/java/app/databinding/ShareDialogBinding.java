/*
 * Binds a share dialog layout rooted at a ConstraintLayout with three id-mapped TextViews,
 * tv_copy_link, tv_wx_friend and tv_wx_moment, which go to ThreeViewBaseBinding in slot order 1,
 * 2, 3. No expressions are bound: invalidateAll() sets 0x1 and schedules a rebind,
 * hasPendingBindings() reports it, and executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ShareDialogBinding extends ThreeViewBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.js.ll.R.id.tv_copy_link, 1);
        sViewsWithIds.put(com.js.ll.R.id.tv_wx_friend, 2);
        sViewsWithIds.put(com.js.ll.R.id.tv_wx_moment, 3);
    }
    /**
     * Starts as -1 so every bit counts as pending before the constructor narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ShareDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ShareDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in ascending order, so reordering sViewsWithIds changes which TextView
        // lands in each superclass parameter.
        super(bindingComponent, root, (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]);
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
