/*
 * Binds a voice recording layout rooted at a ConstraintLayout. mapBindings fills four slots from
 * three ids, and the constructor passes tv_checking and tv_sec to VoiceBaseBinding before
 * registering itself on the root. No expression is bound, so the dirty-flag cycle only records
 * that a rebind was requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.VoiceDurationView;

public final class VoiceRecordBinding2 extends VoiceBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.js.ll.R.id.tv_sec, 1);
        sViewsWithIds.put(com.js.ll.R.id.tv_checking, 2);
        sViewsWithIds.put(com.js.ll.R.id.iv_close, 3);
    }
    public long mDirtyFlags = -1L;

    public VoiceRecordBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private VoiceRecordBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (tv_checking) becomes checkingText and slot 1 (tv_sec) becomes durationView, so
        // tv_sec must be a VoiceDurationView in the layout or the cast throws.
        super(bindingComponent, root, (TextView) bindings[2]
            , (VoiceDurationView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.js.ll.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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

    /**
     * Sets the single flag before requestRebind(), so hasPendingBindings() already reports true
     * when the rebind runs.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
