/*
 * Binding with no variables for a layout with a ViewPager2 and two line views. Three views are
 * found by id and passed to ThreeViewBaseBinding. The root is then tagged and queued for a pass
 * that only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.js.ll.R;

public final class ViewPagerLinesBinding extends ThreeViewBaseBinding {
   public static final SparseIntArray viewIds = new SparseIntArray();

   public long dirtyFlags = -1L;

   static {
      viewIds.put(R.id.view_pager2, 1);
      viewIds.put(R.id.top_line, 2);
      viewIds.put(R.id.bottom_line, 3);
   }

   public ViewPagerLinesBinding(DataBindingComponent bindingComponent, View root) {
      // 4 slots: the root plus view_pager2, top_line and bottom_line.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
   }

   private ViewPagerLinesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The order is bottom_line (3), top_line (2), then view_pager2 (1), matching the base
      // constructor rather than slot order.
      super(bindingComponent, root, (View)bindings[3], (View)bindings[2], (ViewPager2)bindings[1]);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // Clears every pending bit; with no variables there are no views to update.
         this.dirtyFlags = 0L;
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
