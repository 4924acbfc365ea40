/*
 * Wraps a layout rooted in a FrameLayout and passes five of its views to the superclass, in a
 * binding object that takes no variables. Construction maps the views into slots and tags the root
 * view with this binding. It then calls invalidateAll, which sets the dirty flag and asks for a
 * rebind. executeBindings later just clears that flag, so the views keep whatever the superclass
 * or a caller puts in them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.js.ll.component.view.PictureView;

public final class ChatItemBinding extends PictureInfoBinding {

    /**
     * Id-to-slot table for mapBindings, filling slots 1 to 6; slot 0 holds the root.
     */
    public static final SparseIntArray viewIndexById;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexById = sparseIntArray;
        sparseIntArray.put(com.js.ll.R.id.ll_content, 1);
        sparseIntArray.put(com.js.ll.R.id.iv_photo, 2);
        sparseIntArray.put(com.js.ll.R.id.tv_title, 3);
        sparseIntArray.put(com.js.ll.R.id.tv_content, 4);
        sparseIntArray.put(com.js.ll.R.id.tv_time, 5);
        sparseIntArray.put(com.js.ll.R.id.tv_unread, 6);
    }

    /**
     * Seven slots: the root plus the six ids in the table.
     */
    public ChatItemBinding(DataBindingComponent bindingComponent, View view) {
        // Maps the layout's views by index before handing them to the superclass.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIndexById));
    }

    private ChatItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass takes the slots in the order 2, 4, 5, 3, 6 (iv_photo, tv_content,
        // tv_time, tv_title, tv_unread). Changing the table means changing these indices too, or
        // the casts fail or pick the wrong view.
        super(bindingComponent, view, (PictureView) bindings[2], (TextView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[3], (TextView) bindings[6]);
        // All bits are set first, and invalidateAll below replaces them with 1.
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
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
        // True from invalidateAll until executeBindings has run.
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
