package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import rxhttp.wrapper.entity.Progress;

/**
 * The modal loading indicator shown while a request or an upload runs, with an optional line of
 * text under it (an upload shows its progress as a percentage).
 */
public class LoadingDialog extends DialogFragment {
    private TextView textView;
    private CharSequence text;
    private boolean shown;

    public void showDialog(@NonNull FragmentManager manager, boolean cancelable) {
        setCancelable(cancelable);
        show(manager, getClass().getName());
        // Set only once show() has queued the add, so a failed show leaves nothing pending.
        shown = true;
    }

    public void show(@NonNull FragmentManager manager, boolean cancelable) {
        showDialog(manager, cancelable);
    }

    /** True from the moment it is shown until it is dismissed. */
    public boolean isShowing() {
        Dialog dialog = getDialog();
        return shown || isAdded() || (dialog != null && dialog.isShowing());
    }

    public boolean isDialogShowing() {
        return isShowing();
    }

    public void setText(@Nullable CharSequence text) {
        this.text = text;
        if (textView != null) {
            textView.setText(text);
            textView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    public void updateProgress(int progress) {
        setText(progress + "%");
    }

    public void setProgress(@NonNull Progress progress) {
        updateProgress(progress.getProgress());
    }

    /** Safe to call whether or not it is showing. */
    @Override
    public void dismiss() {
        if (isAdded() || shown) {
            shown = false;
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (24 * inflater.getContext().getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(inflater.getContext()));
        textView = new TextView(inflater.getContext());
        textView.setGravity(Gravity.CENTER);
        layout.addView(textView);
        setText(text);
        return layout;
    }

    @Override
    public void onDestroyView() {
        textView = null;
        super.onDestroyView();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The add has run, so isAdded() now tells; the flag covers only a show not yet committed.
        shown = false;
    }
}
