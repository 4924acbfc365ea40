package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.b_2;
import androidx.recyclerview.widget.RecyclerView;

import com.js.ll.R;

public final class UploadRecyclerBinding extends RecyclerBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.bt_upload, 2);
    }

    public long mDirtyFlags = -1L;

    public UploadRecyclerBinding(b_2 bindingComponent, View root) {
        // The count 3 is slot 0 plus two ids. bt_upload in slot 2 is mapped but not passed on.
        this(bindingComponent, root, ViewDataBinding.M(root, 3, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private UploadRecyclerBinding(b_2 bindingComponent, View root, Object[] bindings) {
        // Only the RecyclerView in slot 1 reaches the superclass field.
        super(bindingComponent, root, (RecyclerView) bindings[1]
               );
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
