/*
 * Binds a layout holding a RefreshLayout, an EmptyLayout and a LoadMoreRecyclerView, and sets the
 * visibility of the last two from the inherited loading flag. setLoading stores the flag, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings copies
 * and clears the bits under the lock; if either bit was set, it applies both visibilities from the
 * flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.js.ll.R;
import com.js.ll.component.view.EmptyLayout;
import com.js.ll.component.view.LoadMoreRecyclerView;
import com.js.ll.component.view.RefreshLayout;

public final class RefreshListBinding5 extends BaseLoadingListBinding {

	/**
	 * Bit 0x1 marks a loading change and 0x2 a full invalidation; the starting value of -1 has
	 * every bit set.
	 */
	public long mDirtyFlags = -1L;

	@Override
	public final void setLoading(boolean loading) {
		this.loading = loading;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		// Notifies this binding's observers before the rebind is scheduled.
		notifyChange();
		super.requestRebind();
	}

	public RefreshListBinding5(androidx.databinding.DataBindingComponent rootBindingComponent,
							   View root) {
		this(rootBindingComponent, root, ViewDataBinding.mapBindings(rootBindingComponent, root, 3, null, null));
	}

	private RefreshListBinding5(androidx.databinding.DataBindingComponent rootBindingComponent, View root, Object[] bindings) {
		super(rootBindingComponent, root, (EmptyLayout) bindings[1], (LoadMoreRecyclerView) bindings[2],
				(RefreshLayout) bindings[0]);
		this.emptyLayout.setTag(null);
		this.recyclerView.setTag(null);
		this.refreshLayout.setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x2L;
		}
		requestRebind();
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
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Copying and clearing inside the lock means a setLoading call made while the rest of
			// this method runs sets a fresh bit for the next pass and is not lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		boolean loading = this.loading;
		int emptyLayoutVisibility = 0;
		int recyclerViewVisibility = 0;


		// Mask 0x3 covers both bits, so a setLoading call or invalidateAll each re-apply both
		// visibilities.
		if ((dirtyFlags & 0x3L) != 0) {

			if ((dirtyFlags & 0x3L) != 0) {
				if(loading) {
						dirtyFlags |= 0x8L;
						dirtyFlags |= 0x20L;
				}
				else {
						dirtyFlags |= 0x4L;
						dirtyFlags |= 0x10L;
				}
			}

			// the empty layout and the list are shown alternately
			emptyLayoutVisibility = ((loading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
			// Example: loading true gives emptyLayout GONE and recyclerView VISIBLE; loading false
			// gives the reverse.
			recyclerViewVisibility = ((loading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
		}
		if ((dirtyFlags & 0x3L) != 0) {
			this.emptyLayout.setVisibility(emptyLayoutVisibility);
			this.recyclerView.setVisibility(recyclerViewVisibility);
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
