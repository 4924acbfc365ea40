/*
 * Binding with no variables for an input bar whose root is a LinearLayout. Four child views are
 * found by id into slots 1 to 4, and slots 1 to 3 are passed to InputBarBaseBinding. The root is
 * then tagged with this binding and queued for a first, empty binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.js.ll.R;

public final class ChatInputBinding3 extends InputBarBaseBinding {
   public static final SparseIntArray viewIds = new SparseIntArray();

   public long dirtyFlags = -1L;

   static {
      viewIds.put(R.id.cl_input, 1);
      viewIds.put(R.id.et_input, 2);
      viewIds.put(R.id.iv_clear_input, 3);
      viewIds.put(R.id.tv_send, 4);
   }

   public ChatInputBinding3(DataBindingComponent bindingComponent, View root) {
      // 5 slots: the root at index 0 plus the four ids in viewIds.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
   }

   private ChatInputBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The casts must match the inflated views: cl_input as ConstraintLayout, et_input as
      // EditText and iv_clear_input as ImageView, or a ClassCastException is thrown.
      super(bindingComponent, root, (ConstraintLayout)bindings[1], (EditText)bindings[2], (ImageView)bindings[3]);
      ((LinearLayout)bindings[0]).setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // True from construction, because dirtyFlags starts at -1, until executeBindings zeroes
         // it.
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
