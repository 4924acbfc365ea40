/*
 * Abstract binding base that holds an avatar picture view and two text views for one layout,
 * handing the root and binding component to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

public abstract class AvatarInfoBinding extends ViewDataBinding {
    public final PictureView avatar;
    public final TextView nameText;
    public final TextView descText;

    public AvatarInfoBinding(Object _bindingComponent, View _root
        , PictureView avatar, TextView nameText, TextView descText) {
        // The 0 tells ViewDataBinding that this layout observes no local fields.
        super(_bindingComponent, _root, 0);
        this.avatar = avatar;
        this.nameText = nameText;
        this.descText = descText;
    }

}
