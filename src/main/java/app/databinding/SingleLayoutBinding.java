/*
 * Binding with no variables and no child views. mapBindings fills one slot with the
 * ConstraintLayout root, the root is tagged with this binding, and invalidateAll schedules a pass
 * whose only effect is clearing dirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.js.ll.R;

public final class SingleLayoutBinding extends BaseEmptyBinding {
   public long dirtyFlags = -1L;

   public SingleLayoutBinding(DataBindingComponent bindingComponent, View root) {
      // One slot and no id table, because only the root is looked up.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
   }

   private SingleLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // BaseEmptyBinding takes the root first and the component second.
      super(root, bindingComponent);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // Starts true because dirtyFlags is initialised to -1.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
