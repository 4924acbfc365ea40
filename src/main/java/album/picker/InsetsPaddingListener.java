package album.picker;

import android.view.View;

import com.js.ll.component.df.AddressPicker;
import com.js.ll.component.df.DataPickerDialog;
import com.js.ll.component.df.SinglePicker;

import k0.c1;

/**
 * Applies the bottom window inset as the bottom padding of the view.
 */
public final class InsetsPaddingListener implements k0.a0_2 {
    /**
     * Picks the screen's behaviour. Modes 0 and 3 reset left, top and right padding to zero, while
     * the other modes keep them.
     */
    public final int mode;

    public InsetsPaddingListener(int mode) {
        this.mode = mode;
    }

    @Override

    public final c1 a(View view, c1 windowInsets) {
        switch (mode) {
            case 0:
                int defaultStyle = BottomSheetPickerDialog.defaultStyle;
                // Type 2 is the navigation bar inset, as the message in mode 1 shows.
                view.setPadding(0, 0, 0, windowInsets.a(2).d);
                return windowInsets;
            case 1:
                oa.i_2.f(view, "v");
                d0.b_2 insets2 = windowInsets.a(2);
                oa.i_2.e(insets2, "insets.getInsets(WindowI\u2026at.Type.navigationBars())");
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets2.d);
                return windowInsets;
            case 2:
                int initialIndex = AddressPicker.INITIAL_INDEX;
                oa.i_2.f(view, "v");
                // Type 7 is the system bar inset, as its message shows, rather than the navigation
                // bar inset alone.
                d0.b_2 insets3 = windowInsets.a(7);
                oa.i_2.e(insets3, "windowInsets.getInsets(W…Compat.Type.systemBars())");
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets3.d);
                return windowInsets;
            case 3:
                int dataPickerValue = DataPickerDialog.INITIAL_INDEX;
                view.setPadding(0, 0, 0, windowInsets.a(7).d);
                return windowInsets;
            default:
                int initialIndex2 = SinglePicker.INITIAL_INDEX;
                oa.i_2.f(view, "v");
                d0.b_2 insets4 = windowInsets.a(7);
                oa.i_2.e(insets4, "windowInsets.getInsets(W…Compat.Type.systemBars())");
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets4.d);
                return windowInsets;
        }
    }
}
