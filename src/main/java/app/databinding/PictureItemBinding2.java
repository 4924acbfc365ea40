/*
 * Base for bindings whose layout exposes one PictureView. It stores that view and tracks no
 * observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

public abstract class PictureItemBinding2 extends ViewDataBinding {
    public final PictureView picture;

    public PictureItemBinding2(final Object component, final View root, final PictureView picture) {
        super(component, root, 0);
        this.picture = picture;
    }
}
