/*
 * Binds a picture item whose icon and three text views have no bound expressions, so the binding
 * only maps views and tracks a dirty flag. After construction the flag stays set until the first
 * executeBindings pass clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

public final class PictureItemBinding3 extends MediaItemBinding  {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts with every bit set; the constructor's invalidateAll() narrows it to 1, and executeBindings() clears it.
     */
    public long dirtyFlags = -1;

    static {
        // All four children are found by id in slots 1 to 4, and slot 0 holds the ConstraintLayout
        // root.
        viewIdMap.put(com.js.ll.R.id.tv_x_day, 1);
        viewIdMap.put(com.js.ll.R.id.iv_icon, 2);
        viewIdMap.put(com.js.ll.R.id.tv_desc, 3);
        viewIdMap.put(com.js.ll.R.id.tv_selected_status, 4);
    }

    public PictureItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    // Receives the views mapped from the root layout.
    private PictureItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] map) {
        // The superclass receives the views in slot order 2, 3, 4, 1, not in the order of the id
        // map.
        super(bindingComponent, root, (PictureView) map[2], (TextView) map[3], (TextView) map[4], (TextView) map[1]);
        ((ConstraintLayout) map[0]).setTag(null);
        root.setTag(com.js.ll.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // No expressions are bound, so clearing the flags is the whole pass.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True only between an invalidateAll and the pass that follows it.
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
        // No layout variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
