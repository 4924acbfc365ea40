/*
 * Binding for a call screen layout that declares no variables. The public constructor has
 * mapBindings fill 35 slots: the root plus 34 views located by id. The private constructor hands
 * the typed views to BaseCallScreenBinding in that constructor's parameter order, tags the root
 * and requests a rebind. executeBindings has no expressions to evaluate and only clears
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.js.ll.R;
import com.js.ll.component.view.LocalFrameLayout;
import com.js.ll.component.view.PhotoView;
import com.js.ll.component.view.PictureView;

public final class CallScreenBinding extends BaseCallScreenBinding {
   /**
    * Values are positions in the array mapBindings returns; adding a view needs a new entry here,
    * a larger slot count in the constructor and a matching cast in the super call.
    */
   public static final SparseIntArray viewIds = new SparseIntArray();

   /**
    * -1 has every bit set, so the binding counts as pending from construction until the first
    * executeBindings.
    */
   public long dirtyFlags = -1L;

   static {
      viewIds.put(R.id.iv_bg, 1);
      viewIds.put(R.id.view_shadow, 2);
      viewIds.put(R.id.fl_other, 3);
      viewIds.put(R.id.flow_small_video, 4);
      viewIds.put(R.id.fl_local, 5);
      viewIds.put(R.id.tv_video_city, 6);
      viewIds.put(R.id.iv_scale_in, 7);
      viewIds.put(R.id.iv_speaking, 8);
      viewIds.put(R.id.iv_other_head, 9);
      viewIds.put(R.id.tv_other_name, 10);
      viewIds.put(R.id.tv_voice_city, 11);
      viewIds.put(R.id.tv_waiting, 12);
      viewIds.put(R.id.tv_origin_price, 13);
      viewIds.put(R.id.tv_actual_price, 14);
      viewIds.put(R.id.tv_time, 15);
      viewIds.put(R.id.tv_waiting_tip, 16);
      viewIds.put(R.id.recycler_view, 17);
      viewIds.put(R.id.tv_auth_end_call_desc, 18);
      viewIds.put(R.id.tv_free_call_title, 19);
      viewIds.put(R.id.tv_free_countdown, 20);
      viewIds.put(R.id.tv_free_call_desc, 21);
      viewIds.put(R.id.flow_vertical, 22);
      viewIds.put(R.id.flow_horizontal, 23);
      viewIds.put(R.id.tv_microphone, 24);
      viewIds.put(R.id.tv_hangup, 25);
      viewIds.put(R.id.tv_answer, 26);
      viewIds.put(R.id.tv_speaker, 27);
      viewIds.put(R.id.tv_end_call, 28);
      viewIds.put(R.id.tv_recharge, 29);
      viewIds.put(R.id.tv_gift, 30);
      viewIds.put(R.id.tv_mute, 31);
      viewIds.put(R.id.tv_beauty, 32);
      viewIds.put(R.id.tv_camera, 33);
      viewIds.put(R.id.tv_message, 34);
   }

   public CallScreenBinding(DataBindingComponent bindingComponent, View root) {
      // 35 is the highest slot, 34, plus one; the null argument means no included binding layouts
      // are mapped.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, null, viewIds));
   }

   private CallScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow BaseCallScreenBinding's parameter order, not slot order. For example,
      // bindings[5] (fl_local) goes second as a LocalFrameLayout and bindings[23]
      // (flow_horizontal) goes fourth as a Flow. A cast that does not match the inflated view's
      // class throws ClassCastException here.
      super(bindingComponent, root, (ConstraintLayout)bindings[0], (LocalFrameLayout)bindings[5], (FrameLayout)bindings[3], (Flow)bindings[23], (Flow)bindings[4], (Flow)bindings[22], (PhotoView)bindings[1], (PictureView)bindings[9], (ImageView)bindings[7], (PictureView)bindings[8], (RecyclerView)bindings[17], (TextView)bindings[14], (TextView)bindings[26], (TextView)bindings[18], (TextView)bindings[32], (TextView)bindings[33], (TextView)bindings[28], (TextView)bindings[21], (TextView)bindings[19], (TextView)bindings[20], (TextView)bindings[30], (TextView)bindings[25], (TextView)bindings[34], (TextView)bindings[24], (TextView)bindings[31], (TextView)bindings[13], (TextView)bindings[10], (TextView)bindings[29], (TextView)bindings[27], (TextView)bindings[15], (TextView)bindings[6], (TextView)bindings[11], (TextView)bindings[12], (TextView)bindings[16], (View)bindings[2]);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      // Lets DataBindingUtil.getBinding(root) return this instance.
      root.setTag(R.id.dataBinding, this);
      // Sets dirtyFlags to 1, and requestRebind schedules executeBindings, which zeroes it again.
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // The read takes the same lock as the writers, because a long field is not guaranteed to
         // be read atomically without it.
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
      // No variables are declared, so every id is refused with false.
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
