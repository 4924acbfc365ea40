/*
 * Binds the upload video layout. It maps five id-listed views and the root ScrollView into a
 * six-slot array, then passes the button, the PictureView, the ImageView and the ScrollView to the
 * parent. With no variables, executeBindings() only clears mDirtyFlags, so the binding reports
 * pending work from construction until its first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.js.ll.R;
import com.js.ll.component.view.PictureView;

public final class ActivityUploadVideoBinding extends FragmentAuthBaseBinding {

    /**
     * Pairs each layout id with its slot, for example iv_head with 1. Slot 0, the root, has no
     * entry.
     */
    public static final SparseIntArray viewIds;

    public long mDirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_head, 1);
        viewIds.put(R.id.iv_play, 2);
        viewIds.put(R.id.tv_upload_video, 3);
        viewIds.put(R.id.et_phone_num, 4);
        viewIds.put(R.id.bt_auth_beauty, 5);
    }

    public ActivityUploadVideoBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIds));
    }

    // The views are looked up once and passed on here.
    private ActivityUploadVideoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The order follows the parent constructor: the button from slot 5, the PictureView from
        // 1, the ImageView from 2 and the ScrollView from 0.
        super(bindingComponent, view, (Button) bindings[5], (PictureView) bindings[1], (ImageView) bindings[2], (ScrollView) bindings[0]);
        mDirtyFlags = -1L;
        scrollView.setTag((Object) null);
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
            // Assigning 1 replaces the constructor's -1, so hasPendingBindings() returns true
            // until executeBindings() resets the flags to 0.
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
