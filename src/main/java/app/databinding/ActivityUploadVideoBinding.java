package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.b_2;

import com.js.ll.R;
import com.js.ll.component.view.PictureView;

/**
 * The root itself is the ScrollView: slot 0 is passed on as scrollView.
 */
public final class ActivityUploadVideoBinding extends FragmentAuthBaseBinding {

    public static final SparseIntArray viewIds;

    public long mDirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_head, 1);
        viewIds.put(R.id.iv_play, 2);
        viewIds.put(R.id.tv_upload_video, 3);
        viewIds.put(R.id.et_phone_num, 4);
        viewIds.put(R.id.bt_auth_beauty, 5);
    }

    public ActivityUploadVideoBinding(b_2 bindingComponent, View view) {
        // 6 is one more than the highest slot in viewIds (5).
        this(bindingComponent, view, ViewDataBinding.M(view, 6, viewIds));
    }

    // The views are looked up once and passed on here.
    private ActivityUploadVideoBinding(b_2 bindingComponent, View view, Object[] bindings) {
        // Slot 5 (bt_auth_beauty) becomes authButton. tv_upload_video and et_phone_num get slots
        // but no field.
        super(bindingComponent, view, (Button) bindings[5], (PictureView) bindings[1], (ImageView) bindings[2], (ScrollView) bindings[0]);
        mDirtyFlags = -1L;
        scrollView.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        K();
    }

    @Override
    public final void H() {
        // There are no bound variables, so a pass only clears the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean J() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void K() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        O();
    }
}
