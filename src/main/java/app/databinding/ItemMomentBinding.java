package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.b_2;

import com.js.ll.R;
import com.js.ll.component.view.PictureView;

/**
 * Binds a moment item. With no bound variables, H() only clears the flags and writes no views.
 */
public final class ItemMomentBinding extends PictureTextBinding {

    public static final SparseIntArray viewIds;

    public long mDirtyFlags;

    static {
        // Slots 1 to 6 come from view ids. Slot 0 is the root, cast to ConstraintLayout.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_head, 1);
        viewIds.put(R.id.tv_nickname, 2);
        viewIds.put(R.id.tv_action, 3);
        viewIds.put(R.id.tv_time, 4);
        viewIds.put(R.id.iv_content, 5);
        viewIds.put(R.id.tv_content, 6);
    }

    public ItemMomentBinding(b_2 bindingComponent, View view) {
        // 7 is one more than the highest slot in viewIds (6).
        this(bindingComponent, view, ViewDataBinding.M(view, 7, viewIds));
    }

    // The views are looked up once and passed on here.
    private ItemMomentBinding(b_2 bindingComponent, View view, Object[] bindings) {
        // iv_content (slot 5) goes before iv_head (slot 1). Both are PictureView, so the compiler
        // does not check this order.
        super(bindingComponent, view, (PictureView) bindings[5], (PictureView) bindings[1], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[4]);
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        K();
    }

    @Override
    public final void H() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean J() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void K() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        O();
    }
}
