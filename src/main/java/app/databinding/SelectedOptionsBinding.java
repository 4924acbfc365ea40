/*
 * Binds a layout with a root ConstraintLayout and two FlowLayouts, which it passes to
 * BaseFlowBinding; the two title views are found by id but not kept. There are no variables, so
 * the binding only records whether the first rebind, requested by invalidateAll in the
 * constructor, is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.js.ll.R;
import com.js.ll.component.view.FlowLayout;

public final class SelectedOptionsBinding extends BaseFlowBinding {

	/**
	 * Ids map to slots 1 to 4; the constructor reads slot 4 before slot 2, so the base receives
	 * flow_options first and flow_selected second.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_selected_title, 1);
		sViewsWithIds.put(R.id.flow_selected, 2);
		sViewsWithIds.put(R.id.tv_select_title, 3);
		sViewsWithIds.put(R.id.flow_options, 4);
	}

	public long mDirtyFlags = -1L;

	public SelectedOptionsBinding(androidx.databinding.DataBindingComponent rootBindingComponent,
								  View root) {
		this(rootBindingComponent, root, ViewDataBinding.mapBindings(rootBindingComponent, root, 5, null, sViewsWithIds));
	}

	private SelectedOptionsBinding(androidx.databinding.DataBindingComponent rootBindingComponent, View root, Object[] bindings) {
		super(rootBindingComponent, root, (ConstraintLayout) bindings[0], (FlowLayout) bindings[4],
				(FlowLayout) bindings[2]);
		this.rootLayout.setTag(null);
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
