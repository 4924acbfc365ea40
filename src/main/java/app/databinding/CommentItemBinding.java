/*
 * Wraps a layout rooted in a ConstraintLayout with iv_head, tv_name and tv_content views, in a
 * binding object that takes no variables. The public constructor maps those views into slots. The
 * private constructor hands them to the superclass, tags the root with this binding and marks it
 * dirty through invalidateAll. The only state is the dirty flag: invalidateAll sets it and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.js.ll.component.view.PictureView;

public final class CommentItemBinding extends AvatarInfoBinding {

    /**
     * Slot numbers that mapBindings uses for each id; slot 0 is the root.
     */
    public static final SparseIntArray viewIndexById;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexById = sparseIntArray;
        sparseIntArray.put(com.js.ll.R.id.iv_head, 1);
        sparseIntArray.put(com.js.ll.R.id.tv_name, 2);
        sparseIntArray.put(com.js.ll.R.id.tv_content, 3);
    }

    /**
     * Four slots: the root and the three ids in the table.
     */
    public CommentItemBinding(DataBindingComponent bindingComponent, View view) {
        // Maps the layout's views by index before handing them to the superclass.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIndexById));
    }

    private CommentItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes slot 1 (iv_head), then slot 3 (tv_content), then slot 2 (tv_name), which is the
        // order the superclass parameters expect.
        super(bindingComponent, view, (PictureView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(com.js.ll.R.id.dataBinding, this);
        // Sets the flag to 1 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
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
