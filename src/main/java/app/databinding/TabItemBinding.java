/*
 * Binds a tab item made of an icon and a label inside a LinearLayout root, with no bound
 * expressions. The constructor finds both children by id and hands them to the superclass. After
 * that the binding only sets its dirty flag in invalidateAll and clears it in executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class TabItemBinding extends ImageTextBinding3  {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        // The icon is in slot 1 and the text in slot 2; slot 0 is the root, giving 3 slots.
        viewIdMap.put(com.js.ll.R.id.item_icon, 1);
        viewIdMap.put(com.js.ll.R.id.item_text, 2);
    }

    public TabItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    // Receives the views mapped from the root layout.
    private TabItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] map) {
        super(bindingComponent, root, (ImageView) map[1], (TextView) map[2]);
        ((LinearLayout) map[0]).setTag(null);
        root.setTag(com.js.ll.R.id.dataBinding, this);
        // Called after the binding is stored on the root, so the pending state is visible through
        // hasPendingBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so the pass only clears the flags.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id gives false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
