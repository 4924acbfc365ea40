/*
 * Binding with no variables for a layout inflated as several top-level views. mapBindings scans
 * every root for two views, an icon and a title, and these are passed to IconTitleBaseBinding with
 * the first root as its root. Each root is then tagged and a pass is scheduled that only clears
 * dirtyFlags.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.js.ll.R;

public final class PairItemBinding extends IconTitleBaseBinding {
   public long dirtyFlags = -1L;

   public PairItemBinding(DataBindingComponent bindingComponent, View[] roots) {
      // With no id table, both slots come from view tags, which the constructor then clears.
      this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, null, null));
   }

   private PairItemBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
      // roots must hold at least one view, or roots[0] throws ArrayIndexOutOfBoundsException.
      super(bindingComponent, roots[0], (ImageView)bindings[0], (TextView)bindings[1]);
      this.iconView.setTag((Object)null);
      this.titleText.setTag((Object)null);
      int count = roots.length;

      for(int i = 0; i < count; ++i) {
         // Every root gets the tag, so the binding can be fetched from any of them.
         roots[i].setTag(R.id.dataBinding, this);
      }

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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
