/*
 * Binds a layout with a photo view and a QR code image to PhotoQrBinding, with no variables.
 * Construction maps the views into a 3-slot array, clears the root's tag, stores the binding on
 * the root and invalidates. executeBindings() only resets the dirty bit.
 */
package app.databinding;

import android.view.View;

@SuppressWarnings("unchecked")
public final class PhotoQrBindingImpl extends PhotoQrBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.js.ll.R.id.iv_photo, 1);
        sViewsWithIds.put(com.js.ll.R.id.iv_qrcode, 2);
    }
    public long dirtyFlags = -1L;

    public PhotoQrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, iv_photo at 1 and iv_qrcode at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private PhotoQrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.js.ll.component.view.PhotoView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Slot 0 is the root view, held only long enough to clear its tag.
        androidx.constraintlayout.widget.ConstraintLayout view0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        view0.setTag(null);
        root.setTag(com.js.ll.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Locks on this, as invalidateAll() and hasPendingBindings() do, so the reset cannot
        // interleave with a new invalidation.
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
