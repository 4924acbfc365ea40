/*
 * Handles LiveData emissions for the conversation screen, with kind choosing one of three jobs.
 * Kind 0 reloads conversations from offset 0. Kind 1 applies the other user's profile to the
 * header and may add a tip. Any other kind merges a ChatMessage into the fragment's
 * conversationList and its RecyclerView adapter. A message is matched by localId and then
 * replaced, moved to the top or inserted at the top, after which uploads, red-packet tips, socket
 * actions or gift marks follow. All branches read and change the same fragment state:
 * conversationList, otherUserId, otherHeadUrl and the binding views.
 */
package app.ui;

import android.view.View;
import android.os.SystemClock;
import android.widget.TextView;

import app.util.NumberFormat;
import app.util.ServiceAccount;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.core.UploadQueueManager;
import app.databinding.ChatInputBinding;
import app.socket.SocketClient;
import app.util.StringUtil;
import com.bumptech.glide.Glide;

import com.js.ll.R;
import com.js.chat.entity.ChatMessage;
import com.js.chat.entity.NoOpHolderTwo;
import com.js.chat.entity.ProviderInfo;
import com.js.chat.entity.TipConversationKt;
import com.js.chat.entity.UploadTask;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class ChatMessageObserver implements Observer {
    public final ChatInputBinding binding;
    public final ConversationFragment fragment;
    /**
     * Picks the branch in onChanged; the two-argument constructor fixes it at 1, the profile
     * branch.
     */
    public final int kind;

    public ChatMessageObserver(ConversationFragment conversationFragment, ChatInputBinding chatInputBinding) {
        this.kind = 1;
        this.binding = chatInputBinding;
        this.fragment = conversationFragment;
    }

    public ChatMessageObserver(ConversationFragment conversationFragment, ChatInputBinding chatInputBinding, int i) {
        this.kind = i;
        this.fragment = conversationFragment;
        this.binding = chatInputBinding;
    }

    @Override
    public final void onChanged(Object value) {
        int i = this.kind;
        ChatInputBinding chatInputBinding = this.binding;
        ConversationFragment conversationFragment = this.fragment;
        // The cast in each branch needs the emitted value to have that branch's type; any other
        // type throws ClassCastException.
        switch (i) {
            case 0:
                NoOpHolderTwo noOpHolderTwo = (NoOpHolderTwo) value;
                int i2 = ConversationFragment.DEFAULT_OFFSET;
                Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
                Intrinsics.checkNotNullParameter(chatInputBinding, "$this_onViewCreated");
                // The NoOpHolderTwo payload is never read: any emission reloads the list from
                // offset 0.
                conversationFragment.queryConversations(chatInputBinding, 0);
                return;
            case 1:
                ProviderInfo providerInfo = (ProviderInfo) value;
                int i3 = ConversationFragment.DEFAULT_OFFSET;
                Intrinsics.checkNotNullParameter(chatInputBinding, "$this_onViewCreated");
                Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
                String city = providerInfo.getCity();
                TextView sendText = chatInputBinding.sendText;
                sendText.setText(city);
                // The city view is removed from layout when the city is empty, not just blanked.
                sendText.setVisibility(StringUtil.isEmpty(providerInfo.getCity()) ? View.GONE : View.VISIBLE);
                chatInputBinding.avatarLeft.setImage(providerInfo.getHead());
                // An empty name leaves the title text that was set before.
                if (!StringUtil.isEmpty(providerInfo.getName())) {
                    chatInputBinding.countText.setText(providerInfo.getName());
                }
                conversationFragment.otherHeadUrl = providerInfo.getHead();
                // For service accounts, hintText gets a simulated tap only when no message in the
                // list is a service menu message. An empty list skips the scan, so the tap fires,
                // and it stops firing once such a message is in the list.
                if (ServiceAccount.isServiceUser(conversationFragment.otherUserId)) {
                    ArrayList<ChatMessage> conversations = conversationFragment.conversationList;
                    boolean any = false;
                    if (!(conversations instanceof Collection) || !conversations.isEmpty()) {
                        Iterator<ChatMessage> it = conversations.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            } else if (it.next().isServiceMenuMessage()) {
                                any = true;
                                break;
                            }
                        }
                    }
                    if (!any) {
                        chatInputBinding.hintText.performClick();
                    }
                }
                String remind = providerInfo.getRemind();
                if (!StringUtil.isEmpty(remind)) {
                    // A non-empty remind text becomes a tip inserted at position 0; both returns
                    // end the branch the same way.
                    conversationFragment.addConversation(TipConversationKt.newTipConversation(remind), 0);
                    return;
                }
                return;
            default:
                ChatMessage chatMessage = (ChatMessage) value;
                int i4 = ConversationFragment.DEFAULT_OFFSET;
                Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
                Intrinsics.checkNotNullParameter(chatInputBinding, "$this_onViewCreated");
                // Messages whose otherId differs from the open conversation are dropped without
                // any change.
                if (chatMessage.getOtherId() == conversationFragment.otherUserId) {
                    ArrayList<ChatMessage> messages = conversationFragment.conversationList;
                    // Finds the first entry whose localId is positive and equal to the incoming
                    // one. With stored localIds [0, 7, 3], an incoming 3 gives index 2, while an
                    // incoming 0 gives -1 because non-positive ids never match.
                    Iterator<ChatMessage> it2 = messages.iterator();
                    int index = 0;
                    while (true) {
                        if (!it2.hasNext()) {
                            index = -1;
                            break;
                        }
                        ChatMessage existing = it2.next();
                        if (existing.getLocalId() > 0L && existing.getLocalId() == chatMessage.getLocalId()) {
                            break;
                        } else {
                            index++;
                        }
                    }
                    RecyclerView.Adapter<?> adapter = chatInputBinding.messageList.getAdapter();
                    // Cleared only after the search, so a server copy can still replace its local
                    // entry by the old localId; the stored item then has localId 0 and is never
                    // matched again by a later update.
                    if (chatMessage.fromServer()) {
                        chatMessage.setLocalId(0L);
                    }
                    if (index != -1) {
                        // A retried message not already at the top is removed and reinserted at
                        // position 0. At index 0 it falls through to the in-place update below.
                        if (chatMessage.getRetry() == 1 && index != 0) {
                            messages.remove(index);
                            if (adapter != null) {
                                adapter.notifyItemRemoved(index);
                            }
                            conversationFragment.addConversation(chatMessage, 0);
                            return;
                        }
                        // Replaced in place and reported with payload 200 so the adapter can bind
                        // just the change. http URLs are then preloaded into Glide's cache.
                        messages.set(index, chatMessage);
                        if (adapter != null) {
                            adapter.notifyItemChanged(index, 200);
                        }
                        String url = chatMessage.getUrl();
                        if (url != null && StringUtil.startsWith(url, "http", false)) {
                            Glide.with(conversationFragment.requireContext()).load(url).preload();
                        }
                        return;
                    }
                    // A message not found in the list is new and goes in at position 0.
                    conversationFragment.addConversation(chatMessage, 0);
                    String url2 = chatMessage.getUrl();
                    // a local file that has not been uploaded yet
                    if (chatMessage.getLocalId() > 0L && url2 != null && url2.length() != 0
                            && !StringUtil.startsWith(url2, "http", false)) {
                        // Marked as uploading, then passed to the upload queue as a task built
                        // from its type, localId, local path and thumbnail.
                        chatMessage.setUploading(1);
                        UploadTask task = new UploadTask(chatMessage.getType(), chatMessage.getLocalId(), url2);
                        task.setThumbUrl(chatMessage.getAttach().getThumbUrl());
                        UploadQueueManager.sendMessage(task);
                    }
                    // For accost type 2, looks for the first red-packet accost message whose
                    // deadline has not passed on the uptime clock and whose cash is above 0. If
                    // one is found, a tip with its formatted cash is added at the top.
                    if (chatMessage.isAccostMsg() && chatMessage.getAttach().getAccostType() == 2) {
                        Iterator<ChatMessage> it3 = messages.iterator();
                        ChatMessage redPacket;
                        while (true) {
                            if (!it3.hasNext()) {
                                redPacket = null;
                                break;
                            }
                            redPacket = it3.next();
                            if (redPacket.isRedPacketAccostMsg() && redPacket.getAttach().getUptimeMillis() >= SystemClock.uptimeMillis() && redPacket.getAttach().getGralCash() > 0.0) {
                                break;
                            }
                        }
                        if (redPacket != null) {
                            String string = conversationFragment.getString(R.string.get_red_packet_x_diamont, NumberFormat.formatNumber(redPacket.getAttach().getGralCash()));
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.get_red_packet_x_diamont, cash)");
                            conversationFragment.addConversation(TipConversationKt.newTipConversation(string), 0);
                        }
                    }
                    // A message from the other user sends socket action 0 for that user and ends
                    // the branch.
                    if (!chatMessage.fromMe()) {
                        ArrayList queue = SocketClient.messageQueue;
                        SocketClient.sendMsgAction(0, chatMessage.getOtherId());
                        return;
                    }
                    int giftId = chatMessage.getAttach().getGiftId();
                    // An own type 6 message marks every type 10 message from the other side that
                    // carries the same giftId and is not yet marked. Each such row is refreshed
                    // with payload 111; position tracks the list index, and a negative value would
                    // mean int overflow.
                    if (chatMessage.getType() == 6) {
                        int position = 0;
                        for (ChatMessage message : messages) {
                            int next = position + 1;
                            if (position < 0) {
                                throw new ArithmeticException("Index overflow has happened.");
                            }
                            if (message.getType() == 10 && !message.fromMe() && message.getAttach().getGiftId() == giftId && !message.wantGiftSuccess()) {
                                message.markWantGiftSuccess();
                                conversationFragment.refreshItem(position, 111);
                            }
                            position = next;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
