/*
 * Holds four views of a user row, an age and sex layout, an avatar, a name and a description, as
 * final fields set once in the constructor for a subclass to map from its layout.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.AgeSexLayout;
import com.js.ll.component.view.PictureView;

public abstract class UserAgeSexItemBinding extends ViewDataBinding {
    public final AgeSexLayout ageSexLayout;
    public final PictureView ivAvatar;
    public final TextView tvName;
    public final TextView tvDesc;

    public UserAgeSexItemBinding(Object bindingComponent, View root, AgeSexLayout ageSexLayout,
            PictureView ivAvatar, TextView tvName, TextView tvDesc) {
        // 0 observable fields: nothing here schedules a rebind on its own.
        super(bindingComponent, root, 0);
        this.ageSexLayout = ageSexLayout;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.tvDesc = tvDesc;
    }
}
