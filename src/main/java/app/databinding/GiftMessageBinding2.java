/*
 * Binding with no variables that fills the ProfileCardBinding fields from a gift message layout.
 * Seven views are found by id and passed to the base in its own parameter order. The root is then
 * tagged and queued for a binding pass that only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.js.ll.R;
import com.js.ll.component.view.PictureView;

public final class GiftMessageBinding2 extends ProfileCardBinding {
   public static final SparseIntArray viewIds = new SparseIntArray();

   public long dirtyFlags = -1L;

   static {
      viewIds.put(R.id.tv_time, 1);
      viewIds.put(R.id.iv_head, 2);
      viewIds.put(R.id.ll_content, 3);
      viewIds.put(R.id.tv_text, 4);
      viewIds.put(R.id.iv_gift, 5);
      viewIds.put(R.id.tv_diamond, 6);
      viewIds.put(R.id.tv_read, 7);
   }

   public GiftMessageBinding2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
   }

   private GiftMessageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The base fields receive these views: firstPicture gets iv_gift (slot 5), secondPicture
      // iv_head (2), cardLayout ll_content (3), nameText tv_diamond (6), contentText tv_read (7),
      // countText tv_text (4) and statusText tv_time (1).
      super(bindingComponent, root, (PictureView)bindings[5], (PictureView)bindings[2], (ConstraintLayout)bindings[3], (TextView)bindings[6], (TextView)bindings[7], (TextView)bindings[4], (TextView)bindings[1]);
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
         // 1 is the only value written; it matters only as nonzero for hasPendingBindings.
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
