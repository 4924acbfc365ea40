package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.b_2;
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

  public PagerToolbarBinding(b_2 component, View root)
  {
    // 5 slots. Slot 0 is the LinearLayout root, and slots 1 to 4 match the superclass arguments in
    // order.
    this(component, root, ViewDataBinding.M(root, 5, sViewsWithIds));
  }

  private PagerToolbarBinding(b_2 component, View root, Object[] bindings)
  {
    super(component, root, (ConstraintLayout) bindings[1], (ImageView) bindings[2], (MagicIndicator) bindings[3], (ViewPager) bindings[4]);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    K();
  }

  @Override
  public final void H()
  {
    synchronized (this)
    {
      // With nothing bound, a pass only resets the flags.
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean J()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L)
        return true;
      return false;
    }
  }

  @Override
  public final void K()
  {
    synchronized (this)
    {
      // Flag 1 stays set until H() clears it, so J() reports pending work until then.
      this.mDirtyFlags = 1L;
    }
    O();
  }
}
