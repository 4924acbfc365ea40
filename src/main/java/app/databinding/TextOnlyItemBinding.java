/*
 * Binds a layout whose root view is itself the label TextView. mapBindings gets one slot and no
 * index table, and slot 0 is cast straight to TextView for LabelBinding. With no variables, the
 * rebind cycle only sets and clears a dirty bit.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.R;

public final class TextOnlyItemBinding extends LabelBinding {
    /**
     * -1 means a pass is pending until executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        } 
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        } 
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public TextOnlyItemBinding(final androidx.databinding.DataBindingComponent component, final View root) {
        // This works only if the layout root is a TextView; any other root type throws
        // ClassCastException here.
        super(component, root, (TextView)ViewDataBinding.mapBindings(component, root, 1, null, null)[0]);
        this.label.setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        // Schedules the first binding pass.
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
