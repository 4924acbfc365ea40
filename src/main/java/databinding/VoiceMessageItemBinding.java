/*
 * Holds eight views of a voice message row, among them a countdown image, an avatar, an icon, a
 * content LinearLayout, a VoiceDurationView and name, time and tip labels, as final fields. All
 * are assigned once in the constructor, and a subclass supplies them from its layout slots.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.CountdownImageView;
import com.js.ll.component.view.PictureView;
import com.js.ll.component.view.VoiceDurationView;

public abstract class VoiceMessageItemBinding extends ViewDataBinding {
    public final CountdownImageView ivCountdown;
    public final PictureView ivAvatar;
    public final ImageView ivIcon;
    public final LinearLayout llContent;
    public final TextView tvName;
    public final TextView tvTime;
    public final VoiceDurationView tvVoiceDuration;
    public final TextView tvTip;

    public VoiceMessageItemBinding(Object bindingComponent, View root, CountdownImageView ivCountdown,
            PictureView ivAvatar, ImageView ivIcon, LinearLayout llContent, TextView tvName, TextView tvTime,
            VoiceDurationView tvVoiceDuration, TextView tvTip) {
        // 0 observable fields are tracked, so only explicit invalidation can schedule a rebind.
        super(bindingComponent, root, 0);
        this.ivCountdown = ivCountdown;
        this.ivAvatar = ivAvatar;
        this.ivIcon = ivIcon;
        this.llContent = llContent;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvVoiceDuration = tvVoiceDuration;
        this.tvTip = tvTip;
    }
}
