/*
 * Switches a refresh layout between showing a list and showing an empty view, based on one
 * boolean. setShowList stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings
 * then copies and clears the flags under the lock, and when bit 0x1 or 0x2 is set it gives the
 * empty layout and the list opposite visibilities. No view ids are mapped, so all three slots come
 * from binding tags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.js.ll.R;
import com.js.ll.component.view.EmptyLayout;
import com.js.ll.component.view.LoadMoreRecyclerView;
import com.js.ll.component.view.RefreshLayout;

public final class RefreshListBinding4 extends RefreshListBaseBinding2 {

  /**
   * Bit 0x1 is showList and bit 0x2 is a full rebind; invalidateAll sets only 0x2.
   */
  public long mDirtyFlags = -1L;

  public RefreshListBinding4(DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  // views of root are mapped before the superclass constructor runs
  private RefreshListBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (EmptyLayout) bindings[1], (LoadMoreRecyclerView) bindings[2],
        (RefreshLayout) bindings[0]);
    this.emptyLayout.setTag(null);
    this.listView.setTag(null);
    this.refreshLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
  public final void setShowList(boolean ShowList) {
    this.showList = ShowList;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyChange();
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean showList = this.showList;
    int showListViewGone = 0;
    int showListViewVisibleRecyclerViewGoneRecyclerViewVisible = 0;

    // Mask 0x3 tests both bits, so either a new value or a full rebind recomputes the visibility.
    if ((dirtyFlags & 0x3L) != 0) {

        if (showList) {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x4L;
            dirtyFlags |= 0x10L;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Example: showList true gives emptyLayout GONE and listView VISIBLE, while false gives
        // VISIBLE and GONE, so exactly one of the two is shown; refreshLayout is never changed
        // here.
        showListViewGone = showList ? View.GONE : View.VISIBLE;
        showListViewVisibleRecyclerViewGoneRecyclerViewVisible = showList ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.emptyLayout.setVisibility(showListViewGone);
        this.listView.setVisibility(showListViewVisibleRecyclerViewGoneRecyclerViewVisible);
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
