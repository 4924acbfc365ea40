/*
 * Binds a layout with a title and a rule text inside a ConstraintLayout, with no bound
 * expressions. Both texts are found by id, the superclass receives the view from slot 2, and the
 * rest is the dirty flag cycle between invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class TitleRuleBinding extends TextBinding  {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        // The title is in slot 1 and the rule in slot 2, with the root in slot 0.
        viewIdMap.put(com.js.ll.R.id.tv_title, 1);
        viewIdMap.put(com.js.ll.R.id.tv_rule, 2);
    }

    public TitleRuleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    // Receives the views mapped from the root layout.
    private TitleRuleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] map) {
        // Only the slot 2 view goes to the superclass.
        super(bindingComponent, root, (TextView) map[2]);
        ((ConstraintLayout) map[0]).setTag(null);
        root.setTag(com.js.ll.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so the pass just clears the flags.
        synchronized(this) {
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
        // There are no variables, so false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
