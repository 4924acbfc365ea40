/*
 * Menu handler that toggles a conversation's top flag and then launches SetChatTopTask in the
 * owning fragment with the updated conversation.
 */
package app.ui;

import android.view.MenuItem;

import com.js.chat.entity.Conversation;

import kotlin.jvm.internal.Intrinsics;

public final class TopMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final Conversation data;
    public final MessageListFragment owner;

    public TopMenuItemClickListener(Conversation data, MessageListFragment owner) {
        this.data = data;
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int defaultType = MessageListFragment.DEFAULT_TYPE;
        var data = this.data;
        Intrinsics.checkNotNullParameter(data, "$data");
        var owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Only 0 counts as not on top; any other value is cancelled.
        if (data.getTop() == 0) {
            data.setTop();
        } else {
            data.cancelTop();
        }

        // The flag is changed before launching, so the task receives the new state.
        new MessageListFragment.SetChatTopTask(data).launchIn(owner);
        return true;
    }
}
