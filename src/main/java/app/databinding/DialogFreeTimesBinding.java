/*
 * Binds the free times dialog layout. It maps five id-listed views and the root FrameLayout into a
 * six-slot array, then hands the RecyclerView from slot 2 and the TextView from slot 4 to the
 * parent. The binding has no variables or observed fields, so each pass of executeBindings() only
 * resets mDirtyFlags to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.js.ll.R;

public final class DialogFreeTimesBinding extends RecyclerTextBinding {

    /**
     * Pairs each layout id with its slot, such as recycler_view with 2. Slot 0, the root, has no
     * entry.
     */
    public static final SparseIntArray viewIds;

    public long mDirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_bg, 1);
        viewIds.put(R.id.recycler_view, 2);
        viewIds.put(R.id.tv_refresh, 3);
        viewIds.put(R.id.tv_free_times, 4);
        viewIds.put(R.id.iv_close, 5);
    }

    public DialogFreeTimesBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIds));
    }

    // The views are looked up once and passed on here.
    private DialogFreeTimesBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (RecyclerView) bindings[2], (TextView) bindings[4]);
        // invalidateAll() below replaces this -1, leaving only flag 1 set.
        mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag((Object) null);
        // Stores this binding on the root under the dataBinding key, after the root FrameLayout's
        // lookup tag has been cleared just above.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing under the lock keeps hasPendingBindings(), which reads under the same lock,
            // consistent with this pass.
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
