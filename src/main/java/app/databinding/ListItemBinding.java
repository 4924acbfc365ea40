/*
 * Binding for a list row that routes clicks on its action button through a ClickHandler to the
 * View.OnClickListener last stored by setClickListener. In dirtyFlags, bit value 2 marks a full
 * invalidation and is the only case in which executeBindings attaches the handler. Bit value 1
 * marks a listener change, which needs no view work, because the listener is read at click time in
 * _internalCallbackOnClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import callback.ClickHandler;

import com.js.ll.R;
import com.js.ll.component.view.PictureView;

public final class ListItemBinding extends AbstractActionBinding implements ClickHandler.ClickCallback {
   public static final SparseIntArray viewIds = new SparseIntArray();

   public long dirtyFlags = -1L;
   /**
    * The single click handler for the action button. Its id 1 comes back as the action argument in
    * _internalCallbackOnClick.
    */
   public final ClickHandler mboundView1;

   static {
      viewIds.put(R.id.iv_icon, 2);
      viewIds.put(R.id.tv_name, 3);
      viewIds.put(R.id.tv_desc, 4);
   }

   public ListItemBinding(DataBindingComponent bindingComponent, View root) {
      // Slot 1 has no entry in viewIds, so the button is not located by its id; it is filled from
      // its view tag, which the constructor then clears.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
   }

   private ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(root, (Button)bindings[1], (TextView)bindings[4], (TextView)bindings[3], (PictureView)bindings[2], bindingComponent);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.actionButton.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      // Must exist before invalidateAll schedules the first pass, or executeBindings would attach
      // null to the button.
      this.mboundView1 = new ClickHandler(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Worked case: the constructor leaves dirtyFlags at 2, so the first pass attaches
      // mboundView1. A later setClickListener leaves it at 1, and this branch is skipped.
      if ((dirtyFlags & 2L) != 0L) {
         this.actionButton.setOnClickListener(this.mboundView1);
      }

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
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final void setClickListener(View.OnClickListener clickListener) {
      this.clickListener = clickListener;
      synchronized(this) {
         // The OR keeps a still-pending invalidation: 2 becomes 3, and both effects apply on the
         // next pass.
         this.dirtyFlags |= 1L;
      }

      this.notifyChange();
      this.requestRebind();
   }

   @Override
   public final void _internalCallbackOnClick(int action, View view) {
      // Copied to a local so the null check and the call see the same listener. When none is set
      // the click is dropped, and the action id is never used.
      View.OnClickListener listener = this.clickListener;
      int needClick = 0;
      boolean hasListener;
      if (listener != null) {
         hasListener = true;
      } else {
         hasListener = false;
      }

      if (hasListener) {
         needClick = 1;
      }

      if (needClick != 0) {
         listener.onClick(view);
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
