/*
 * Binds a chat item layout with a time label, a head picture, a content container, an image and a
 * text, and passes all five mapped views to PictureTextBaseBinding. The constructor fills six
 * slots through mapBindings, casts each mapped slot to its view type, tags the root with this
 * binding and marks it dirty for a rebind. No variables or observable fields are handled, so
 * executeBindings only clears the dirty mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.js.ll.R;
import com.js.ll.component.view.PictureView;
import com.js.ll.component.view.TextViewFixTouchConsume;

public final class ChatItemBinding2 extends PictureTextBaseBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_time, 1);
        viewIdMap.put(R.id.iv_head, 2);
        viewIdMap.put(R.id.ll_content, 3);
        viewIdMap.put(R.id.iv_image, 4);
        viewIdMap.put(R.id.tv_text, 5);
    }

    public long dirtyFlags = -1L;

    public ChatItemBinding2(DataBindingComponent component, View root) {

        // Six slots: the five ids in viewIdMap plus slot 0 for the root ConstraintLayout.
        this(component, root, mapBindings(component, root, 6, null, viewIdMap));
    }

    /** 由映射出的视图数组完成构造 */
    private ChatItemBinding2(DataBindingComponent component, View root, Object[] bindings) {

        // Argument order differs from slot order: head (2), image (4), content (3), text (5), then
        // time (1). Slots 2 and 4 are both PictureView, so swapping them would pass the cast and
        // silently cross the two fields.
        super(component, root, (PictureView) bindings[2],
                (PictureView) bindings[4],
                (LinearLayout) bindings[3],
                (TextViewFixTouchConsume) bindings[5],
                (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);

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
