/*
 * Binds a ConstraintLayout that holds an EmptyLayout and a ContextMenuRecyclerView, and switches
 * their visibility from the boolean refreshing field. setRefreshing stores the value, raises bit
 * 0x1 and schedules a rebind, while invalidateAll sets bit 0x4. executeBindings applies the
 * visibility whenever either bit is present (mask 0x5) and otherwise leaves both views as they
 * are.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.js.ll.R;
import com.js.ll.component.view.ContextMenuRecyclerView;
import com.js.ll.component.view.EmptyLayout;

public final class EmptyListBinding3 extends EmptyListBinding2 {
    /**
     * Bit 0x1 marks a new refreshing value and 0x4 the initial pass. Starting at -1 makes the
     * first executeBindings apply visibility.
     */
    public long mDirtyFlags = -1L;

    public EmptyListBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // With no ID map, the root at 0, the empty layout at 1 and the list at 2 are found through
        // their layout tags, which the constructor clears.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private EmptyListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (EmptyLayout) bindings[1], (ConstraintLayout) bindings[0],
                (ContextMenuRecyclerView) bindings[2]);
        this.emptyLayout.setTag(null);
        this.containerLayout.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // refreshingJavaLangBooleanFalse holds refreshing itself, and
        // refreshingJavaLangBooleanTrue holds its negation, which is computed only when a
        // visibility update is due.
        boolean refreshingJavaLangBooleanFalse = false;
        boolean refreshingJavaLangBooleanTrue = false;

        refreshingJavaLangBooleanFalse = refreshing;
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if(refreshingJavaLangBooleanFalse) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            refreshingJavaLangBooleanTrue = !refreshingJavaLangBooleanFalse;
        }

        int refreshingViewVISIBLEViewGONE = 0;
        int refreshingViewVISIBLEViewVISIBLE = 0;

        // while the flag is set the empty layout is hidden and the list is shown
        refreshingViewVISIBLEViewGONE = ((refreshingJavaLangBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // Worked case: refreshing false makes refreshingJavaLangBooleanTrue true, so the list gets
        // GONE and the empty layout VISIBLE; refreshing true reverses both. Outside a 0x5 pass the
        // negation stays false, but these values are then never applied.
        refreshingViewVISIBLEViewVISIBLE = ((refreshingJavaLangBooleanTrue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // Example: after setRefreshing the flags are 0x1, and 0x1 & 0x5 = 0x1, so both views
        // update. The first pass carries 0x4, which is also inside the mask.
        if ((dirtyFlags & 0x5L) != 0) {
            this.emptyLayout.setVisibility(refreshingViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(refreshingViewVISIBLEViewVISIBLE);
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
            // Replaces the flags with 0x4 alone, which drops a pending 0x1. The pass still applies
            // visibility, because 0x4 is in the same mask and the current refreshing value is
            // read.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setClickHandler(View.OnClickListener clickHandler) {}

    @Override
    public final void setRefreshing(boolean refreshing) {
        // The value is stored before bit 0x1 is raised, so an executeBindings that sees the bit reads the new
        // value.
        this.refreshing = refreshing;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No bindable variables are declared, so false is returned.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
