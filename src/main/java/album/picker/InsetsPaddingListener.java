/*
 * Pads a view's bottom by a window inset, with the variant chosen by mode. Modes 0 and 3 set the
 * left, top and right padding to zero, while modes 1, 2 and the default keep the view's own
 * padding on those sides. Modes 0 and 1 use the navigation bar inset; the others use the system
 * bar inset. Each branch returns the insets it received unconsumed.
 */
package album.picker;

import android.view.View;

import com.js.ll.component.df.AddressPicker;
import com.js.ll.component.df.DataPickerDialog;
import com.js.ll.component.df.SinglePicker;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * Applies the bottom window inset as the bottom padding of the view.
 */
public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    /**
     * Selects the inset type and whether existing side and top padding is kept. Any value other
     * than 0 to 3 falls to the default branch.
     */
    public final int mode;

    public InsetsPaddingListener(int mode) {
        this.mode = mode;
    }

    @Override

    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        switch (mode) {
            case 0:
                int defaultStyle = BottomSheetPickerDialog.defaultStyle;
                // Zeroes the other three sides, so a view with its own side or top padding loses
                // it in this mode.
                view.setPadding(0, 0, 0, windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom);
                return windowInsets;
            case 1:
                // Kotlin null checks: a null view or inset object throws NullPointerException here
                // rather than later.
                Intrinsics.checkNotNullParameter(view, "v");
                Insets insets2 = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
                Intrinsics.checkNotNullExpressionValue(insets2, "insets.getInsets(WindowI\u2026at.Type.navigationBars())");
                // Only the bottom changes; the view's current left, top and right padding are
                // reapplied as they are.
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets2.bottom);
                return windowInsets;
            case 2:
                int initialIndex = AddressPicker.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(view, "v");
                // systemBars covers both the status and navigation bars, and only its bottom value
                // is used.
                Insets insets3 = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                Intrinsics.checkNotNullExpressionValue(insets3, "windowInsets.getInsets(W…Compat.Type.systemBars())");
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets3.bottom);
                return windowInsets;
            case 3:
                int dataPickerValue = DataPickerDialog.INITIAL_INDEX;
                // Same as mode 0 except that it uses the system bar inset.
                view.setPadding(0, 0, 0, windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom);
                return windowInsets;
            default:
                int initialIndex2 = SinglePicker.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(view, "v");
                Insets insets4 = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                Intrinsics.checkNotNullExpressionValue(insets4, "windowInsets.getInsets(W…Compat.Type.systemBars())");
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets4.bottom);
                return windowInsets;
        }
    }
}
