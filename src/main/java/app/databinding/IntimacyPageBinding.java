/*
 * Binds an intimacy page layout where slots 3 to 5, two pictures and a text, go to
 * IntimacyBaseBinding, while the background and app bar ids only take up slots. The constructor
 * maps six slots, clears the root ConstraintLayout's tag, stores itself on the root and marks
 * itself dirty. executeBindings, hasPendingBindings and invalidateAll share dirtyFlags under the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.js.ll.R;
import com.js.ll.component.view.PictureView;

public final class IntimacyPageBinding extends IntimacyBaseBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_bg, 1);
        viewIdMap.put(R.id.cl_app_bar, 2);
        viewIdMap.put(R.id.iv_other_head, 3);
        viewIdMap.put(R.id.iv_self_head, 4);
        viewIdMap.put(R.id.tv_intimacy, 5);
    }

    public long dirtyFlags = -1L;

    public IntimacyPageBinding(DataBindingComponent component, View root) {

        // Six slots: the five ids in viewIdMap plus slot 0 for the root.
        this(component, root, mapBindings(component, root, 6, null, viewIdMap));
    }

    /** 由映射出的视图数组完成构造 */
    private IntimacyPageBinding(DataBindingComponent component, View root, Object[] bindings) {

        // Slot 3 becomes otherHead and slot 4 becomes selfHead; both are PictureView, so a swap
        // here would not fail at the cast.
        super(component, root, (PictureView) bindings[3],
                (PictureView) bindings[4], (TextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Runs last, after the fields and the root tag are set, so dirtyFlags is already 1 when requestRebind
        // is called.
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
