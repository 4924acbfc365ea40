/*
 * Binds a layout rooted at a ConstraintLayout through mapBindings and registers itself on the root
 * under the dataBinding key, passing only the binding component and the root to PlainBinding3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binds tv_title, tv_optional_num and flow by index only; none of them is handed to PlainBinding3,
 * and nothing in this layout is bound to an expression, so executeBindings() only clears flags.
 */
public final class TitleFlowBinding extends PlainBinding3 {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.js.ll.R.id.tv_title, 1);
        sViewsWithIds.put(com.js.ll.R.id.tv_optional_num, 2);
        sViewsWithIds.put(com.js.ll.R.id.flow, 3);
    }
    public long mDirtyFlags = -1L;

    public TitleFlowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three ids occupy slots 1 to 3, so the array has four entries; it is a local of the
        // private constructor and is not kept after that constructor returns.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TitleFlowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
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

    /**
     * Reports true between invalidateAll() and the next executeBindings(), since nothing else sets
     * a flag.
     */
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
