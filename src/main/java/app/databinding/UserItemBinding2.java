/*
 * Binds a ConstraintLayout with five ID'd views and hands four of them to UserItemBaseBinding: the
 * avatar, the id text, the name text and the VIP level view. It binds no expressions.
 * invalidateAll sets 0x1 and requests a pass, executeBindings clears it, and hasPendingBindings
 * reports any bit that is left over.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.js.ll.R;
import com.js.ll.component.view.PictureView;
import com.js.ll.component.view.VipLevelLayout;

public final class UserItemBinding2 extends UserItemBaseBinding {
    /**
     * bt_remove at slot 5 is located but is not passed to the base class.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.iv_head, 1);
        viewIndexMap.put(R.id.tv_name, 2);
        viewIndexMap.put(R.id.vip_level_layout, 3);
        viewIndexMap.put(R.id.tv_id, 4);
        viewIndexMap.put(R.id.bt_remove, 5);
    }

    public UserItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexMap));
    }

    private UserItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor: slot 1 first, then slot 4 before slot 2, then
        // slot 3.
        super(bindingComponent, root, (PictureView) bindings[1], (TextView) bindings[4], (TextView) bindings[2],
                (VipLevelLayout) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaching the binding to the root lets the library look it up from that view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
            // Replaces the flags with the one bit this class uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
