package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.b_2;

import com.js.ll.R;

public final class PriceStyleBinding extends PlainBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_price, 1);
        sViewsWithIds.put(R.id.tv_style, 2);
        sViewsWithIds.put(R.id.tv_privacy, 3);
        sViewsWithIds.put(R.id.tv_beauty, 4);
    }

    public long mDirtyFlags = -1L;

    public PriceStyleBinding(b_2 bindingComponent, View root) {
        // The four ids are still looked up, but none reaches a field. Only the root LinearLayout
        // in slot 0 is used.
        this(bindingComponent, root, ViewDataBinding.M(root, 5, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private PriceStyleBinding(b_2 bindingComponent, View root, Object[] bindings) {
        // PlainBinding takes no views, so the mapped slots stay only in the local array.
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        K();
    }

    @Override
    public final void H() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean J() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void K() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        O();
    }
}
