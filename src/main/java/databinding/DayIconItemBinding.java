/*
 * Keeps an icon view and a day label as final fields for a subclass that maps them from a layout;
 * passing 0 to the base means no observable fields are tracked.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PhotoView;

public abstract class DayIconItemBinding extends ViewDataBinding {
    public final PhotoView ivIcon;
    public final TextView tvXDay;

    public DayIconItemBinding(Object bindingComponent, View root, PhotoView ivIcon, TextView tvXDay) {
        super(bindingComponent, root, 0);
        this.ivIcon = ivIcon;
        this.tvXDay = tvXDay;
    }
}
