/*
 * Connects a layout's time text, picture, content container, content text and flow helper to their
 * base-class fields; no variables are bound. The constructor maps the views into a 6-slot array,
 * clears the root's tag and registers itself on the root before invalidateAll() marks it dirty.
 * executeBindings() only clears the flag, so hasPendingBindings() is true only between an
 * invalidation and the next pass.
 */
package app.databinding;

import android.view.View;

@SuppressWarnings("unchecked")
public final class MessageItemBindingImpl extends FlowPictureBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.js.ll.R.id.tv_time, 1);
        sViewsWithIds.put(com.js.ll.R.id.iv_head, 2);
        sViewsWithIds.put(com.js.ll.R.id.ll_content, 3);
        sViewsWithIds.put(com.js.ll.R.id.tv_content, 4);
        sViewsWithIds.put(com.js.ll.R.id.flow_menu, 5);
    }
    public long dirtyFlags = -1L;

    public MessageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, plus the five id entries at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private MessageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots arrive in the base constructor's parameter order (5, 2, 3, 4, 1). Each cast
        // must match the view in that slot.
        super(bindingComponent, root
            , (androidx.constraintlayout.helper.widget.Flow) bindings[5]
            , (com.js.ll.component.view.PictureView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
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
        // Returns false for every id, since there is no variable to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
