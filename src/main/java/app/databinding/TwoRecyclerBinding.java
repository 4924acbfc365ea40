/*
 * Binds a layout with a root ConstraintLayout and four id-mapped views, but passes only the two
 * RecyclerViews in slots 3 and 4 to BaseDualListBinding; the views in slots 1 and 2 are found but
 * not kept. With no variables, the binding tracks only the pending first rebind, which
 * invalidateAll in the constructor requests and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.js.ll.R;

public final class TwoRecyclerBinding extends BaseDualListBinding {

	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.iv_top_bg, 1);
		sViewsWithIds.put(R.id.iv_want_exposure, 2);
		sViewsWithIds.put(R.id.fixed_recycler_view, 3);
		sViewsWithIds.put(R.id.scroll_recycler_view, 4);
	}

	public long mDirtyFlags = -1L;

	public TwoRecyclerBinding(androidx.databinding.DataBindingComponent rootBindingComponent,
							  View root) {
		// Five slots: the root at 0 and the four ids above at 1 to 4.
		this(rootBindingComponent, root, ViewDataBinding.mapBindings(rootBindingComponent, root, 5, null, sViewsWithIds));
	}

	private TwoRecyclerBinding(androidx.databinding.DataBindingComponent rootBindingComponent, View root, Object[] bindings) {
		// fixed_recycler_view (slot 3) goes first and scroll_recycler_view (slot 4) second;
		// swapping them still compiles, since both are RecyclerView.
		super(rootBindingComponent, root, (RecyclerView) bindings[3], (RecyclerView) bindings[4]);
		((ConstraintLayout) bindings[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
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
		synchronized (this) {
			mDirtyFlags = 0;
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
