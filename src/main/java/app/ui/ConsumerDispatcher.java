/*
 * Rx consumer that runs one of two success handlers chosen by type. Type 0 stores an edited
 * nickname and leaves the edit screen. Any other type inserts a received phrase message into the
 * phrase list. Constructor arguments are held untyped and cast per branch, so their kinds must
 * match the type.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.js.ll.component.fragment.EditNicknameFragment;
import com.js.ll.component.fragment.FrequentPhrasesFragment;
import com.js.chat.entity.MediaMessage;
import com.js.chat.entity.UserSession;

import app.databinding.DualListBaseBinding;
import app.databinding.InputFieldBinding;
import app.launcher.KeyboardUtils;

import java.util.List;

public final class ConsumerDispatcher implements io.reactivex.rxjava3.functions.Consumer {
    public final int type;
    public final Object arg1;
    public final Object arg2;

    public ConsumerDispatcher(int type, Object obj, Object obj2) {
        this.type = type;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    @Override // m9.b_2
    public final void accept(Object obj) {
        // 0: arg1 is the nickname String and arg2 its EditNicknameFragment; otherwise arg1 is a
        // FrequentPhrasesFragment.
        switch (this.type) {
            case 0:
                String nickname = (String) this.arg1;
                EditNicknameFragment editNicknameFragment = (EditNicknameFragment) this.arg2;
                int initialValue = EditNicknameFragment.INITIAL_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nickname, "$nickname");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editNicknameFragment, "this$0");
                // The emitted string is only null-checked; the nickname saved is the one captured
                // at construction.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((String) obj, "it");
                UserSession userSession = UserSession.INSTANCE;
                // postValue lets this run off the main thread; observers of the live name see the
                // change later on the main thread.
                userSession.getLiveName().postValue(nickname);
                KeyboardUtils.hideKeyboard(((InputFieldBinding) editNicknameFragment.getBinding()).input);
                // navigateUp pops this fragment off its nav controller's back stack.
                androidx.navigation.fragment.NavHostFragment.findNavController(editNicknameFragment).navigateUp();
                return;
            default:
                FrequentPhrasesFragment frequentPhrasesFragment = (FrequentPhrasesFragment) this.arg1;
                // the binding of the view shown now: the request may end after the view was rebuilt
                DualListBaseBinding dualListBaseBinding = (DualListBaseBinding) frequentPhrasesFragment.getBinding();
                MediaMessage message = (MediaMessage) obj;
                int noId = FrequentPhrasesFragment.NO_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(frequentPhrasesFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dualListBaseBinding, "$this_onViewCreated");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "it");
                List<MediaMessage> items = frequentPhrasesFragment.getViewModel().getPhrases();
                // Inserts at index 1, leaving index 0 in place; the list must already hold at
                // least one entry or add throws IndexOutOfBoundsException.
                items.add(1, message);
                // The count excludes index 0: a list of 4 after insertion shows 3.
                frequentPhrasesFragment.setCountText(dualListBaseBinding, items.size() - 1);
                RecyclerView.Adapter adapter = dualListBaseBinding.primaryList.getAdapter();
                if (adapter != null) {
                    // Only the new row is announced, so the rest of the list is not rebound.
                    adapter.notifyItemInserted(1);
                    return;
                }
                return;
        }
    }
}
