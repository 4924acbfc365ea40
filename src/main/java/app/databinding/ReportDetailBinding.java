/*
 * Binds a ConstraintLayout of fifteen ID'd views and passes thirteen of them to UserInfoBinding2:
 * three PictureViews and ten TextViews. Nothing is data-bound, so the class only manages its dirty
 * flag. invalidateAll sets 0x1 and requests a pass, executeBindings clears it, and
 * hasPendingBindings reports whether a pass is still owed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.js.ll.R;
import com.js.ll.component.view.PictureView;

public final class ReportDetailBinding extends UserInfoBinding2 {
    /**
     * Slots 4 and 6 are mapped but not passed to the superclass, and every other ID is.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.tv_report_object, 1);
        viewIndexMap.put(R.id.tv_report_reason, 2);
        viewIndexMap.put(R.id.tv_status, 3);
        viewIndexMap.put(R.id.tv_report_explain, 4);
        viewIndexMap.put(R.id.tv_content, 5);
        viewIndexMap.put(R.id.ll_photo, 6);
        viewIndexMap.put(R.id.iv_photo1, 7);
        viewIndexMap.put(R.id.iv_photo2, 8);
        viewIndexMap.put(R.id.iv_photo3, 9);
        viewIndexMap.put(R.id.tv_tip, 10);
        viewIndexMap.put(R.id.tv_time, 11);
        viewIndexMap.put(R.id.tv_chat, 12);
        viewIndexMap.put(R.id.tv_cancel_report, 13);
        viewIndexMap.put(R.id.tv_no_agree, 14);
        viewIndexMap.put(R.id.tv_agree, 15);
    }

    public ReportDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root at 0 plus the fifteen IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIndexMap));
    }

    private ReportDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow UserInfoBinding2's parameter order, not slot order. The three photo
        // slots 7 to 9 come first, then slot 15, and slot 10 comes last.
        super(bindingComponent, root, (PictureView) bindings[7], (PictureView) bindings[8],
                (PictureView) bindings[9], (TextView) bindings[15], (TextView) bindings[13],
                (TextView) bindings[12], (TextView) bindings[5], (TextView) bindings[14],
                (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[11], (TextView) bindings[10]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registering on the root lets the library recover this binding from that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns the single bit this class uses, which replaces rather than merges earlier
            // values.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No bindable variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
