/*
 * Binds a call-choice layout whose four mapped views are a call container and three text views,
 * and hands the two call options to TwoTextBaseBinding. Construction maps the ids into five slots,
 * casts slots 2 and 3, tags the root with this binding and marks it dirty. executeBindings clears
 * that mark without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.js.ll.R;

public final class CallChoiceBinding extends TwoTextBaseBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ll_call, 1);
        viewIdMap.put(R.id.tv_video_call, 2);
        viewIdMap.put(R.id.tv_voice_call, 3);
        viewIdMap.put(R.id.tv_cancel, 4);
    }

    public long dirtyFlags = -1L;

    public CallChoiceBinding(DataBindingComponent component, View root) {

        // Five slots: the four ids in viewIdMap plus slot 0 for the root LinearLayout.
        this(component, root, mapBindings(component, root, 5, null, viewIdMap));
    }

    /** 由映射出的视图数组完成构造 */
    private CallChoiceBinding(DataBindingComponent component, View root, Object[] bindings) {

        // Slot 2 (tv_video_call) goes first and slot 3 (tv_voice_call) second; ll_call and
        // tv_cancel are mapped but get no field.
        super(component, root, (TextView) bindings[2],
                (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);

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

        // Locked on this, so a reset from executeBindings or invalidateAll on another thread cannot interleave with this
        // read.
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
