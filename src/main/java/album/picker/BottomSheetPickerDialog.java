/*
 * Base for bottom-sheet pickers that list items in a RecyclerView and cap the sheet at nine tenths
 * of the real screen height. onCreate works out the row and sheet heights and sets the style.
 * onViewCreated gets the adapter from the subclass, marks and scrolls to initialPosition, and pads
 * the list for the navigation bar. onStart limits the sheet only when the rows would not fit.
 * Subclasses fill items and set initialPosition before the view is created.
 */
package album.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.js.ll.R;

import album.model.PickerItem;

import java.util.ArrayList;


import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/**
 * Base bottom-sheet dialog showing a list of picker items.
 */
public abstract class BottomSheetPickerDialog<T extends PickerItem> extends BottomSheetDialogFragment {
    /**
     * Estimated row height in pixels, 80 dp scaled by screen density. It is used only to decide
     * whether the list overflows the cap.
     */
    public int itemHeight;
    public int maxHeight;
    public int initialPosition;
    public final ArrayList<T> items = new ArrayList<>();
    public static final int defaultStyle;

    public abstract AlbumAdapter<T> createAdapter();
    
    public abstract void onItemSelected(PickerItem item);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        // Example: a density of 2.75 gives 220 pixels.
        int i2 = (int) (getResources().getDisplayMetrics().density * 80.0f);
        itemHeight = i2;

        int maxHeight = 0;
        Activity hostActivity = getActivity();
        if (hostActivity != null) {
            Point point = new Point();
            Display defaultDisplay = hostActivity.getWindowManager().getDefaultDisplay();
            // getRealSize includes the system bar areas, so the cap is measured against the full
            // display height.
            defaultDisplay.getRealSize(point);
            maxHeight = point.y;
        }
        // The integer division runs first: a 2400 pixel screen gives 240 * 9 = 2160.
        this.maxHeight = maxHeight / 10 * 9;

        int i3 = 0;
        int i4 = R.style.album_dialog_style;
        // setStyle has to run here, before the dialog is created, to take effect.
        setStyle(i3, i4);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        LayoutInflater from = LayoutInflater.from(getContext());
        int layoutId = R.layout.album_list_df;
        return from.inflate(layoutId, viewGroup, false);
    }
    
    @Override
    public final void onStart() {
        super.onStart();
        // Example with 220 pixel rows and a 2160 cap: 9 items need 1980, so the sheet keeps its
        // default height. 10 items need 2200, so the sheet is fixed at 2160.
        if (maxHeight >= items.size() * itemHeight) {
            return;
        }
        Dialog dialog = getDialog();
        // design_bottom_sheet is the Material container holding the sheet content, so resizing it
        // limits the visible height.
        FrameLayout frameLayout = (FrameLayout) ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
        if (frameLayout != null) {
            ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
            layoutParams.height = maxHeight;
            frameLayout.setLayoutParams(layoutParams);
            // Only a non-zero start position expands the sheet. At position 0 it keeps its default
            // state.
            if(initialPosition > 0) {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        AlbumAdapter<T> adapter = createAdapter();

        // Set before setAdapter so the very first bind already draws the check mark on the start
        // row.
        adapter.selectedIndex = initialPosition;
        adapter.itemClickListener = new CallbackDispatcher(this, 2);
        recyclerView.setAdapter(adapter);

        // Brings the start row into view when the list first shows.
        recyclerView.scrollToPosition(initialPosition);

        // Mode 0 pads the list's bottom by the navigation bar inset.
        OnApplyWindowInsetsListener listener = new InsetsPaddingListener(0);
        ViewCompat.setOnApplyWindowInsetsListener(recyclerView, listener);
    }

    static {
        defaultStyle = 0;
    }
}
