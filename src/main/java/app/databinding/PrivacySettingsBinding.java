/*
 * Binds a settings layout of five labelled switches under a ConstraintLayout root, with no data
 * variables. The constructor maps eleven slots and passes the five SwitchCompat views and one
 * label to the base binding. It then stores itself on the root and marks itself pending, and
 * executeBindings() only clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.js.ll.R;

public final class PrivacySettingsBinding extends SwitchSettingsBaseBinding {

    /**
     * Each label takes an odd slot and its switch the even slot after it, for example the location
     * label 1 and its switch 2, up to slot 10. Slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_location, 1);
        sViewsWithIds.put(R.id.sc_location, 2);
        sViewsWithIds.put(R.id.tv_receive_send_gift, 3);
        sViewsWithIds.put(R.id.sc_receive_send_gift, 4);
        sViewsWithIds.put(R.id.tv_rich_charm, 5);
        sViewsWithIds.put(R.id.sc_rich_charm, 6);
        sViewsWithIds.put(R.id.tv_hide, 7);
        sViewsWithIds.put(R.id.sc_hide, 8);
        sViewsWithIds.put(R.id.tv_dont_disturb, 9);
        sViewsWithIds.put(R.id.sc_dont_disturb, 10);
    }

    public long dirtyFlags = -1L;

    public PrivacySettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots hold the root plus the ten mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private PrivacySettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Switches go in the base constructor's order, slots 10, 8, 2, 4 then 6, followed by the
        // label in slot 7. The other four labels are not passed on.
        super(bindingComponent, root
            , (SwitchCompat) bindings[10]
            , (SwitchCompat) bindings[8]
            , (SwitchCompat) bindings[2]
            , (SwitchCompat) bindings[4]
            , (SwitchCompat) bindings[6]
            , (TextView) bindings[7]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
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
