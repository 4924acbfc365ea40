/*
 * Binds a text-input layout with a counter and no bound values. The constructor finds three id
 * views, passes the edit field and count text to TextInputBaseBinding, tags the root with this
 * binding and calls invalidateAll. After that, executeBindings only clears the dirty flags.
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

public final class TextCountBinding extends TextInputBaseBinding {
  /**
   * Three ids in slots 1 to 3 plus the root at slot 0 give the size of 4 passed to mapBindings.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_desc, 1);
    sViewsWithIds.put(R.id.et_input, 2);
    sViewsWithIds.put(R.id.tv_count, 3);
  }

  public long mDirtyFlags = -1L;

  public TextCountBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, sViewsWithIds));
  }

  private TextCountBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    // Slot 2 (et_input) becomes editText and slot 3 (tv_count) becomes textView in the base.
    super(_bindingComponent, _root, (android.widget.EditText) _bindings[2],
        (android.widget.TextView) _bindings[3]);
    ((ConstraintLayout) _bindings[0]).setTag(null);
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
