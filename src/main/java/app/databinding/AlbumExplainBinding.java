/*
 * Concrete binding for a layout that declares no variables. The public constructor has mapBindings
 * fill a slot array with the root and seven child views found by id, and the private constructor
 * tags the root with this binding and schedules a first pass. dirtyFlags only records whether a
 * pass is pending, and executeBindings just clears it because there is nothing to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.js.ll.R;

public final class AlbumExplainBinding extends BaseLayoutBinding {
   /**
    * Maps each layout view id to its slot in the bindings array; slot 0 is the root, so seven
    * entries need eight slots.
    */
   public static final SparseIntArray viewIds = new SparseIntArray();

   /**
    * Starts at -1, with all bits set, so hasPendingBindings reports true even before invalidateAll
    * runs.
    */
   public long dirtyFlags = -1L;

   static {
      viewIds.put(R.id.tv_title, 1);
      viewIds.put(R.id.tv_photo_upload_title, 2);
      viewIds.put(R.id.iv_album_explain1, 3);
      viewIds.put(R.id.iv_album_explain2, 4);
      viewIds.put(R.id.iv_album_explain3, 5);
      viewIds.put(R.id.iv_album_explain4, 6);
      viewIds.put(R.id.tv_video_upload_title, 7);
   }

   public AlbumExplainBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
   }

   private AlbumExplainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root);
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

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
