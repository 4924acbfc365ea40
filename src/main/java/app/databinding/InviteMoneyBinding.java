/*
 * Binds an invite screen layout that has no bound values. The constructor finds its views through
 * sViewsWithIds, passes five of them to FragmentRecordListBaseBinding and calls invalidateAll.
 * That call replaces the all-ones starting flags with 0x1 and requests a rebind, and
 * executeBindings later clears the flags without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.js.ll.R;

public final class InviteMoneyBinding extends FragmentRecordListBaseBinding {
  /**
   * Slot index for each view id. The root holds slot 0, so the ids fill slots 1 to 7 and
   * mapBindings gets a size of 8.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_buttons, 1);
    sViewsWithIds.put(R.id.iv_video_discount, 2);
    sViewsWithIds.put(R.id.iv_voice_discount, 3);
    sViewsWithIds.put(R.id.iv_invite_money, 4);
    sViewsWithIds.put(R.id.broadcast_recycler_view, 5);
    sViewsWithIds.put(R.id.swipeLayout, 6);
    sViewsWithIds.put(R.id.recycler_view, 7);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports pending work until the constructor's invalidateAll call replaces
   * it with 0x1.
   */
  public long mDirtyFlags = -1L;

  public InviteMoneyBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 8, null, sViewsWithIds));
  }

  private InviteMoneyBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    // Arguments follow the base's parameter order, not slot order: the broadcast list is slot 5,
    // the root 0, the button row 1, the list 7 and the refresh layout 6.
    super(_bindingComponent, _root, (com.js.ll.component.view.AuthScrollRecyclerView) _bindings[5],
        (androidx.constraintlayout.widget.ConstraintLayout) _bindings[0],
        (android.widget.LinearLayout) _bindings[1],
        (com.js.ll.component.view.LoadMoreRecyclerView) _bindings[7],
        (com.js.ll.component.view.RefreshLayout) _bindings[6]
        );
        // rootLayout is slot 0 as passed above, so this clears the root layout's tag.
        this.rootLayout.setTag(null);
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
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
