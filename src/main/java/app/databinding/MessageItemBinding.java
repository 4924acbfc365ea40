/*
 * Wraps a layout rooted in a ConstraintLayout with tv_time, iv_head, ll_content, tv_content and
 * iv_icon views, in a binding object that takes no variables. The public constructor maps the
 * views into slots. The private one casts them to the superclass parameter types, tags the root
 * with this binding and marks it dirty through invalidateAll. executeBindings clears the flag
 * without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.js.ll.component.view.PhotoView;
import com.js.ll.component.view.PictureView;

public final class MessageItemBinding extends ProfileBinding {

    public static final SparseIntArray viewIndexById;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexById = sparseIntArray;
        // Slots follow this table, not the order in which the superclass takes the views.
        sparseIntArray.put(com.js.ll.R.id.tv_time, 1);
        sparseIntArray.put(com.js.ll.R.id.iv_head, 2);
        sparseIntArray.put(com.js.ll.R.id.ll_content, 3);
        sparseIntArray.put(com.js.ll.R.id.tv_content, 4);
        sparseIntArray.put(com.js.ll.R.id.iv_icon, 5);
    }

    /**
     * Six slots: the root plus the five ids.
     */
    public MessageItemBinding(DataBindingComponent bindingComponent, View view) {
        // Maps the layout's views by index before handing them to the superclass.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIndexById));
    }

    private MessageItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes slots 2, 5, 3, 4, 1, that is iv_head as PictureView, iv_icon as PhotoView,
        // ll_content as LinearLayout, then tv_content and tv_time. Each cast fails if the layout's
        // view at that id has another type.
        super(bindingComponent, view, (PictureView) bindings[2], (PhotoView) bindings[5],
                (LinearLayout) bindings[3], (TextView) bindings[4], (TextView) bindings[1]);
        // Every bit is set first, then narrowed to 1 by invalidateAll below.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(com.js.ll.R.id.dataBinding, this);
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
            // Any nonzero flag counts as pending until executeBindings runs.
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
