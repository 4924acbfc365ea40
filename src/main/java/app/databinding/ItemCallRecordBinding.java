/*
 * Binds a call-record row. A six-slot map places the root ConstraintLayout at 0 and the avatar,
 * name, date, duration and status views at 1 to 5. The constructor hands these views to
 * NoticeItemBinding in that class's parameter order. There are no variables, so binding is only
 * flag bookkeeping: invalidateAll sets bit 1, hasPendingBindings reports any set bit, and
 * executeBindings clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.js.ll.R;
import com.js.ll.component.view.PictureView;

public final class ItemCallRecordBinding extends NoticeItemBinding {
    /**
     * -1 marks everything dirty until the first executeBindings.
     */
    public long mDirtyFlags = -1L;
    public static final SparseIntArray viewIndexes;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        } 
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        } 
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.iv_head, 1);
        viewIndexes.put(R.id.tv_name, 2);
        viewIndexes.put(R.id.tv_date, 3);
        viewIndexes.put(R.id.tv_duration, 4);
        // The highest index is 5 and slot 0 is the root, hence the 6 passed to mapBindings.
        viewIndexes.put(R.id.iv_status, 5);
    }

    public ItemCallRecordBinding(final androidx.databinding.DataBindingComponent component, final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, viewIndexes));
    }

    private ItemCallRecordBinding(final androidx.databinding.DataBindingComponent component, final View root, final Object[] bindings) {
        // Arguments are reordered from slot order (1, 5, 3, 4, 2) to match the superclass, and
        // each cast must agree with the view type at that slot.
        super(component, root, (PictureView)bindings[1], (ImageView)bindings[5], (TextView)bindings[3], (TextView)bindings[4], (TextView)bindings[2]);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        // Schedules the first binding pass.
        this.invalidateAll();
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
