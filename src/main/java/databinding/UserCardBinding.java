/*
 * Holds nine views of a user card, an avatar, a badge, three action images, name, age and sign
 * labels and a VipLevelLayout, as final fields set once in the constructor. A subclass supplies
 * each view from its layout slot, and the fields cannot be reassigned afterwards.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;
import com.js.ll.component.view.VipLevelLayout;

public abstract class UserCardBinding extends ViewDataBinding {
    public final PictureView ivAvatar;
    public final ImageView ivBadge;
    public final ImageView ivCall;
    public final ImageView ivChat;
    public final ImageView ivVideo;
    public final TextView tvName;
    public final TextView tvAge;
    public final TextView tvSign;
    public final VipLevelLayout vipLevelLayout;

    public UserCardBinding(Object bindingComponent, View root, PictureView ivAvatar, ImageView ivBadge,
            ImageView ivCall, ImageView ivChat, ImageView ivVideo, TextView tvName, TextView tvAge, TextView tvSign,
            VipLevelLayout vipLevelLayout) {
        // Passes 0 as the local field count, so the base tracks no observable fields for this
        // binding.
        super(bindingComponent, root, 0);
        this.ivAvatar = ivAvatar;
        this.ivBadge = ivBadge;
        this.ivCall = ivCall;
        this.ivChat = ivChat;
        this.ivVideo = ivVideo;
        this.tvName = tvName;
        this.tvAge = tvAge;
        this.tvSign = tvSign;
        this.vipLevelLayout = vipLevelLayout;
    }
}
