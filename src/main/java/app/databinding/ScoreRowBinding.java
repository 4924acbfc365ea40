/*
 * Binding with no variables that fills FourTextBinding's four text fields from a score row layout
 * with a LinearLayout root. It tags the root with itself and requests one binding pass, which only
 * clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.js.ll.R;

public final class ScoreRowBinding extends FourTextBinding {
   public static final SparseIntArray viewIds = new SparseIntArray();

   public long dirtyFlags = -1L;

   static {
      viewIds.put(R.id.tv_date, 1);
      viewIds.put(R.id.tv_reason, 2);
      viewIds.put(R.id.tv_level, 3);
      viewIds.put(R.id.tv_score, 4);
   }

   public ScoreRowBinding(DataBindingComponent bindingComponent, View root) {
      // 5 slots: the root plus four ids.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
   }

   private ScoreRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots are passed in the order 1, 3, 2, 4: firstText is tv_date, secondText tv_level,
      // thirdText tv_reason and fourthText tv_score.
      super(bindingComponent, root, (TextView)bindings[1], (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[4]);
      ((LinearLayout)bindings[0]).setTag((Object)null);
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
         // 1 is only a nonzero marker; executeBindings resets it to 0 without touching any view.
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
