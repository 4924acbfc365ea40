/*
 * Static display helpers: the full screen width in pixels, a white status bar with dark icons, and
 * a short or long toast. The status-bar helper reads the system build.prop to detect MIUI. On MIUI
 * it also sets the vendor dark-mode window flag by reflection, before it sets the standard
 * light-status-bar flag.
 */
package album.picker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Environment;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Properties;

public final class DisplayUtils {
    /**
     * getRealSize measures the whole display, including areas under system bars. The method
     * returns -1 when no WindowManager is available; a caller dividing by 3 then gets 0.
     */
    public static int getRealScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return -1;
        Display defaultDisplay = wm.getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        return point.x;
    }
    public static void setStatusBarDarkMode(Activity activity) {
        int apiVersion = Build.VERSION.SDK_INT;
        // Below API 23 nothing changes, since the light-status-bar flag needs API 23.
        if (apiVersion >= 23) {
            activity.getWindow().setStatusBarColor(Color.WHITE);
            if (apiVersion >= 23) {
                boolean miuiUI = false;
                try {
                    Properties properties = new Properties();
                    try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
                        properties.load(in);
                    }
                    // Any one of the three properties marks the device as MIUI; if build.prop
                    // can't be read, the IOException leaves miuiUI false.
                    miuiUI = properties.getProperty("ro.miui.ui.version.code", null) != null
                            || properties.getProperty("ro.miui.ui.version.name", null) != null
                            || properties.getProperty("ro.miui.internal.storage", null)  != null;
                } catch (IOException e) {
                    // ignore
                }
                if(miuiUI) {
                    Class<? extends Window> clazz = activity.getWindow().getClass();
                    try {
                        // The flag value is read from the vendor class at runtime. On any failure
                        // the stack trace is printed, and the standard flag below is still
                        // applied.
                        Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                        Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                        int darkModeFlag = field.getInt(layoutParams);

                        Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                        extraFlagField.invoke(activity.getWindow(), darkModeFlag, darkModeFlag);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // ORing keeps the system UI flags already set on the decor view.
                int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            }
        }
    }

    public static void showToast(Context context, String text, boolean isLong) {
        Toast.makeText(context, text, isLong ?Toast.LENGTH_LONG :Toast.LENGTH_SHORT).show();
    }
}
