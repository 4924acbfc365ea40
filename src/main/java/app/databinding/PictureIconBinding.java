package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.js.ll.R;
import com.js.ll.component.view.PictureView;

/**
 * Binds a single icon PictureView in slot 1 under a ConstraintLayout in slot 0.
 */
public final class PictureIconBinding extends PictureBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_icon, 1);
    }

    public long dirtyFlags = -1L;

    public PictureIconBinding(androidx.databinding.b_2 bindingComponent, View root) {
        // 2 covers slot 0 and the icon in slot 1.
        this(bindingComponent, root, ViewDataBinding.M(root, 2, sViewsWithIds));
    }
    private PictureIconBinding(androidx.databinding.b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (PictureView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        K();
    }

    /**
     * Marks the binding pending with bit 0x1. J() then reports true until H() clears it.
     */
    @Override
    public final void K() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        O();
    }

    @Override
    public final boolean J() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void H() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
