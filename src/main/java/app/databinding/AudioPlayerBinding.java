/*
 * Binds a ConstraintLayout-rooted layout of eleven ID'd views and hands nine of them to
 * SeekBarPanelBinding's constructor: a guide container, a SeekBar and seven text views. The layout
 * has no binding expressions. invalidateAll sets bit 0x1 and schedules a pass, and executeBindings
 * only clears the flags, so hasPendingBindings reports true only between those two calls. No
 * variables or observable fields are accepted.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.js.ll.R;

public final class AudioPlayerBinding extends SeekBarPanelBinding {
    /**
     * The slot numbers given here are the indices the constructor reads, and slot 0 is the root
     * ConstraintLayout. Slots 3 and 5 are located too but are not handed to the superclass.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.tv_top_tip, 1);
        viewIndexMap.put(R.id.cl_guide, 2);
        viewIndexMap.put(R.id.tv_refresh, 3);
        viewIndexMap.put(R.id.tv_guide_text, 4);
        viewIndexMap.put(R.id.cl_progress, 5);
        viewIndexMap.put(R.id.seek_bar, 6);
        viewIndexMap.put(R.id.tv_cur_time, 7);
        viewIndexMap.put(R.id.tv_end_time, 8);
        viewIndexMap.put(R.id.tv_record, 9);
        viewIndexMap.put(R.id.tv_play, 10);
        viewIndexMap.put(R.id.tv_record_tip, 11);
    }

    public AudioPlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven IDs mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIndexMap));
    }

    private AudioPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows SeekBarPanelBinding's parameter list, not slot order. For
        // example, slot 2 goes first and slot 1 goes last.
        super(bindingComponent, root, (ConstraintLayout) bindings[2], (SeekBar) bindings[6],
                (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[10],
                (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registering the binding on the root lets the data binding library look it up from that
        // view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so executeBindings only clears the flags.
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
            // Replaces any earlier bits rather than adding to them. With only one bit in use,
            // nothing is lost.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so any id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
