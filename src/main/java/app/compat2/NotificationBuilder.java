/*
 * Collects notification fields and turns them into a platform Notification. build2 passes this
 * builder to NotificationBuilderHelper, which owns the platform Notification.Builder. A style, if
 * set, is applied to that helper before the build and adds its extras to the built notification
 * afterwards. baseNotification holds values set directly on the Notification, such as flags, sound
 * and when, through setFlag, setSound and the constructor. setStyle keeps the style and this
 * builder linked both ways.
 */
package app.compat2;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;

public final class NotificationBuilder {
    public final boolean enabled;
    @Deprecated
    public final ArrayList<String> legacyPeople = new ArrayList<>();
    public final ArrayList<NotificationAction> actions = new ArrayList<>();
    public final boolean showWhen = true;
    public final Context context;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public String channelId;
    public Bundle extras;
    public PendingIntent contentIntent;
    public Bitmap largeIcon;
    public int number;
    public int color = 0;
    public NotificationStyle style;
    public PendingIntent fullScreenIntent;
    public Notification builtNotification;
    /**
     * Filled by the constructor and the setters; the constructor stamps when with the current time
     * and sets audioStreamType to -1.
     */
    public final Notification baseNotification;

    public int priority = 0;
    public final ArrayList<NotificationPerson> people = new ArrayList<>();
    public final ArrayList<NotificationAction> invisibleActions = new ArrayList<>();


    public NotificationBuilder(Context context, String channelId) {
        baseNotification = new Notification();
        this.context = context;
        this.channelId = channelId;
        baseNotification.when = System.currentTimeMillis();
        baseNotification.audioStreamType = -1;
        this.color = 0;
        this.enabled = true;
    }

    /**
     * Caps text at 5120 characters: a 6000-character value comes back as its first 5120, while
     * shorter values and null come back unchanged.
     */
    public static CharSequence truncateCharSequence(CharSequence charSequence) {
        if (charSequence == null) {
            return charSequence;
        }
        return charSequence.length() > 5120 ? charSequence.subSequence(0, 5120) : charSequence;
    }

    public final Notification build2() {
        // The helper is made first so that the style applies to its platform builder before build
        // runs.
        NotificationBuilderHelper helper = new NotificationBuilderHelper(this);
        NotificationStyle style = helper.compatBuilder.style;
        NotificationStyle notificationStyle = style;
        if (style != null) {
            notificationStyle.apply(helper);
        }
        int sdkInt = Build.VERSION.SDK_INT;
        Notification.Builder platform = helper.platformBuilder;
        Notification notification = null;
        if (sdkInt >= 26) {
            notification = platform.build();
        } else if (sdkInt >= 24) {
            notification = platform.build();
        } else {
            // Below API 24 the helper's extras bundle is set on the platform builder explicitly
            // before building.
            platform.setExtras(helper.extrasBundle);
            notification = platform.build();
        }
        if (notificationStyle != null) {
            helper.compatBuilder.style.getClass();
        }
        // Style extras go into the built notification's own bundle after the platform build, and
        // are skipped when that bundle is null.
        if (notificationStyle != null) {
            Bundle extra = notification.extras;
            if (extra != null) {
                notificationStyle.addExtras(extra);
            }
        }
        return notification;
    }

    public NotificationBuilder setChannelId(String str) {
        this.channelId = str;
        return this;
    }

    /**
     * Sets or clears the bits of i in the base flags. With flags 0b0101 and i 0b0100, true leaves
     * 0b0101 and false gives 0b0001.
     */
    public final void setFlag(int i, boolean z) {
        if (z) {
            baseNotification.flags |= i;
        } else {
            baseNotification.flags = (~i) & baseNotification.flags;
        }
    }

    /**
     * Setting a sound also resets the stream type to -1 and replaces the audio attributes with a
     * fixed content type and usage.
     */
    public final void setSound(Uri sound) {
        baseNotification.sound = sound;
        baseNotification.audioStreamType = -1;
        baseNotification.audioAttributes = new AudioAttributes.Builder().setContentType(4).setUsage(5).build();
    }

    /**
     * Nothing happens when the style is already current. Otherwise the style is stored and, if it
     * points at another builder, pointed at this one. The recursive call then finds the style
     * already current and returns, so the recursion stops after one step.
     */
    public final void setStyle(NotificationStyle style) {
        if (this.style != style) {
            this.style = style;
            if (style != null && style.builder != this) {
                style.builder = this;
                setStyle(style);
            }
        }
    }

    @Deprecated
    public NotificationBuilder() {
        throw null;
    }
}
