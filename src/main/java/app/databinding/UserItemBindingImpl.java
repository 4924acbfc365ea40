/*
 * Binds a layout's iv_head picture and tv_nickname text to PictureTextBinding3 without binding
 * variables. The constructor collects the views into a 3-slot array, clears the root's tag, stores
 * the binding on the root under the dataBinding key and invalidates. After that, executeBindings()
 * only clears the dirty bit.
 */
package app.databinding;

import android.view.View;

@SuppressWarnings("unchecked")
public final class UserItemBindingImpl extends PictureTextBinding3  {

    /**
     * iv_head and tv_nickname take slots 1 and 2; slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.js.ll.R.id.iv_head, 1);
        sViewsWithIds.put(com.js.ll.R.id.tv_nickname, 2);
    }
    public long dirtyFlags = -1L;

    public UserItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private UserItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.js.ll.component.view.PictureView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root is kept only in this local so its tag can be cleared; it is not passed to the
        // base class.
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
        // Reads the flags under the same lock that invalidateAll() and executeBindings() write
        // them under.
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
