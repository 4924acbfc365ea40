/*
 * Wraps text as a platform big-text notification style: apply attaches a
 * Notification.BigTextStyle, with no expanded title and the stored text, to the helper's platform
 * builder, and extras come from the base style.
 */
package app.compat2;

import android.app.Notification;
import android.os.Bundle;

public final class BigTextStyleCompat extends NotificationStyle {
    public CharSequence bigText;

    @Override
    public final void addExtras(Bundle bundle) {
        super.addExtras(bundle);
    }

    @Override
    public final void apply(NotificationBuilderHelper builderHelper) {
        new Notification.BigTextStyle(builderHelper.platformBuilder).setBigContentTitle(null).bigText(bigText);
    }

    @Override
    public final String getClassName() {
        return "androidx.core.app.NotificationCompat$BigTextStyle";
    }
}
