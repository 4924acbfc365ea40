/*
 * Binding with no variables for a video player layout. The public constructor finds six views by
 * id, and the private one passes them to VideoPlayerBaseBinding, tags the root and schedules a
 * pass that only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.js.ll.R;
import com.js.ll.component.view.PhotoView;
import com.js.ll.component.view.PictureView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class VideoPlayerBinding extends VideoPlayerBaseBinding {
   /**
    * Slot 0 is the root, so the six ids here need seven slots.
    */
   public static final SparseIntArray viewIds = new SparseIntArray();

   public long dirtyFlags = -1L;

   static {
      viewIds.put(R.id.video_view, 1);
      viewIds.put(R.id.iv_cover, 2);
      viewIds.put(R.id.iv_waiting, 3);
      viewIds.put(R.id.tv_cur_time, 4);
      viewIds.put(R.id.seek_bar, 5);
      viewIds.put(R.id.tv_total_time, 6);
   }

   public VideoPlayerBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
   }

   private VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the base constructor, not slot order: iv_cover (2) as PhotoView,
      // iv_waiting (3) as PictureView, seek_bar (5), tv_cur_time (4), tv_total_time (6), then
      // video_view (1) as TXCloudVideoView. A mismatched view class throws ClassCastException.
      super(bindingComponent, root, (PhotoView)bindings[2], (PictureView)bindings[3], (SeekBar)bindings[5], (TextView)bindings[4], (TextView)bindings[6], (TXCloudVideoView)bindings[1]);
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
         // Any nonzero value marks a pending pass, and 1 is the only one written.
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
