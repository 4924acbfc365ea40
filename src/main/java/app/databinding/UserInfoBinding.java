/*
 * Declares fields for a user info header and fills each once in the constructor for subclasses to
 * bind. The fields are a back icon, an avatar, badge, VIP, gender and verify icons, name, age and
 * info texts, and a VIP level layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;
import com.js.ll.component.view.VipLevelLayout;

public abstract class UserInfoBinding extends ViewDataBinding {
    public final ImageView backIcon;
    public final PictureView avatar;
    public final ImageView badgeIcon;
    public final ImageView vipIcon;
    public final ImageView genderIcon;
    public final ImageView verifyIcon;
    public final TextView nameText;
    public final TextView ageText;
    public final TextView infoText;
    public final VipLevelLayout vipLayout;

    /**
     * Five parameters are ImageViews and three are TextViews, so swapping two of the same type
     * still compiles but attaches the wrong view.
     */
    public UserInfoBinding(final Object component, final View root, final ImageView backIcon, final PictureView avatar, final ImageView badgeIcon, final ImageView vipIcon, final ImageView genderIcon, final ImageView verifyIcon, final TextView nameText, final TextView ageText, final TextView infoText, final VipLevelLayout vipLayout) {
        super(component, root, 0);
        this.backIcon = backIcon;
        this.avatar = avatar;
        this.badgeIcon = badgeIcon;
        this.vipIcon = vipIcon;
        this.genderIcon = genderIcon;
        this.verifyIcon = verifyIcon;
        this.nameText = nameText;
        this.ageText = ageText;
        this.infoText = infoText;
        this.vipLayout = vipLayout;
    }
}
