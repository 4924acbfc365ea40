/*
 * Binds an edit layout with a title, an input field and a count text, and passes the input and
 * count views to the parent as editText and titleView. The constructor maps 4 slots, clears the
 * root tag, registers itself on the root and schedules a pass. That pass only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class EditTitleBinding2 extends EditTextBinding {

// Maps layout view ids to their slots in the bindings array
public static final SparseIntArray VIEW_IDS;
static {
// Slot 0 is the root and these three ids fill slots 1 to 3, so mapBindings needs 4 slots.
VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.js.ll.R.id.tv_edit_title, 1);
        VIEW_IDS.put(com.js.ll.R.id.et_input, 2);
        VIEW_IDS.put(com.js.ll.R.id.tv_count, 3);
        }


/**
 * All bits set until invalidateAll stores 0x1.
 */
public long dirtyFlags = -1L;
public EditTitleBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS)
        );
        }
private EditTitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The input in slot 2 becomes editText, and the count text in slot 3 becomes the parent's
        // titleView.
        super(bindingComponent, root
        , (EditText) bindings[2]
        , (TextView) bindings[3]
        );
        TextView editTitleView = (TextView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        // Makes the binding retrievable from the root view through the dataBinding key.
        root.setTag(com.js.ll.R.id.dataBinding, this);
        invalidateAll();
        }

/**
 * There are no expressions, so a pass only resets the flags under the lock.
 */
@Override
public final void executeBindings() {
        synchronized (this) {
        this.dirtyFlags = 0L;
        }
        }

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
