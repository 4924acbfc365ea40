package app.ui;

import com.js.ll.component.fragment.EditSignFragment;
import com.js.chat.entity.UserSession;

import app.databinding.EditTextBinding;
import app.launcher.KeyboardUtils;

public final class SignatureConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final String signature;
    public final EditSignFragment fragment;

    public SignatureConsumer(String signature, EditSignFragment fragment) {
        this.signature = signature;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        // The result string is only checked; the signature held by this consumer is the one
        // published.
        String result = (String) obj;
        int initialValue = EditSignFragment.INITIAL_VALUE;
        oa.i_2.f(this.signature, "$signature");
        EditSignFragment editSignFragment = this.fragment;
        oa.i_2.f(editSignFragment, "this$0");
        oa.i_2.f(result, "it");
        UserSession userSession = UserSession.INSTANCE;
        // Updates the session's live signature before the keyboard is hidden.
        userSession.getLiveSign().i(this.signature);
        EditTextBinding binding = (EditTextBinding) editSignFragment.getBinding();
        KeyboardUtils.hideKeyboard(binding.editText);
        androidx.activity.l_2.y(editSignFragment).j();
    }
}
