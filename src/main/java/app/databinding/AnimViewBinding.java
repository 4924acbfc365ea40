/*
 * Binds the animation layout: it finds the root ConstraintLayout and three id-mapped views, then
 * hands the three views to AnimBaseBinding. The layout has no variables or expressions, so the
 * dirty flag only records whether the first rebind is still pending. The constructor calls
 * invalidateAll, which sets one bit and requests a rebind, and executeBindings just clears that
 * bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.js.ll.R;
import com.js.ll.component.view.PhotoView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;

public final class AnimViewBinding extends AnimBaseBinding {

	/**
	 * Maps each view id to its slot in the bindings array; slot 0 holds the root, which has no
	 * entry here.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.iv_webp, 1);
		sViewsWithIds.put(R.id.iv_svga, 2);
		sViewsWithIds.put(R.id.animView, 3);
	}

	/**
	 * Starts with every bit set, so hasPendingBindings already reports true before invalidateAll
	 * narrows the value to 1.
	 */
	public long mDirtyFlags = -1L;

	public AnimViewBinding(androidx.databinding.DataBindingComponent rootBindingComponent,
						   View root) {
		// Four slots: the root at 0, plus the three mapped views at 1 to 3.
		this(rootBindingComponent, root, ViewDataBinding.mapBindings(rootBindingComponent, root, 4, null, sViewsWithIds));
	}

	private AnimViewBinding(androidx.databinding.DataBindingComponent rootBindingComponent, View root, Object[] bindings) {
		super(rootBindingComponent, root, (AnimView) bindings[3], (SVGAImageView) bindings[2],
				(PhotoView) bindings[1]);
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
