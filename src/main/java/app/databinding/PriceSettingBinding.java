/*
 * Binds a ConstraintLayout of six ID'd text views and hands the three at slots 2, 4 and 6 to
 * ThreeTextBinding. No expressions are bound. invalidateAll sets bit 0x1 and requests a pass, and
 * executeBindings only clears the flags, so a pass never changes any view.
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

public final class PriceSettingBinding extends ThreeTextBinding {
    /**
     * The odd slots 1, 3 and 5 are mapped too, but only the even slots 2, 4 and 6 reach the
     * constructor.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.tv_setting_private_message_price, 1);
        viewIndexMap.put(R.id.tv_private_message_price, 2);
        viewIndexMap.put(R.id.tv_setting_voice_call_price, 3);
        viewIndexMap.put(R.id.tv_voice_price, 4);
        viewIndexMap.put(R.id.tv_setting_video_price, 5);
        viewIndexMap.put(R.id.tv_video_price, 6);
    }

    public PriceSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIndexMap));
    }

    private PriceSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The binding is attached to its root view so the library can look it up later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Shares its lock with hasPendingBindings and invalidateAll, so the long flag is read and
        // written whole and changes are seen across threads.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
