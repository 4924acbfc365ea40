/*
 * Turns a bitmap into a platform big-picture notification style. apply builds a
 * Notification.BigPictureStyle on the helper's platform builder, with no expanded title and the
 * stored bitmap. On API 31+ it also clears the big-picture flag and the summary text through the
 * small helper class. getClassName reports the compat class name for this style.
 */
package app.compat2;

import android.app.Notification;
import android.graphics.Bitmap;
import android.os.Build;

import app.platform.StyleFlagSetter;
import app.platform.StyleTextSetter;

public final class BigPictureStyleCompat extends NotificationStyle {
    public Bitmap bigPicture;

    public static final class BigPictureStyleApi31 {
        public static void setBigPictureFlag(Notification.BigPictureStyle bigPictureStyle, boolean z) {
            StyleFlagSetter.setFlag(bigPictureStyle, z);
        }

        public static void setSummaryText(Notification.BigPictureStyle bigPictureStyle, CharSequence charSequence) {
            StyleTextSetter.setText(bigPictureStyle, charSequence);
        }
    }

    @Override
    public final void apply(NotificationBuilderHelper builder) {
        int sdkInt = Build.VERSION.SDK_INT;
        Notification.BigPictureStyle style = new Notification.BigPictureStyle(builder.platformBuilder).setBigContentTitle(null).bigPicture(bigPicture);
        // These setters exist only from API 31, so older levels skip them.
        if (sdkInt >= 31) {
            BigPictureStyleApi31.setBigPictureFlag(style, false);
            BigPictureStyleApi31.setSummaryText(style, null);
        }
    }

    @Override
    public final String getClassName() {
        return "androidx.core.app.NotificationCompat$BigPictureStyle";
    }
}
