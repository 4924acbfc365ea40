/*
 * Binds a layout that has several root views and no single container, mapping two tagged views
 * into BasePictureTextBinding. The layout has no expressions, so invalidateAll and executeBindings
 * only set and clear the bit that marks a pending rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.R;
import com.js.ll.component.view.PictureView;

public final class PictureTextBinding4 extends BasePictureTextBinding {

	public long mDirtyFlags = -1L;

	public PictureTextBinding4(androidx.databinding.DataBindingComponent rootBindingComponent,
							   View[] roots) {
		// No id map is passed, so slots 0 and 1 are filled only from tagged views found across all
		// the roots.
		this(rootBindingComponent, roots, ViewDataBinding.mapBindings(rootBindingComponent, roots, 2, null, null));
	}

	private PictureTextBinding4(androidx.databinding.DataBindingComponent rootBindingComponent, View[] roots, Object[] bindings) {
		super(rootBindingComponent, roots[0], (PictureView) bindings[0], (TextView) bindings[1]);
		this.pictureView.setTag(null);
		this.nameView.setTag(null);
		// Every root gets this binding under R.id.dataBinding, so the binding can be looked up
		// from any of them, not only from roots[0], which goes to the base.
		for (View root : roots) {
			root.setTag(R.id.dataBinding, this);
		}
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
