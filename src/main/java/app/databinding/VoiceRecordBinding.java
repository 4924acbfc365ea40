/*
 * Binds a voice recording layout under a ConstraintLayout root with no data variables. It maps
 * four slots, gives the checking text and the duration view to the base binding and stores itself
 * on the root. It stays marked pending until executeBindings() clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.js.ll.R;
import com.js.ll.component.view.VoiceDurationView;

public final class VoiceRecordBinding extends VoiceTextBaseBinding {

    /**
     * Three child ids fill slots 1 to 3 after the root in slot 0. Slot 3, the close icon, is
     * mapped but not passed to the base binding.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_sec, 1);
        sViewsWithIds.put(R.id.tv_checking, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
    }

    public long dirtyFlags = -1L;

    public VoiceRecordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private VoiceRecordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes first and slot 1 second, matching the base constructor's parameter order
        // rather than slot order.
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (VoiceDurationView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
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
