/*
 * Connects a layout's picture, text and photo views to their base-class fields without binding any
 * variables. The constructor fills a 4-slot array, clears the root's tag and registers itself on
 * the root. invalidateAll() then sets the one dirty bit, which executeBindings() clears under the
 * same lock.
 */
package app.databinding;

import android.view.View;

@SuppressWarnings("unchecked")
public final class GiftItemBindingImpl extends PhotoPictureBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.js.ll.R.id.iv_head, 1);
        sViewsWithIds.put(com.js.ll.R.id.tv_content, 2);
        sViewsWithIds.put(com.js.ll.R.id.iv_gift, 3);
    }
    public long dirtyFlags = -1L;

    public GiftItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private GiftItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (the PhotoView) is passed first because the arguments follow the base
        // constructor's parameters, not the slot order.
        super(bindingComponent, root
            , (com.js.ll.component.view.PhotoView) bindings[3]
            , (com.js.ll.component.view.PictureView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        androidx.constraintlayout.widget.ConstraintLayout view0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has finished reading the layout's tags.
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
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
