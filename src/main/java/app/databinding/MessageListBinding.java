/*
 * Binds a message list layout that has no variables or expressions. It maps nine view slots,
 * passes five of them to MagicPagerBinding, and keeps a single dirty flag. invalidateAll() in the
 * constructor sets the flag and requests a rebind, and executeBindings() only clears it, after
 * which hasPendingBindings() returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.js.ll.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MessageListBinding
  extends MagicPagerBinding
{
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static
  {
    sViewsWithIds.put(R.id.rl_title, 1);
    sViewsWithIds.put(R.id.magic_indicator, 2);
    sViewsWithIds.put(R.id.barrier, 3);
    sViewsWithIds.put(R.id.iv_clear_unread, 4);
    sViewsWithIds.put(R.id.iv_search, 5);
    sViewsWithIds.put(R.id.cl_notification, 6);
    sViewsWithIds.put(R.id.iv_close, 7);
    sViewsWithIds.put(R.id.view_pager, 8);
  }

  public MessageListBinding(DataBindingComponent component, View root)
  {
    // Nine slots hold the root at index 0 and the eight ids above. barrier, iv_search and iv_close
    // are mapped but not passed to the superclass.
    this(component, root, ViewDataBinding.mapBindings(component, root, 9, null, sViewsWithIds));
  }

  private MessageListBinding(DataBindingComponent component, View root, Object[] bindings)
  {
    super(component, root, (ConstraintLayout) bindings[6], (ImageView) bindings[4], (MagicIndicator) bindings[2], (ConstraintLayout) bindings[1], (ViewPager) bindings[8]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores the binding on the root view under R.id.dataBinding, so it can be retrieved from that
    // view later.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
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
      // Bit 0 is the only flag. Once executeBindings() clears it, hasPendingBindings() returns false.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variable ids, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
