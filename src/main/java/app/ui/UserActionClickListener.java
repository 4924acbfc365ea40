/*
 * Dispatches the choices of a user-action dialog in a conversation, all aimed at the fragment's
 * otherUserId. Choice 0 opens the user center with type 0, 1 asks to confirm clearing the chat, 2
 * opens a remark dialog, 3 starts the report activity, and 4 toggles the blacklist. Any other
 * choice does nothing. The confirm dialogs only collect the answer; the actual work runs in the
 * callback each one is given.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import app.callback.RemoveBlacklistCallback;
import app.core.BlacklistApi;
import app.dialog.AddRemarkDialog;
import app.dialog.ConfirmDialog;
import app.fragment.ActivityNavigatorKt;
import app.fragment.PutUserIdExtraCopy;

import com.js.ll.R;
import com.js.ll.component.activity.ReportActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;

public final class UserActionClickListener implements DialogInterface.OnClickListener {
    public final ConversationFragment fragment;

    public UserActionClickListener(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = ConversationFragment.DEFAULT_OFFSET;
        ConversationFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (which != 0) {
            if (which != 1) {
                if (which != 2) {
                    if (which != 3) {
                        if (which == 4) {
                            HashSet<Long> blacklist = BlacklistApi.blacklistIds;
                            long userId = fragment.otherUserId;
                            // An id already in the blacklist is removed at once, with no
                            // confirmation. Otherwise adding it first needs the black_desc
                            // confirmation, and the add itself runs in BlacklistAddAction.
                            if (BlacklistApi.blacklistIds.contains(userId)) {
                                BlacklistApi.remove(fragment.otherUserId, new RemoveBlacklistCallback());
                                return;
                            }
                            String string = fragment.getString(R.string.black_desc);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.black_desc)");
                            String message = string;
                            ConfirmDialog confirmDialog = new ConfirmDialog();
                            Bundle bundle = new Bundle();
                            // The dialog reads its button labels, neutral id and message from
                            // these argument keys.
                            bundle.putInt("ok", R.string.ok);
                            bundle.putInt("cancel", R.string.cancel);
                            bundle.putInt("neutralId", 0);
                            bundle.putString("message", message);
                            confirmDialog.setArguments(bundle);
                            confirmDialog.setCallback(new BlacklistAddAction(fragment));
                            confirmDialog.show(fragment.getChildFragmentManager(), false);
                            return;
                        }
                        return;
                    }
                    // The report intent gets the user id through PutUserIdExtraCopy before the
                    // activity starts.
                    PutUserIdExtraCopy putUserId = new PutUserIdExtraCopy(fragment.otherUserId);
                    Intent intent = new Intent(fragment.getActivity(), ReportActivity.class);
                    putUserId.invoke(intent);
                    fragment.startActivity(intent);
                    return;
                }
                long toId = fragment.otherUserId;
                AddRemarkDialog addRemarkDialog = new AddRemarkDialog();
                Bundle bundle2 = new Bundle();
                // The remark dialog gets the target user only through the toId argument.
                bundle2.putLong("toId", toId);
                addRemarkDialog.setArguments(bundle2);
                addRemarkDialog.show(fragment.getChildFragmentManager(), false);
                return;
            }
            String string2 = fragment.getString(R.string.claer_chat);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.claer_chat)");
            String message2 = string2;
            ConfirmDialog confirmDialog2 = new ConfirmDialog();
            Bundle bundle3 = new Bundle();
            bundle3.putInt("ok", R.string.ok);
            bundle3.putInt("cancel", R.string.cancel);
            bundle3.putInt("neutralId", 0);
            bundle3.putString("message", message2);
            confirmDialog2.setArguments(bundle3);
            // Clearing only happens through ResultCodeHandler once the user answers the dialog.
            confirmDialog2.setCallback(new ResultCodeHandler(fragment));
            confirmDialog2.show(fragment.getChildFragmentManager(), false);
            return;
        }
        ActivityNavigatorKt.openUserCenterWithType(fragment, fragment.otherUserId, 0);
    }
}
