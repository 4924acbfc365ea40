/*
 * Abstract base that keeps eight views of a profile item as final fields for a concrete binding to
 * supply: an avatar, a badge, five text views and an online-status view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.OnlineStatusView;
import com.js.ll.component.view.PictureView;

public abstract class ProfileItemBinding extends ViewDataBinding {
    public final PictureView avatar;
    public final ImageView badgeIcon;
    public final TextView nameText;
    public final TextView ageText;
    public final TextView infoText;
    public final OnlineStatusView onlineStatus;
    public final TextView signatureText;
    public final TextView tagText;
    /**
     * Views are stored in the order given, and a null argument is kept as it is. With 0 observable
     * fields, no field change marks the binding dirty.
     */
    public ProfileItemBinding(Object _bindingComponent, View _root, PictureView avatar,
            ImageView badgeIcon, TextView nameText, TextView ageText, TextView infoText,
            OnlineStatusView onlineStatus, TextView signatureText, TextView tagText) {
        super(_bindingComponent, _root, 0);
        this.avatar = avatar;
        this.badgeIcon = badgeIcon;
        this.nameText = nameText;
        this.ageText = ageText;
        this.infoText = infoText;
        this.onlineStatus = onlineStatus;
        this.signatureText = signatureText;
        this.tagText = tagText;
    }
}
