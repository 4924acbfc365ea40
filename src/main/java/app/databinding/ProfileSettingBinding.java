/*
 * Binds a settings layout with a LinearLayout root and four text views at slots 1 to 4 of a
 * five-slot map. Only the component and the root are passed to PlaceholderBinding. The binding has
 * no variables, so its cycle is flag bookkeeping: invalidateAll sets bit 1 and requests a rebind,
 * and executeBindings clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.R;

public final class ProfileSettingBinding extends PlaceholderBinding {
    /**
     * Starts with all bits set so a binding is pending before the first pass.
     */
    public long mDirtyFlags = -1L;
    public static final SparseIntArray viewIndexes;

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

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.tv_price, 1);
        viewIndexes.put(R.id.tv_accost, 2);
        viewIndexes.put(R.id.tv_style, 3);
        // Index 4 is the highest and slot 0 is the root, giving the 5 passed to mapBindings.
        viewIndexes.put(R.id.tv_privacy, 4);
    }

    public ProfileSettingBinding(final androidx.databinding.DataBindingComponent component, final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, viewIndexes));
    }

    private ProfileSettingBinding(final androidx.databinding.DataBindingComponent component, final View root, final Object[] bindings) {
        // The superclass takes no views, only the component and the root.
        super(component, root);
        final TextView textView = (TextView)bindings[2];
        final TextView textView2 = (TextView)bindings[1];
        final TextView textView3 = (TextView)bindings[4];
        final TextView textView4 = (TextView)bindings[3];
        ((LinearLayout)bindings[0]).setTag((Object)null);
        // Lets data binding look up this binding from the root.
        root.setTag(R.id.dataBinding, (Object)this);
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
