/*
 * Binds a layout to the UserInfoBinding superclass: ten views are mapped by id into slots 1 to 10,
 * and all of them are passed up. The root in slot 0 only has its tag cleared. The binding state is
 * one dirty flag that invalidateAll sets to 1 and executeBindings clears; no variables or observed
 * fields are handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.js.ll.R;
import com.js.ll.component.view.PictureView;
import com.js.ll.component.view.VipLevelLayout;

public final class UserProfileBinding extends UserInfoBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets a fixed slot. Adding one means raising the slot count of 11 in mapBindings
        // and passing the new slot to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.iv_real_people, 2);
        sViewsWithIds.put(R.id.iv_online, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.vip_level_layout, 5);
        sViewsWithIds.put(R.id.iv_real_name, 6);
        sViewsWithIds.put(R.id.iv_online1, 7);
        sViewsWithIds.put(R.id.tv_base_info, 8);
        sViewsWithIds.put(R.id.tv_signature, 9);
        sViewsWithIds.put(R.id.iv_accost, 10);
    }

    public long mDirtyFlags = -1L;

    public UserProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private UserProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, not slot order: slot 10 comes first, then 1,
        // 3, 7, 6, 2, 8, 4, 9 and 5. Each cast must match the widget type in the layout, or a
        // ClassCastException is thrown.
        super(bindingComponent, root, (ImageView) bindings[10]
                , (PictureView) bindings[1]
                , (ImageView) bindings[3]
                , (ImageView) bindings[7]
                , (ImageView) bindings[6]
                , (ImageView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (VipLevelLayout) bindings[5]
               );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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
