/*
 * Two callbacks for FillInfoFragment: a date-picker listener that writes the picked date into the
 * form's first text field, and an Rx action that dismisses the fragment's loading dialog.
 */
package app.ui;

import app.databinding.PostEditBinding;
import app.dialog.LoadingDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import io.reactivex.rxjava3.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class PickerCallback implements Action, OnDatePickedListener {
    public final FillInfoFragment host;

    public PickerCallback(FillInfoFragment fillInfoFragment) {
        host = fillInfoFragment;
    }

    @Override
    public final void onDatePicked(int year, int month, int day) {
        int defaultType = FillInfoFragment.DEFAULT_TYPE;
        var fillInfoFragment = host;
        Intrinsics.checkNotNullParameter(fillInfoFragment, "this$0");
        // Formats the date as yyyy-MM-dd, zero-padding month and day
        StringBuilder builder = new StringBuilder();
        builder.append(year);
        builder.append("-");
        // Values below 10 get one leading zero, so month 3 becomes 03 and month 11 stays 11; the
        // year is never padded.
        if (month < 10) {
            builder.append("0");
        }
        // The month is written exactly as the picker passes it, with no offset added.
        builder.append(month);
        builder.append("-");
        if (day < 10) {
            builder.append("0");
        }
        String date = builder.append(day).toString();
        Intrinsics.checkNotNullExpressionValue(date, "StringBuilder().apply(builderAction).toString()");
        ((PostEditBinding) fillInfoFragment.getBinding()).firstText.setText(date);
    }

    @Override
    public final void run() {
        int defaultType = FillInfoFragment.DEFAULT_TYPE;
        var fillInfoFragment = host;
        // The value held in dataModel must be a LoadingDialog, or the cast below fails.
        Intrinsics.checkNotNullParameter(fillInfoFragment, "this$0");
        ((LoadingDialog) fillInfoFragment.dataModel.getValue()).dismiss();
    }
}
