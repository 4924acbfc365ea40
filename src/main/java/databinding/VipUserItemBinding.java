/*
 * Holds six views of a VIP user row, an action button, an avatar, an icon, name and description
 * labels and a VipLevelLayout, as final fields that a subclass fills from its layout slots.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;
import com.js.ll.component.view.VipLevelLayout;

public abstract class VipUserItemBinding extends ViewDataBinding {
    public final Button btnAction;
    public final PictureView ivAvatar;
    public final ImageView ivIcon;
    public final TextView tvName;
    public final TextView tvDesc;
    public final VipLevelLayout vipLevelLayout;

    public VipUserItemBinding(Object bindingComponent, View root, Button btnAction, PictureView ivAvatar,
            ImageView ivIcon, TextView tvName, TextView tvDesc, VipLevelLayout vipLevelLayout) {
        // 0 local fields: no observable data is tracked for this binding.
        super(bindingComponent, root, 0);
        this.btnAction = btnAction;
        this.ivAvatar = ivAvatar;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvDesc = tvDesc;
        this.vipLevelLayout = vipLevelLayout;
    }
}
