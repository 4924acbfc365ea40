/*
 * Rx consumer run after a signature edit succeeds: it publishes the new signature to UserSession,
 * hides the keyboard and leaves the edit screen.
 */
package app.ui;

import com.js.ll.component.fragment.EditSignFragment;
import com.js.chat.entity.UserSession;

import app.databinding.EditTextBinding;
import app.launcher.KeyboardUtils;

public final class SignatureConsumer implements io.reactivex.rxjava3.functions.Consumer {
    /**
     * The value published on success, regardless of what the consumer receives.
     */
    public final String signature;
    public final EditSignFragment fragment;

    public SignatureConsumer(String signature, EditSignFragment fragment) {
        this.signature = signature;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        String result = (String) obj;
        int initialValue = EditSignFragment.INITIAL_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.signature, "$signature");
        EditSignFragment editSignFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editSignFragment, "this$0");
        // The emitted string is only null-checked; the saved value is the signature captured at
        // construction.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "it");
        UserSession userSession = UserSession.INSTANCE;
        // postValue may be called from any thread; observers receive the new signature on the main
        // thread.
        userSession.getLiveSign().postValue(this.signature);
        EditTextBinding binding = (EditTextBinding) editSignFragment.getBinding();
        KeyboardUtils.hideKeyboard(binding.editText);
        androidx.navigation.fragment.NavHostFragment.findNavController(editSignFragment).navigateUp();
    }
}
