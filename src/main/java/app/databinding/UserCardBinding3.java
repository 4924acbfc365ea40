/*
 * Binds a user card layout of six views found by id, including a follow button and a
 * VipLevelLayout, to the inherited fields; no variables are bound. The constructor fills 7 slots,
 * clears the root's tag, registers itself on the root and requests a pass. That pass only resets
 * dirtyFlags to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;
import com.js.ll.component.view.VipLevelLayout;

public final class UserCardBinding3 extends VipProfileBinding {

    // Maps layout view ids to their slots in the bindings array
    public static final SparseIntArray VIEW_IDS;
    static {
        // The root is slot 0 and these six ids fill slots 1 to 6, giving 7 slots.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.js.ll.R.id.iv_head, 1);
        VIEW_IDS.put(com.js.ll.R.id.iv_online, 2);
        VIEW_IDS.put(com.js.ll.R.id.tv_name, 3);
        VIEW_IDS.put(com.js.ll.R.id.vip_level_layout, 4);
        VIEW_IDS.put(com.js.ll.R.id.tv_id, 5);
        VIEW_IDS.put(com.js.ll.R.id.bt_follow, 6);
    }

    /**
     * Every bit stays set until the constructor's invalidateAll stores 0x1.
     */
    public long dirtyFlags = -1L;

    public UserCardBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }
    private UserCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The follow button in slot 6 comes first because the parent's parameters start with the
        // button, not in slot order.
        super(bindingComponent, root
            , (Button) bindings[6]
            , (PictureView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (VipLevelLayout) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding under the dataBinding key on the root view.
        root.setTag(com.js.ll.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Nothing is bound, so a pass only marks the binding clean.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Sets one pending bit and schedules the pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
