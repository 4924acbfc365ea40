/*
 * Binds a user profile layout rooted at a ConstraintLayout to ProfileBaseBinding. mapBindings
 * fills thirteen slots from twelve ids, and the private constructor passes eleven of them in the
 * superclass's argument order, then clears the root's plain tag and registers itself under the
 * dataBinding key. The layout binds no expressions, so the flag methods only record and clear a
 * requested rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class UserProfileBinding2 extends ProfileBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.js.ll.R.id.tv_auth_status, 1);
        sViewsWithIds.put(com.js.ll.R.id.iv_real_people, 2);
        sViewsWithIds.put(com.js.ll.R.id.iv_real_name, 3);
        sViewsWithIds.put(com.js.ll.R.id.iv_online, 4);
        sViewsWithIds.put(com.js.ll.R.id.tv_signature_title, 5);
        sViewsWithIds.put(com.js.ll.R.id.tv_signature, 6);
        sViewsWithIds.put(com.js.ll.R.id.tv_base_info, 7);
        sViewsWithIds.put(com.js.ll.R.id.tv_age, 8);
        sViewsWithIds.put(com.js.ll.R.id.tv_height, 9);
        sViewsWithIds.put(com.js.ll.R.id.tv_professional, 10);
        sViewsWithIds.put(com.js.ll.R.id.tv_photo, 11);
        sViewsWithIds.put(com.js.ll.R.id.recycler_view, 12);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll() narrows it to 0x1, the only flag this
     * binding uses.
     */
    public long mDirtyFlags = -1L;

    public UserProfileBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 13 is slot 0 for the root plus slots 1 to 12 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private UserProfileBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: slot 4 (iv_online) becomes onlineView, slot 12
        // (recycler_view) albumList, slot 1 (tv_auth_status) authLayout and slot 11 (tv_photo)
        // albumTitle. Editing sViewsWithIds without updating these indices would cast the wrong
        // views or throw ClassCastException.
        super(bindingComponent, root, 
        (ImageView) bindings[4], 
        (ImageView) bindings[3], 
        (ImageView) bindings[2], 

        (RecyclerView) bindings[12], 
        (TextView) bindings[8], 
        (TextView) bindings[1], 
        (TextView) bindings[9], 
        (TextView) bindings[11], 
        (TextView) bindings[10], 
        (TextView) bindings[6], 

        (TextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.js.ll.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Only resets the flags; no view property is written here.
     */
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
     * Refuses every variable id.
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
