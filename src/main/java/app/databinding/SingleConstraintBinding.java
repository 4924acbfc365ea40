/*
 * Binds a layout whose only view is its root ConstraintLayout; it passes the root and the
 * component to BaseEmptyBinding, root first. With no variables or views to update, invalidateAll
 * marks one pending rebind and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.js.ll.R;

public final class SingleConstraintBinding extends BaseEmptyBinding {

	public long mDirtyFlags = -1L;

	public SingleConstraintBinding(androidx.databinding.DataBindingComponent rootBindingComponent,
								   View root) {
		// One slot, which holds the root, so no id map is needed.
		this(rootBindingComponent, root, ViewDataBinding.mapBindings(rootBindingComponent, root, 1, null, null));
	}

	private SingleConstraintBinding(androidx.databinding.DataBindingComponent rootBindingComponent, View root, Object[] bindings) {
		super(root, rootBindingComponent);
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
		// Clearing the flags is the whole rebind; after this, hasPendingBindings returns false.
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
