/*
 * Binds a score screen layout to its abstract binding. Nine view IDs map to slots 1 to 9 of a
 * ten-slot array, and the constructor passes only slots 9, 4, 2 and 5 to the superclass. No
 * variables are bound, so the single dirty bit only marks a pending rebind that executeBindings
 * clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.js.ll.component.view.ArcProgressBar;
import com.js.ll.component.view.ScrollTextView;

public final class ScoreProgressBindingImpl extends ScoreProgressBinding  {

    /**
     * Keys are view IDs and values are array slots; slot 0 is read by the constructor as the root
     * ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.js.ll.R.id.iv_top_bg, 1);
        sViewsWithIds.put(com.js.ll.R.id.scroll_text_view, 2);
        sViewsWithIds.put(com.js.ll.R.id.iv_round, 3);
        sViewsWithIds.put(com.js.ll.R.id.roundProgressBar, 4);
        sViewsWithIds.put(com.js.ll.R.id.tv_score, 5);
        sViewsWithIds.put(com.js.ll.R.id.tv_view_behavior, 6);
        sViewsWithIds.put(com.js.ll.R.id.tv_blocked_list, 7);
        sViewsWithIds.put(com.js.ll.R.id.view_title_bg, 8);
        sViewsWithIds.put(com.js.ll.R.id.recycler_view, 9);
    }

    public ScoreProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0 and the nine listed IDs at 1 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ScoreProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 3, 6, 7 and 8 are mapped but not passed on, so those views are not reachable
        // through fields of this binding.
        super(bindingComponent, root
            , (RecyclerView) bindings[9]
            , (ArcProgressBar) bindings[4]
            , (ScrollTextView) bindings[2]
            , (TextView) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root under R.id.dataBinding for
        // DataBindingUtil.getBinding.
        root.setTag(com.js.ll.R.id.dataBinding, this);
        // Runs last so the binding leaves construction with a rebind already scheduled.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // No expressions are bound here, so the pass just resets the flags that hasPendingBindings
        // reads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set until the constructor's invalidateAll replaces the value with 0x1.
     */
    public long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every id because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
