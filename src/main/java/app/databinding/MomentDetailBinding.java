/*
 * Binds the moment detail layout by mapping 30 view ids to slots 1 to 30 and casting 29 of those
 * views into the fields of MomentDetailBaseBinding. The constructor then clears the root
 * FrameLayout's tag, stores itself on the root under R.id.dataBinding and calls invalidateAll,
 * which requests a rebind. No variables or observable fields exist, so executeBindings only resets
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
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.js.ll.R;
import com.js.ll.component.view.PictureView;
import com.js.ll.component.view.PointConstraintLayout;
import com.js.ll.component.view.VipLevelLayout;

public final class MomentDetailBinding extends MomentDetailBaseBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_head, 1);
        viewIdMap.put(R.id.tv_nickname, 2);
        viewIdMap.put(R.id.iv_real_people, 3);
        viewIdMap.put(R.id.vip_level_layout, 4);
        viewIdMap.put(R.id.iv_top, 5);
        viewIdMap.put(R.id.tv_base_info, 6);
        viewIdMap.put(R.id.iv_accost, 7);
        viewIdMap.put(R.id.tv_content, 8);
        viewIdMap.put(R.id.cl_photo, 9);
        viewIdMap.put(R.id.flow, 10);
        viewIdMap.put(R.id.iv_photo1, 11);
        viewIdMap.put(R.id.iv_photo2, 12);
        viewIdMap.put(R.id.iv_photo3, 13);
        viewIdMap.put(R.id.iv_photo4, 14);
        viewIdMap.put(R.id.iv_photo5, 15);
        viewIdMap.put(R.id.iv_photo6, 16);
        viewIdMap.put(R.id.iv_play_icon, 17);
        viewIdMap.put(R.id.tv_time, 18);
        viewIdMap.put(R.id.tv_comment_count, 19);
        viewIdMap.put(R.id.tv_like_count, 20);
        viewIdMap.put(R.id.cl_comment, 21);
        // Comment heads are listed from iv_head5 down to iv_head1, so iv_head5 takes slot 22 and
        // iv_head1 takes slot 26.
        viewIdMap.put(R.id.iv_head5, 22);
        viewIdMap.put(R.id.iv_head4, 23);
        viewIdMap.put(R.id.iv_head3, 24);
        viewIdMap.put(R.id.iv_head2, 25);
        viewIdMap.put(R.id.iv_head1, 26);
        // barrier1 takes slot 27 but is handed to no field below.
        viewIdMap.put(R.id.barrier1, 27);
        viewIdMap.put(R.id.tv_like_count1, 28);
        viewIdMap.put(R.id.line1, 29);
        viewIdMap.put(R.id.rv_comment, 30);
    }

    public long dirtyFlags = -1L;

    public MomentDetailBinding(DataBindingComponent component, View root) {

        // 31 is the top slot, 30, plus one, because the root has slot 0.
        this(component, root, mapBindings(component, root, 31, null, viewIdMap));
    }

    /** 由映射出的视图数组完成构造 */
    private MomentDetailBinding(DataBindingComponent component, View root, Object[] bindings) {

        // Arguments follow the base constructor order, not slot order. Slot 26 (iv_head1) becomes
        // commentHead1 and slot 22 (iv_head5) becomes commentHead5. iv_top in slot 5 is cast to
        // TextView as topIcon, line1 in slot 29 is the divider, and tv_like_count1 in slot 28
        // becomes likeCountAltText. Any cast that does not match the inflated view type throws
        // ClassCastException during construction.
        super(component, root, (PointConstraintLayout) bindings[21], (ConstraintLayout) bindings[9],
                (Flow) bindings[10], (ImageView) bindings[7],
                (PictureView) bindings[1], (PictureView) bindings[26],
                (PictureView) bindings[25], (PictureView) bindings[24],
                (PictureView) bindings[23], (PictureView) bindings[22],
                (PictureView) bindings[11], (PictureView) bindings[12],
                (PictureView) bindings[13], (PictureView) bindings[14],
                (PictureView) bindings[15], (PictureView) bindings[16],
                (ImageView) bindings[17], (ImageView) bindings[3], (TextView) bindings[5],
                (View) bindings[29],
                (RecyclerView) bindings[30],
                (TextView) bindings[6],
                (TextView) bindings[19],
                (TextView) bindings[8],
                (TextView) bindings[20],
                (TextView) bindings[28],
                (TextView) bindings[2],
                (TextView) bindings[18],
                (VipLevelLayout) bindings[4]);
        ((FrameLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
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
