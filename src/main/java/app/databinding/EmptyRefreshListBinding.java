/*
 * Binds a refresh layout that holds an empty view and a load-more list, and chooses which of the
 * two is visible from mEmptyState. setEmptyState stores the flag and raises bit 1. invalidateAll()
 * sets bit 2. executeBindings() applies the visibility whenever either bit is set. With emptyState
 * true, the empty layout is GONE and the list is VISIBLE. With false, it is the other way round.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.js.ll.R;
import com.js.ll.component.view.EmptyLayout;
import com.js.ll.component.view.LoadMoreRecyclerView;
import com.js.ll.component.view.RefreshLayout;

public final class EmptyRefreshListBinding extends EmptyRefreshListBaseBinding {

    public long mDirtyFlags;

    public EmptyRefreshListBinding(DataBindingComponent bindingComponent, View view) {
        // No id map is passed, because the three views in slots 0 to 2 are found without one.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    // The views are looked up once and passed on here.
    private EmptyRefreshListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the RefreshLayout, slot 1 the EmptyLayout and slot 2 the list.
        super(bindingComponent, view, (EmptyLayout) bindings[1], (LoadMoreRecyclerView) bindings[2], (RefreshLayout) bindings[0]);
        mDirtyFlags = -1L;
        emptyLayout.setTag((Object) null);
        listView.setTag((Object) null);
        refreshLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long __dataBindingTempValueEmptyAndDirtyFlags;
        synchronized (this) {
            __dataBindingTempValueEmptyAndDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flag is read after the lock is released. A setEmptyState call that races with this
        // pass still leaves bit 1 set, so another pass follows.
        boolean emptyState = mEmptyState;
        // Both values start at 0, which equals View.VISIBLE, but they are applied only when bit 1
        // or bit 2 is set, and by then they have been reassigned.
        int emptyLayoutVisibilityEmptyStateViewGONEViewVISIBLE = 0;
        int listViewVisibilityEmptyStateViewVISIBLEViewGONE = 0;
        // Bit 1 comes from setEmptyState and bit 2 from invalidateAll(). Either one applies the visibility.
        long __dataBindingTempValueEmptyState = __dataBindingTempValueEmptyAndDirtyFlags & 3L;
        if (__dataBindingTempValueEmptyState != 0) {
            if (__dataBindingTempValueEmptyState != 0) {
                if (emptyState) {
                    __dataBindingTempValueEmptyAndDirtyFlags = __dataBindingTempValueEmptyAndDirtyFlags | 8L | 32L;
                } else {
                    __dataBindingTempValueEmptyAndDirtyFlags = __dataBindingTempValueEmptyAndDirtyFlags | 4L | 16L;
                }
            }

            // Example: after setEmptyState(true) the flags include bit 1, so flags & 3 is nonzero.
            // The empty layout then gets GONE and the list gets VISIBLE.
            emptyLayoutVisibilityEmptyStateViewGONEViewVISIBLE = emptyState ? View.GONE : View.VISIBLE;
            listViewVisibilityEmptyStateViewVISIBLEViewGONE = emptyState ? View.VISIBLE : View.GONE;
        }
        if ((__dataBindingTempValueEmptyAndDirtyFlags & 3L) != 0) {
            emptyLayout.setVisibility(emptyLayoutVisibilityEmptyStateViewGONEViewVISIBLE);
            listView.setVisibility(listViewVisibilityEmptyStateViewVISIBLEViewGONE);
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
            // Bit 2 together with bit 1 makes up the mask 3 that executeBindings() checks.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setEmptyState(boolean emptyState) {
        mEmptyState = emptyState;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // notifyChange() tells observers registered on this binding that its properties changed.
        notifyChange();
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
