package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.js.ll.R;

/**
 * Binds a count label and two recycler lists. Slot 3, tv_refresh, is mapped but not passed to the
 * base class.
 */
public final class RecommendListBinding extends DualListBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_count, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.tv_refresh, 3);
        sViewsWithIds.put(R.id.recycler_view_recommend, 4);
    }

    public long dirtyFlags = -1L;

    public RecommendListBinding(androidx.databinding.b_2 bindingComponent, View root) {
        // 5 is one past the highest slot, 4.
        this(bindingComponent, root, ViewDataBinding.M(root, 5, sViewsWithIds));
    }
    private RecommendListBinding(androidx.databinding.b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs last, so the flags are reset only after every field is assigned.
        K();
    }

    @Override
    public final void K() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        O();
    }

    @Override
    public final boolean J() {
        synchronized(this) {
            // Any set bit, including the 0x1 from K(), reports pending work until H() clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void H() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
