/*
 * Rx consumer that ignores the list of ids it receives and posts its stored ChatMessage to
 * EventBus, and the kind value does not change what is posted.
 */
package app.ui;

import com.js.chat.entity.ChatMessage;

import app.core.EventBus;
import io.reactivex.rxjava3.functions.Consumer;
import java.util.List;

public final class ConversationConsumer implements Consumer<List<Long>> {
    public final int kind;
    public final ChatMessage conversation;

    public ConversationConsumer(ChatMessage chatMessage, int kind) {
        this.kind = kind;
        this.conversation = chatMessage;
    }

    /**
     * The list argument is never read.
     */
    @Override
    public final void accept(List<Long> obj) {
        ChatMessage chatMessage = this.conversation;
        switch (this.kind) {
            case 0:
                EventBus.post(chatMessage);
                return;
            default:
                EventBus.post(chatMessage);
                return;
        }
    }
}
