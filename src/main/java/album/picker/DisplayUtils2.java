/*
 * Sets the display-cutout layout mode on a window's layout parameters.
 */
package album.picker;

import android.view.WindowManager;

public final class DisplayUtils2 {
    public static void enableCutout(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 1;
    }
}
