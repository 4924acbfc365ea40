/*
 * Binds a user card: a root ConstraintLayout at slot 0 and ten views at slots 1 to 10. These are
 * the avatar, several icons, the name, age-height and signature texts and a VIP level layout,
 * handed to VipUserBinding in that class's parameter order. There are no variables, so the rebind
 * cycle is flag bookkeeping: the constructor sets -1, invalidateAll narrows the flags to bit 1 and
 * requests a rebind, and executeBindings clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.js.ll.R;
import com.js.ll.component.view.PictureView;
import com.js.ll.component.view.VipLevelLayout;

public final class UserCardBinding extends VipUserBinding {
    /**
     * Holds 0 until the constructor sets -1 after super returns.
     */
    public long mDirtyFlags;
    public static final SparseIntArray viewIndexes;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        viewIndexes = new SparseIntArray();
        UserCardBinding.viewIndexes.put(R.id.iv_head, 1);
        UserCardBinding.viewIndexes.put(R.id.iv_real_people, 2);
        UserCardBinding.viewIndexes.put(R.id.iv_online, 3);
        UserCardBinding.viewIndexes.put(R.id.tv_name, 4);
        UserCardBinding.viewIndexes.put(R.id.vip_level_layout, 5);
        UserCardBinding.viewIndexes.put(R.id.iv_real_name, 6);
        UserCardBinding.viewIndexes.put(R.id.iv_online1, 7);
        UserCardBinding.viewIndexes.put(R.id.tv_age_height, 8);
        UserCardBinding.viewIndexes.put(R.id.tv_signature, 9);
        // The highest index, 10, plus root slot 0 gives the 11 passed to mapBindings.
        UserCardBinding.viewIndexes.put(R.id.iv_accost, 10);
    }

    public UserCardBinding(final androidx.databinding.DataBindingComponent component, final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, null, UserCardBinding.viewIndexes));
    }

    private UserCardBinding(final androidx.databinding.DataBindingComponent component, final View root, final Object[] bindings) {
        // The order differs from the slots: slot 10 (iv_accost) is the first view argument, and
        // slot 5 (the VIP layout) is the last. Each cast must match the view at its slot.
        super(component, root, (ImageView)bindings[10], (PictureView)bindings[1], (ImageView)bindings[3], (ImageView)bindings[7], (ImageView)bindings[6], (ImageView)bindings[2], (TextView)bindings[8], (TextView)bindings[4], (TextView)bindings[9], (VipLevelLayout)bindings[5]);
        // -1 marks everything dirty before invalidateAll narrows the flags.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        // Requests the first binding pass.
        this.invalidateAll();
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
