/*
 * Binds a report form layout with no bound values. The constructor finds 17 id views plus the root
 * through sViewsWithIds, passes two edit fields, a list and nine text views to
 * FragmentEditBaseBinding, tags the root with this binding and calls invalidateAll.
 * executeBindings only clears the dirty flags that this call set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.js.ll.R;

public final class ReportBinding extends FragmentEditBaseBinding {
  /**
   * The ids map to slots 1 to 17 with the root at 0, so mapBindings gets a size of 18.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_report_type, 1);
    sViewsWithIds.put(R.id.flow_type, 2);
    sViewsWithIds.put(R.id.tv_advertising, 3);
    sViewsWithIds.put(R.id.tv_eroticism, 4);
    sViewsWithIds.put(R.id.tv_politically_sensitive, 5);
    sViewsWithIds.put(R.id.tv_cheat, 6);
    sViewsWithIds.put(R.id.tv_ensnare, 7);
    sViewsWithIds.put(R.id.tv_impersonate_official, 8);
    sViewsWithIds.put(R.id.tv_personal_abuse, 9);
    sViewsWithIds.put(R.id.tv_other_problem, 10);
    sViewsWithIds.put(R.id.tv_desc, 11);
    sViewsWithIds.put(R.id.et_input, 12);
    sViewsWithIds.put(R.id.tv_text_length, 13);
    sViewsWithIds.put(R.id.recycler_view, 14);
    sViewsWithIds.put(R.id.tv_connect_title, 15);
    sViewsWithIds.put(R.id.et_phone, 16);
    sViewsWithIds.put(R.id.bt_submit, 17);
  }

  public long mDirtyFlags = -1L;

  public ReportBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 18, null, sViewsWithIds));
  }

  private ReportBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    // Base arguments follow its parameter order: edit fields from slots 12 and 16, the list from
    // slot 14, then text views from slots 3, 6, 7, 4, 8, 10, 9, 5 and 13.
    super(_bindingComponent, _root, (android.widget.EditText) _bindings[12],
        (android.widget.EditText) _bindings[16],
        (androidx.recyclerview.widget.RecyclerView) _bindings[14],
        (android.widget.TextView) _bindings[3],
        (android.widget.TextView) _bindings[6],
        (android.widget.TextView) _bindings[7],
        (android.widget.TextView) _bindings[4],
        (android.widget.TextView) _bindings[8],
        (android.widget.TextView) _bindings[10],
        (android.widget.TextView) _bindings[9],
        (android.widget.TextView) _bindings[5],
        (android.widget.TextView) _bindings[13]);
    ((ScrollView) _bindings[0]).setTag(null);
    // Storing this under R.id.dataBinding on the root lets the binding be looked up later from the
    // view.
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
      // Marks pending work; hasPendingBindings stays true until executeBindings zeroes the flags.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

    /**
     * Every variable id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
