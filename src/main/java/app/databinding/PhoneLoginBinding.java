/*
 * Binds a ConstraintLayout form of eight ID'd views and passes six of them to
 * PhoneLoginBaseBinding: the button, both EditTexts, both divider lines and the send-code text.
 * Nothing is data-bound. invalidateAll sets bit 0x2 and schedules a pass, and executeBindings just
 * clears it, so hasPendingBindings is true only in between.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.js.ll.R;

public final class PhoneLoginBinding extends PhoneLoginBaseBinding {
    /**
     * Maps each view ID to its slot. The constructor reads slots 2, 3, 5, 6, 7 and 8, while slots
     * 1 and 4 are located but not passed on.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.tv_country_code, 1);
        viewIndexMap.put(R.id.et_mobile, 2);
        viewIndexMap.put(R.id.line1, 3);
        viewIndexMap.put(R.id.tv_verify_code, 4);
        viewIndexMap.put(R.id.et_verify_code, 5);
        viewIndexMap.put(R.id.tv_send_code, 6);
        viewIndexMap.put(R.id.line2, 7);
        viewIndexMap.put(R.id.bt_complete, 8);
    }

    public PhoneLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus the eight IDs above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIndexMap));
    }

    private PhoneLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor. Slot 8 (bt_complete) comes first as
        // submitButton, and slot 6 (tv_send_code) comes last as sendCodeText.
        super(bindingComponent, root, (Button) bindings[8], (EditText) bindings[2], (EditText) bindings[5],
                (View) bindings[3], (View) bindings[7], (TextView) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The binding is kept on the root view under R.id.dataBinding so the library can retrieve
        // it from there.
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
            // 0x2 is the only bit this class ever sets, and its value matters only in making the
            // flags non-zero.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Without bindable variables, every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
