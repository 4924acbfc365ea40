/*
 * Connects a layout that has no variables to its views. The constructor gathers the inflated views
 * into an array, hands two text views to the base class and stores itself on the root. With
 * nothing to bind, the only state is a dirty bit: invalidateAll() sets it and executeBindings()
 * clears it.
 */
package app.databinding;

import android.view.View;

@SuppressWarnings("unchecked")
public final class CheckingDialogBindingImpl extends TwoTextBinding2  {

    /**
     * Maps view ids to array slots for mapBindings. The slots run from 1 to 3 because slot 0 holds
     * the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.js.ll.R.id.tv_content, 1);
        sViewsWithIds.put(com.js.ll.R.id.tv_checking, 2);
        sViewsWithIds.put(com.js.ll.R.id.iv_close, 3);
    }
    public long dirtyFlags = -1L;

    public CheckingDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private CheckingDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 comes before slot 1 because the arguments follow the base constructor's
        // parameters, not the slot numbers. A cast that does not match the view in its slot throws
        // ClassCastException.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        androidx.constraintlayout.widget.ConstraintLayout view0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        view0.setTag(null);
        root.setTag(com.js.ll.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
