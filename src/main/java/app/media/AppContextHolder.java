/*
 * Immutable pair of the Application context and an int quality value, both set once in the
 * constructor.
 */
package app.media;

import android.app.Application;
import android.content.Context;

public final class AppContextHolder {

    public final Context context;

    public final int quality;

    public AppContextHolder(Application context, int quality) {
        this.context = context;
        this.quality = quality;
    }
}
