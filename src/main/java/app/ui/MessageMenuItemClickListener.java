/*
 * Menu handler that starts loading conversations for the stored conversation's otherId and
 * consumes the click.
 */
package app.ui;

import android.view.MenuItem;

import com.js.chat.entity.Conversation;

import app.db.ChatDatabase;

public final class MessageMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final Conversation data;

    public MessageMenuItemClickListener(Conversation data) {
        this.data = data;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int defaultType = ConversationFragment.DEFAULT_OFFSET;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.data, "$data");
        // Fire and forget: emitted items are discarded, errors go to RxJava's global error
        // handler, and the subscription is not kept for disposal.
        ChatDatabase.INSTANCE.loadConversations(this.data.getOtherId())
                .subscribe(io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING);
        return true;
    }
}
