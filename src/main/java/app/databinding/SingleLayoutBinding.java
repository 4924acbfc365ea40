package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.b_2;

import com.js.ll.R;

public final class SingleLayoutBinding extends BaseEmptyBinding {
   /**
    * Starts at -1, so the binding reports pending work until the first executeBindings.
    */
   public long dirtyFlags = -1L;

   public SingleLayoutBinding(b_2 bindingComponent, View root) {
      // There is no id map, so there is a single slot: the root ConstraintLayout at index 0.
      this(bindingComponent, root, ViewDataBinding.M(root, 1, null));
   }

   private SingleLayoutBinding(b_2 bindingComponent, View root, Object[] bindings) {
      super(root, bindingComponent);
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
         this.dirtyFlags = 0L;
      }
   }
}
