/*
 * Feeds LiveData values into a call screen, and the kind is chosen by whoever creates the
 * observer. Kind 0 stores a new CallSession in CallManager, clears callRecord2 and redraws the
 * call UI. Kind 1 sets the fragment's lastEventTime deadline from a countdown and clicks the
 * hang-up button. Any other kind adds type-0 chat messages to the fragment's messageList and
 * scrolls to them. The message branch filters on the CallManager.callSession that kind 0 writes.
 */
package app.ui;

import android.os.SystemClock;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.js.chat.entity.CallSession;
import com.js.chat.entity.ChatMessage;
import com.js.chat.entity.Countdown;

import app.databinding.BaseCallScreenBinding;

import call.CallManager;

public final class ChatEventObserver implements Observer {
    public final int kind;
    public final CallFragment callFragment;
    public final BaseCallScreenBinding binding;

    public ChatEventObserver(CallFragment callFragment, BaseCallScreenBinding baseCallScreenBinding, int kind) {
        this.kind = kind;
        this.callFragment = callFragment;
        this.binding = baseCallScreenBinding;
    }

    @Override
    public final void onChanged(Object obj) {
        CallFragment callFragment = this.callFragment;
        BaseCallScreenBinding binding = this.binding;
        switch (this.kind) {
            case 0:
                CallSession it = (CallSession) obj;
                CallManager.callSession = it;
                CallManager.callRecord2 = null;
                callFragment.updateCallUi(binding, it);
                return;
            case 1:
                Countdown countdown = (Countdown) obj;
                // The countdown is in seconds, so 30 gives 30000 ms. lastEventTime then holds uptime
                // plus that amount as a deadline.
                long countdownMs = countdown.getCountdown() * 1000;
                callFragment.lastEventTime = SystemClock.uptimeMillis() + countdownMs;
                // A programmatic click runs the hang-up button's own click handler, the same path
                // a user tap takes.
                binding.tvHangup.performClick();
                return;
            default:
                ChatMessage chatMessage = (ChatMessage) obj;
                // Only type-0 messages are listed, and every other type is dropped.
                if (chatMessage.getType() == 0) {
                    // Messages from others count only if they come from the current call partner
                    if (!chatMessage.fromMe()) {
                        long otherId = chatMessage.getOtherId();
                        CallSession callSession = CallManager.callSession;
                        // With no call session, callOtherId is null and every incoming message is
                        // rejected.
                        Long callOtherId = callSession != null ? callSession.getOtherId() : null;
                        if (callOtherId == null || otherId != callOtherId.longValue()) {
                            return;
                        }
                    }
                    ArrayList arrayList = callFragment.messageList;
                    // Appending before notifying makes the last index equal the new row: a list of
                    // 4 becomes 5 and getLastIndex returns 4.
                    arrayList.add(chatMessage);
                    RecyclerView recyclerView = binding.recyclerView;
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyItemInserted(kotlin.collections.CollectionsKt.getLastIndex(arrayList));
                    }
                    // The scroll runs even when no adapter is attached.
                    recyclerView.scrollToPosition(kotlin.collections.CollectionsKt.getLastIndex(arrayList));
                }
                return;
        }
    }
}
