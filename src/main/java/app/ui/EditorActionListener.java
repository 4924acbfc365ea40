/*
 * Keyboard action listener shared by two discount screens. Type 0 refreshes the DiscountFragment
 * view model and any other type refreshes the VoiceDiscountFragment one, in both cases only for
 * action code 3.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import ui.fragment.BaseBindingFragment;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int type;
    public final BaseBindingFragment fragment;

    public EditorActionListener(BaseBindingFragment baseBindingFragment, int type) {
        this.type = type;
        this.fragment = baseBindingFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (this.type) {
            case 0:
                // Type 0 requires a DiscountFragment; any other kind fails this cast.
                DiscountFragment discountFragment = (DiscountFragment) this.fragment;
                int discountDefault = DiscountFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discountFragment, "this$0");
                // 3 is the IME search action
                if (actionId != 3) {
                    // Returning false leaves other actions to the text view's default handling.
                    return false;
                }
                discountFragment.getDiscountViewModel().refresh();
                // Returning true marks the action handled, so the default behaviour is skipped.
                return true;
            default:
                // The held fragment must really be a VoiceDiscountFragment here, or the cast
                // throws.
                VoiceDiscountFragment voiceDiscountFragment = (VoiceDiscountFragment) this.fragment;
                int voiceDefault = VoiceDiscountFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(voiceDiscountFragment, "this$0");
                if (actionId != 3) {
                    return false;
                }
                voiceDiscountFragment.getVoiceViewModel().refresh();
                return true;
        }
    }
}
