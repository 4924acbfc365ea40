/*
 * Binds a feedback screen layout that has no bound values; its views are looked up once and handed
 * to FragmentSearchBaseBinding. The constructor maps the views, tags the root with this binding
 * and calls invalidateAll, which sets one dirty bit and asks for a rebind. executeBindings then
 * only clears the bits, and hasPendingBindings reports whether any are left.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.js.ll.R;

public final class FeedbackBinding extends FragmentSearchBaseBinding {
  /**
   * Maps layout view ids to slots of the array that mapBindings fills. Slot 0 is the root, so the
   * five ids take slots 1 to 5 and the array size is 6.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_desc, 1);
    sViewsWithIds.put(R.id.et_input, 2);
    sViewsWithIds.put(R.id.iv_clear_input, 3);
    sViewsWithIds.put(R.id.refresh_layout, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
  }

  public long mDirtyFlags = -1L;

  public FeedbackBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 6, null, sViewsWithIds));
  }

  private FeedbackBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    // The input field, clear icon, list and refresh layout come from slots 2, 3, 5 and 4, passed
    // in the base's parameter order rather than in slot order.
    super(_bindingComponent, _root, (android.widget.EditText) _bindings[2],
        (android.widget.ImageView) _bindings[3],
        (com.js.ll.component.view.LoadMoreRecyclerView) _bindings[5],
        (com.js.ll.component.view.RefreshLayout) _bindings[4]
        );
    ((ConstraintLayout) _bindings[0]).setTag(null);
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // No values are bound, so executeBindings only clears the pending bits.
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
