/*
 * Binds a search list with an edit field, a clear icon, a refreshable list and a description line.
 * Input visibility and refreshing go straight to the views through the base class. setCallTimes
 * writes the description text at once instead of setting dirty bits. executeBindings and
 * invalidateAll only run the flag cycle, so a rebind never rewrites the description.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.LoadMoreRecyclerView;
import com.js.ll.component.view.RefreshLayout;

public final class SearchListBinding extends BaseSearchListBinding  {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1;

    /** tv_desc: how many free video calls are left. */
    public final TextView descText;

    static {
        // All five views are found by id in slots 1 to 5, with the ConstraintLayout root in slot
        // 0.
        viewIdMap.put(com.js.ll.R.id.tv_desc, 1);
        viewIdMap.put(com.js.ll.R.id.et_input, 2);
        viewIdMap.put(com.js.ll.R.id.iv_clear_input, 3);
        viewIdMap.put(com.js.ll.R.id.refresh_layout, 4);
        viewIdMap.put(com.js.ll.R.id.recycler_view, 5);
    }

    public SearchListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    // Receives the views mapped from the root layout.
    private SearchListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] map) {
        super(bindingComponent, root, (EditText) map[2], (ImageView) map[3], (LoadMoreRecyclerView) map[5], (RefreshLayout) map[4]);
        // The description view belongs to this layout alone, so it is kept here and not passed to
        // the base.
        this.descText = (TextView) map[1];
        ((ConstraintLayout) map[0]).setTag(null);
        root.setTag(com.js.ll.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setCallTimes(Integer callTimes) {
        this.callTimes = callTimes;
        // A null count is shown as 0. For example, setCallTimes(null) formats the string with 0,
        // and setCallTimes(3) formats it with 3.
        descText.setText(descText.getContext().getString(com.js.ll.R.string.fred_video_x_times, callTimes == null ? 0 : callTimes));
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The description is written by setCallTimes, so the pass has nothing to apply and
            // only clears the flags.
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
        // No layout variables exist; callTimes is set through its own setter, not by id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
