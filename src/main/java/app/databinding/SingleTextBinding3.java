/*
 * Binds a layout whose root view is itself the single TextView, with no expressions bound and only
 * the dirty flag cycle.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class SingleTextBinding3 extends BaseTextViewBinding  {
    public long dirtyFlags = -1;

    public SingleTextBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There is no id map and only 1 slot, so slot 0 is the root, which is the TextView handed
        // to the base.
        super(bindingComponent, root, (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        textView.setTag(null);
        root.setTag(com.js.ll.R.id.dataBinding, this);
        // Runs after the tag is cleared and the binding is stored, leaving one pending pass that
        // only clears the flag.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so the pass only clears the flags.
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
