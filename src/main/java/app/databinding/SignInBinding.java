/*
 * Binds a layout whose ImageView, RecyclerView and TextView go to BaseIconListBinding, with a
 * ClickHandler sending taps on the image to the listener given through setClickListener.
 * invalidateAll sets bit 0x2, and executeBindings attaches the handler to the image only when that
 * bit is set. setClickListener sets bit 0x1, which executeBindings clears without touching any
 * view, because the listener is read when the tap happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import com.js.ll.R;

public final class SignInBinding extends BaseIconListBinding implements ClickHandler.ClickCallback {

	/**
	 * Only slots 2 and 3 have id entries; slot 1, the ImageView, and slot 0, the root, are filled
	 * by mapBindings without one.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_sign_x_day, 2);
		sViewsWithIds.put(R.id.recycler_view, 3);
	}

	public long mDirtyFlags = -1L;

	public final ClickHandler clickCallback;

	public SignInBinding(androidx.databinding.DataBindingComponent rootBindingComponent,
						 View root) {
		this(rootBindingComponent, root, ViewDataBinding.mapBindings(rootBindingComponent, root, 4, null, sViewsWithIds));
	}

	private SignInBinding(androidx.databinding.DataBindingComponent rootBindingComponent, View root, Object[] bindings) {
		super(rootBindingComponent, root, (ImageView) bindings[1], (RecyclerView) bindings[3],
				(TextView) bindings[2]);
		this.imageView.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		// Created after the super call and before invalidateAll, so the handler exists when the
		// first executeBindings attaches it to the image.
		clickCallback = new ClickHandler(this, 1);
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
	public final void setClickListener(View.OnClickListener listener) {
		this.clickListener = listener;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyChange();
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// the click handler is attached once, after invalidateAll
		if ((dirtyFlags & 0x2L) != 0) {
			this.imageView.setOnClickListener(this.clickCallback);
		}
	}

	@Override
	public final void _internalCallbackOnClick(int code, android.view.View view) {
		// The listener is read into a local once, so the null check and the call use the same
		// object; with no listener set, a tap does nothing.
		android.view.View.OnClickListener callback1 = clickListener;
		if (callback1 != null) {
			callback1.onClick(view);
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
