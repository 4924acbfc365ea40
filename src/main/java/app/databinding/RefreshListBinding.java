/*
 * Shows either a LoadMoreRecyclerView or an EmptyLayout inside a RefreshLayout, depending on the
 * loading flag. setLoading stores the flag, sets dirty bit 1 and requests a rebind, while
 * invalidateAll sets bit 2 instead. When executeBindings runs with either bit set, it turns the
 * flag into two visibilities and applies them to the two views. The views are found by their tags
 * alone, since no id table is passed to mapBindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.js.ll.component.view.EmptyLayout;
import com.js.ll.component.view.LoadMoreRecyclerView;
import com.js.ll.component.view.RefreshLayout;

public final class RefreshListBinding extends LoadMoreBinding {

    public long dirtyFlags;

    /**
     * Three slots and no id table: the RefreshLayout at slot 0, the EmptyLayout at 1 and the list
     * at 2.
     */
    public RefreshListBinding(DataBindingComponent bindingComponent, View view) {
        // Maps the layout's views by index before handing them to the superclass.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private RefreshListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (EmptyLayout) bindings[1], (LoadMoreRecyclerView) bindings[2],
                (RefreshLayout) bindings[0]);
        this.dirtyFlags = -1L;
        // Clears the mapping tags on all three views now that the fields hold them.
        this.emptyLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        view.setTag(com.js.ll.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        int i;
        int i2;
        long j;
        long j2;
        long j3;
        synchronized (this) {
            // Takes and clears the flags under the lock, so a setLoading call arriving during the
            // update marks the binding dirty again.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean z = this.mLoading;
        // Mask 3 covers bit 1 from setLoading and bit 2 from invalidateAll. With neither set, both
        // values stay 0 and no visibility is applied.
        if ((j & 3) != 0) {
            if ((j & 3) != 0) {
                if (z) {
                    j2 = j | 8;
                    j3 = 32;
                } else {
                    j2 = j | 4;
                    j3 = 16;
                }
                j = j2 | j3;
            }
            // true shows the list and hides the empty layout, false the other way round
            int i3;
            // With mLoading false, i2 starts at 0 and i at 8. The swap below then leaves i = 0
            // (View.VISIBLE) for the empty layout and i2 = 8 (View.GONE) for the list.
            i2 = z ? 8 : 0;
            i = z ? 0 : 8;
            i3 = i2;
            i2 = i;
            i = i3;
        } else {
            i2 = 0;
            i = 0;
        }
        if ((j & 3) != 0) {
            this.emptyLayout.setVisibility(i);
            this.recyclerView.setVisibility(i2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setLoading(boolean z) {
        // The flag is written before the dirty bit is set, so the rebind that follows reads the
        // new value.
        this.mLoading = z;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // notifyChange informs property observers of this binding, and requestRebind then
        // schedules executeBindings.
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
