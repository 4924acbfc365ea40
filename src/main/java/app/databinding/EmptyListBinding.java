package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.js.ll.R;
import com.js.ll.component.view.EmptyLayout;

public final class EmptyListBinding extends LoadMoreRefreshBaseBinding {
  /**
   * Bit 0x1 means refreshEnabled changed and bit 0x2 means a full rebind from invalidateAll. The starting
   * value -1 sets both.
   */
  public long mDirtyFlags = -1L;

  public final EmptyLayout emptyListLayout;

  public EmptyListBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
    // A null id map means all three views are found through the layout's tags. Index 0, the
    // refresh layout, is the root.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, null, null));
  }

  private EmptyListBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    super(_bindingComponent, _root, (com.js.ll.component.view.LoadMoreRecyclerView) _bindings[2],
        (com.js.ll.component.view.RefreshLayout) _bindings[0]
        );
    this.emptyListLayout = (EmptyLayout) _bindings[1];
    this.emptyListLayout.setTag(null);
    this.listView.setTag(null);
    this.refreshLayout.setTag(null);
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int refreshEnabledEmptyListLayoutVisibleEmptyListLayoutGoneListViewVisibleListViewGone = 0;
    boolean refreshEnabled = false;
    int refreshEnabledListViewGoneListViewVisibleEmptyListLayoutGoneEmptyListLayoutVisible = 0;

    // Read before the check below, so both visibilities are computed from the same value.
    refreshEnabled = this.mRefreshEnabled;
    // The higher bits are set only on the local copy. They are never written back to mDirtyFlags.
    if ((dirtyFlags & 0x3L) != 0) {
      if (refreshEnabled) {
          dirtyFlags |= 0x8L;
          dirtyFlags |= 0x20L;
      }
      else {
          dirtyFlags |= 0x4L;
          dirtyFlags |= 0x10L;
      }
    }


    // Exactly one of the empty layout and the list is shown.
    refreshEnabledListViewGoneListViewVisibleEmptyListLayoutGoneEmptyListLayoutVisible = ((refreshEnabled) ? 8 : 0);
    // 0 and 8 are View.VISIBLE and View.GONE. With refreshEnabled true the list is VISIBLE (0) and
    // the empty layout is GONE (8); with false the result is reversed.
    refreshEnabledEmptyListLayoutVisibleEmptyListLayoutGoneListViewVisibleListViewGone = ((refreshEnabled) ? 0 : 8);
    // Runs on either a value change or a full rebind. The first executeBindings after construction applies the
    // default false, so the empty layout shows first.
    if ((dirtyFlags & 0x3L) != 0) {
      this.emptyListLayout.setVisibility(refreshEnabledListViewGoneListViewVisibleEmptyListLayoutGoneEmptyListLayoutVisible);
      this.listView.setVisibility(refreshEnabledEmptyListLayoutVisibleEmptyListLayoutGoneListViewVisibleListViewGone);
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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setRefreshEnabled(boolean refreshEnabled) {
    // The field is set before the bit, so executeBindings never applies a stale value for a pending 0x1.
    this.mRefreshEnabled = refreshEnabled;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyChange();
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
