/*
 * Connects a layout's et_name and et_card_no fields and its bt_next_step button to the base class
 * without binding variables. The constructor maps them into a 4-slot array, registers itself on
 * the root and calls invalidateAll(). The next executeBindings() clears the dirty bit that call
 * sets.
 */
package app.databinding;

import android.view.View;

@SuppressWarnings("unchecked")
public final class NextStepFormBindingImpl extends InputFormBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.js.ll.R.id.et_name, 1);
        sViewsWithIds.put(com.js.ll.R.id.et_card_no, 2);
        sViewsWithIds.put(com.js.ll.R.id.bt_next_step, 3);
    }
    public long dirtyFlags = -1L;

    public NextStepFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private NextStepFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is button, card field, name field (slots 3, 2, 1). It matches the base
        // constructor's parameters rather than the slot numbers.
        super(bindingComponent, root
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        androidx.constraintlayout.widget.ConstraintLayout view0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        view0.setTag(null);
        // Lets the binding be fetched back from the root view through the dataBinding tag key.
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
            // Any nonzero value marks work as pending; 1 is the invalidate-all bit.
            dirtyFlags = 1;
        }
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since there is no variable to assign.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
