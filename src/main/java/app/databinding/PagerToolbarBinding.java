/*
 * Binds a toolbar and pager layout that has no variables or expressions. It maps five view slots,
 * passes the four id-mapped views to MagicIndicatorBinding, and keeps one dirty flag. The
 * constructor's invalidateAll() sets that flag, and executeBindings() does nothing but clear it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.js.ll.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class PagerToolbarBinding
  extends MagicIndicatorBinding
{
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static
  {
    sViewsWithIds.put(R.id.cl_toolbar, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.magic_indicator, 3);
    sViewsWithIds.put(R.id.view_pager, 4);
  }

  public PagerToolbarBinding(DataBindingComponent component, View root)
  {
    // Five slots: index 0 is the root LinearLayout, and indices 1 to 4 come from sViewsWithIds.
    this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
  }

  private PagerToolbarBinding(DataBindingComponent component, View root, Object[] bindings)
  {
    // The views are cast from slots 1 through 4 and passed in that order, matching their indices
    // in sViewsWithIds.
    super(component, root, (ConstraintLayout) bindings[1], (ImageView) bindings[2], (MagicIndicator) bindings[3], (ViewPager) bindings[4]);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      // Clearing under the same lock that hasPendingBindings() uses keeps the two from seeing a
      // half-written long.
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L)
        return true;
      return false;
    }
  }

  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Flag 1 stays set until executeBindings() clears it, so hasPendingBindings() reports pending work until then.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
