/*
 * Binds a gift panel layout, passes its mapped views to MainTabBinding, and routes clicks on the
 * hint view and the left and right buttons to one shared listener. The constructor builds three
 * ClickHandler objects, and invalidateAll() sets bit 1 so the first executeBindings() pass
 * attaches them. Clicks then come back through _internalCallbackOnClick(), which reads
 * clickListener at click time. mDirtyFlags is read and written only under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import callback.ClickHandler;

import com.flyco.tablayout.SlidingTabLayout;
import com.js.ll.R;

public final class GiftPanelBinding
  extends MainTabBinding
  implements ClickHandler.ClickCallback
{
  // View id -> index in the mapped bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // Bit 0: click listener changed, bit 1: everything invalidated
  public long mDirtyFlags = -1L;
  /**
   * The source ids 3, 1 and 2 given to these handlers are the case labels that
   * _internalCallbackOnClick() switches on.
   */
  public final ClickHandler leftClickHandler;
  public final ClickHandler hintClickHandler;
  public final ClickHandler rightClickHandler;

  static
  {
    sViewsWithIds.put(R.id.tv_gift_info, 4);
    sViewsWithIds.put(R.id.ll_container, 5);
    sViewsWithIds.put(R.id.tabLayout, 6);
    sViewsWithIds.put(R.id.gift_viewpager, 7);
    sViewsWithIds.put(R.id.radioGroup_main, 8);
    sViewsWithIds.put(R.id.add_currency1, 9);
    sViewsWithIds.put(R.id.add_currency2, 10);
  }

  public GiftPanelBinding(DataBindingComponent component, View root)
  {
    // A slot count of 11 covers indices 0 to 10, and 10 is the highest index in sViewsWithIds.
    this(component, root, ViewDataBinding.mapBindings(component, root, 11, null, sViewsWithIds));
  }

  private GiftPanelBinding(DataBindingComponent component, View root, Object[] bindings)
  {
    super(component, root, (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[1], (Button) bindings[3], (Button) bindings[2],
        (ViewPager) bindings[7], (ConstraintLayout) bindings[5], (RadioGroup) bindings[8], (SlidingTabLayout) bindings[6],
        (TextView) bindings[4]);
    // Indices 0 to 3 have no entry in sViewsWithIds, so mapBindings takes them from the layout's
    // binding tags, and these setTag(null) calls clear those tags after mapping.
    this.hintView.setTag(null);
    this.leftButton.setTag(null);
    this.rightButton.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.leftClickHandler = new ClickHandler(this, 3);
    this.hintClickHandler = new ClickHandler(this, 1);
    this.rightClickHandler = new ClickHandler(this, 2);
    // The handlers are created before this call because executeBindings() attaches them when bit 1 is set.
    invalidateAll();
  }

  @Override
  public final void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // The flags are copied and cleared inside the lock, so an invalidation that lands while the
      // listeners are being attached stays set for the next pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    if ((dirtyFlags & 2L) != 0L)
    {
      this.hintView.setOnClickListener(this.hintClickHandler);
      this.leftButton.setOnClickListener(this.leftClickHandler);
      this.rightButton.setOnClickListener(this.rightClickHandler);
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
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final void setClickListener(View.OnClickListener listener)
  {
    // Only bit 0 is set here, and executeBindings() ignores it, because the handlers already
    // attached read this field on every click.
    this.clickListener = listener;
    synchronized (this)
    {
      this.mDirtyFlags |= 1L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View view)
  {
    View.OnClickListener listener;
    // Every source id forwards to the same listener with the clicked view, so the listener tells
    // the three views apart by that view. For example, a tap on rightButton arrives as id 2 and
    // calls clickListener.onClick(rightButton). Unknown ids and a null listener do nothing.
    switch (sourceId)
    {
    case 1:
      listener = this.clickListener;
      if (listener != null)
        listener.onClick(view);
      break;
    case 2:
      listener = this.clickListener;
      if (listener != null)
        listener.onClick(view);
      break;
    case 3:
      listener = this.clickListener;
      if (listener != null)
        listener.onClick(view);
      break;
    default:
      break;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable ids are accepted, so every call reports false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
