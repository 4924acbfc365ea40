/*
 * Base binding for a message row that keeps eight views in final fields, among them a countdown
 * image, a picture, a voice duration view and text views. A generated subclass sets the fields
 * once through the constructor. Nothing here binds data, so callers fill the views through these
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.CountdownImageView;
import com.js.ll.component.view.PictureView;
import com.js.ll.component.view.VoiceDurationView;

/**
 * A voice message row in a conversation: time, avatar, the voice bubble with its duration, the
 * sending countdown, the unread mark, the diamonds earned and the read state.
 */
public abstract class VoiceMessageBinding extends ViewDataBinding {
    public final CountdownImageView countdownView;
    public final PictureView photoView;
    public final ImageView iconView;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final TextView readText;
    public final VoiceDurationView voiceView;
    public final TextView timeText;

    public VoiceMessageBinding(Object _bindingComponent, View _root, CountdownImageView countdownView,
            PictureView photoView, ImageView iconView, LinearLayout contentLayout, TextView titleText,
            TextView readText, VoiceDurationView voiceView, TextView timeText) {
        // The 0 local field count means no observable field is tracked, so only the subclass
        // decides when the binding is pending.
        super(_bindingComponent, _root, 0);
        this.countdownView = countdownView;
        this.photoView = photoView;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.readText = readText;
        this.voiceView = voiceView;
        this.timeText = timeText;
    }
}
