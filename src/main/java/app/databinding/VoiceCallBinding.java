/*
 * Binds a voice call layout. Seven id-listed views and the root fill an eight-slot array, and the
 * root plus three views go to the parent. There are no variables, so invalidateAll() sets flag 1
 * and requests a rebind, and executeBindings() only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.js.ll.R;
import com.js.ll.component.view.PictureView;

public final class VoiceCallBinding extends VoiceCallBaseBinding {

    /**
     * Lists slots 1 to 7 by id. Slot 0, the root, has no entry.
     */
    public static final SparseIntArray viewIds;

    public long mDirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_bg, 1);
        viewIds.put(R.id.iv_speaking, 2);
        viewIds.put(R.id.iv_other_head, 3);
        viewIds.put(R.id.tv_other_name, 4);
        viewIds.put(R.id.flow_horizontal, 5);
        viewIds.put(R.id.tv_hangup, 6);
        viewIds.put(R.id.tv_answer, 7);
    }

    public VoiceCallBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIds));
    }

    // The views are looked up once and passed on here.
    private VoiceCallBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Unlike the item bindings, this one keeps the root. Slot 0 becomes rootLayout, followed
        // by the head from slot 3, the speaking view from slot 2 and the name from slot 4.
        super(bindingComponent, view, (ConstraintLayout) bindings[0], (PictureView) bindings[3], (PictureView) bindings[2], (TextView) bindings[4]);
        mDirtyFlags = -1L;
        // Clears the root's lookup tag through the parent's field, which refers to the same view
        // as bindings[0].
        rootLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
