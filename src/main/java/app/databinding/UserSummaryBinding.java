/*
 * Binds a user summary layout with an avatar, a status text, a name text and an AgeSexLayout to
 * the inherited fields; there are no variables. The constructor maps 5 slots, clears the root tag,
 * registers itself on the root and requests one pass. That pass only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.AgeSexLayout;
import com.js.ll.component.view.PictureView;

public final class UserSummaryBinding extends UserInfoBinding3 {

    // Maps layout view ids to their slots in the bindings array
    public static final SparseIntArray VIEW_IDS;
    static {
        // The root takes slot 0 and these four ids fill slots 1 to 4, so mapBindings needs 5
        // slots.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.js.ll.R.id.iv_head, 1);
        VIEW_IDS.put(com.js.ll.R.id.tv_status, 2);
        VIEW_IDS.put(com.js.ll.R.id.tv_name, 3);
        VIEW_IDS.put(com.js.ll.R.id.age_sex_layout, 4);
    }

    /**
     * All bits set until invalidateAll stores 0x1.
     */
    public long dirtyFlags = -1L;

    public UserSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }
    private UserSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The AgeSexLayout in slot 4 goes first and the status text in slot 2 goes last, following
        // the parent's parameter order.
        super(bindingComponent, root
            , (AgeSexLayout) bindings[4]
            , (PictureView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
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
