/*
 * Binds a dialog layout with a background, two descriptions and an iv_i_know view, and passes only
 * the first description text to SingleTextBaseBinding. The constructor fills five slots through
 * mapBindings, clears the root tag, registers itself on the root and requests a rebind.
 * executeBindings only clears dirtyFlags, so no data ever reaches the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.js.ll.R;

public final class KnowDialogBinding extends SingleTextBaseBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_bg, 1);
        viewIdMap.put(R.id.tv_desc, 2);
        viewIdMap.put(R.id.tv_desc1, 3);
        viewIdMap.put(R.id.iv_i_know, 4);
    }

    public long dirtyFlags = -1L;

    public KnowDialogBinding(DataBindingComponent component, View root) {

        // Five slots: the four mapped ids plus the root in slot 0.
        this(component, root, mapBindings(component, root, 5, null, viewIdMap));
    }

    /** 由映射出的视图数组完成构造 */
    private KnowDialogBinding(DataBindingComponent component, View root, Object[] bindings) {

        // Only slot 2, tv_desc, is exposed; tv_desc1 in slot 3 is mapped but gets no field.
        super(component, root, (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 1L;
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
