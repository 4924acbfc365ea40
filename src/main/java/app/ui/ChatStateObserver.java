/*
 * Serves the conversation screen as both a LiveData observer and a load-more listener. Kind 1
 * applies IntimacyInfo to the input bar: emoji container, intimacy title, icon states and menu or
 * count visibility. Any other kind handles a ServerResponse, and for code 5 inserts a tip above
 * the matching message and the remind messages right above it. onLoadMore asks the fragment for
 * more conversations, using the number of plain messages in the list as the offset. All paths
 * share the fragment's conversationList and otherUserId.
 */
package app.ui;

import android.view.View;

import app.util.NumberFormat;
import app.util.ServiceAccount;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppConfig;
import app.databinding.ChatInputBinding;
import app.lifecycle.OnLoadMoreListener;

import com.js.ll.R;
import com.js.chat.entity.ChatMessage;
import com.js.chat.entity.IntimacyInfo;
import com.js.chat.entity.ServerResponse;
import com.js.chat.entity.TipConversationKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public final class ChatStateObserver implements OnLoadMoreListener, Observer {
    public final ChatInputBinding binding;
    public final ConversationFragment fragment;
    public final int kind;

    public ChatStateObserver(ConversationFragment conversationFragment, ChatInputBinding chatInputBinding) {
        this.kind = 1;
        this.binding = chatInputBinding;
        this.fragment = conversationFragment;
    }

    public ChatStateObserver(ConversationFragment conversationFragment, ChatInputBinding chatInputBinding, int i) {
        this.kind = i;
        this.fragment = conversationFragment;
        this.binding = chatInputBinding;
    }

    @Override // app.lifecycle.OnLoadMoreListener
    public final boolean onLoadMore() {
        int i = ConversationFragment.DEFAULT_OFFSET;
        ConversationFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ChatInputBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(binding, "$this_onViewCreated");
        ArrayList<ChatMessage> conversations = fragment.conversationList;
        int count = 0;
        if (!(conversations instanceof Collection) || !conversations.isEmpty()) {
            Iterator<ChatMessage> it = conversations.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ChatMessage message = it.next();
                if (message.getUserDetail() == null && message.getType() != 99) {
                    count++;
                    if (count < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
        }
        fragment.queryConversations(binding, count);
        return true;
    }

    @Override
    public final void onChanged(Object value) {
        int i = this.kind;
        ChatInputBinding chatInputBinding = this.binding;
        ConversationFragment conversationFragment = this.fragment;
        switch (i) {
            case 1:
                IntimacyInfo info = (IntimacyInfo) value;
                int i2 = ConversationFragment.DEFAULT_OFFSET;
                Intrinsics.checkNotNullParameter(chatInputBinding, "$this_onViewCreated");
                Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
                // The emoji container shows only when intimacy is 0 or less, the other user is not
                // a service account and the id is not 10000.
                chatInputBinding.emojiContainer.setVisibility(!(info.getIntimacy() > 0.0) && !ServiceAccount.isServiceUser(conversationFragment.otherUserId) && conversationFragment.otherUserId != 10000L ? View.VISIBLE : View.GONE);
                // The title shows the intimacy formatted by NumberFormat inside the x_intimacy
                // string.
                chatInputBinding.titleText.setText(conversationFragment.getString(R.string.x_intimacy, NumberFormat.formatNumber(info.getIntimacy())));
                if (!ServiceAccount.isServiceUser(conversationFragment.otherUserId)) {
                    HashMap values = AppConfig.valueMap;
                    // Icons are marked selected while intimacy is below the configured limit: the
                    // image icon against the max, more and send against the min. Example: with min
                    // 10 and intimacy 5, more and send are selected. When l_2.I holds, the image
                    // icon keeps its earlier state.
                    boolean z = !(info.getIntimacy() >= AppConfig.getInteractionPermissionMax());
                    chatInputBinding.cameraIcon.setSelected(z);
                }
                HashMap allValues = AppConfig.valueMap;
                boolean z2 = !(info.getIntimacy() >= AppConfig.getInteractionPermissionMin());
                chatInputBinding.moreIcon.setSelected(z2);
                boolean z3 = !(info.getIntimacy() >= AppConfig.getInteractionPermissionMin());
                chatInputBinding.sendIcon.setSelected(z3);
                long userId = conversationFragment.otherUserId;
                // Id 10000 and service accounts show countText and hide the menu group; every
                // other user gets the reverse, so exactly one of the two is visible.
                boolean isAssistant = userId == 10000L;
                View countText = chatInputBinding.countText;
                Group group = chatInputBinding.groupMenu;
                if (isAssistant || ServiceAccount.isServiceUser(userId)) {
                    group.setVisibility(View.GONE);
                    countText.setVisibility(View.VISIBLE);
                    return;
                }
                group.setVisibility(View.VISIBLE);
                countText.setVisibility(View.GONE);
                return;
            default:
                ServerResponse response = (ServerResponse) value;
                int i3 = ConversationFragment.DEFAULT_OFFSET;
                Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
                Intrinsics.checkNotNullParameter(chatInputBinding, "$this_onViewCreated");
                // Only response code 5 is handled; all other codes are ignored.
                if (response.getCode() == 5) {
                    long localId = response.getLocalId();
                    ArrayList<ChatMessage> conversations = conversationFragment.conversationList;
                    // Matches on localId with no positivity check, so a localId of 0 can match.
                    // The row refresh with payload 201 still needs a positive id.
                    Iterator<ChatMessage> it = conversations.iterator();
                    int index = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            index = -1;
                            break;
                        } else if (it.next().getLocalId() == localId) {
                            break;
                        } else {
                            index++;
                        }
                    }
                    if (index != -1 && localId > 0L) {
                        RecyclerView.Adapter<?> adapter = chatInputBinding.messageList.getAdapter();
                        if (adapter != null) {
                            adapter.notifyItemChanged(index, 201);
                        }
                    }
                    // step back over the remind messages directly above the found one
                    while (index > 0 && conversations.get(index - 1).isRemindMsg()) {
                        index--;
                    }
                    // Example: for entries [remind, remind, message] with the match at 2, the walk
                    // ends at 0 and the tip goes in at the top. A missed search stays -1 and adds
                    // no tip.
                    int index2 = index;
                    if (index2 != -1) {
                        conversationFragment.addConversation(TipConversationKt.newTipConversation(response.getMessage()), index2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
