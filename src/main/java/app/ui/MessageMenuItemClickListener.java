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
        int defaultType = ConversationFragment.DEFAULT_TYPE;
        oa.i_2.f(this.data, "$data");
        // Loads the other party's conversations; the click is always reported as handled.
        ChatDatabase.loadConversations(this.data.getOtherId())
                .g(o9.a_2.c, o9.a_2.d);
        return true;
    }
}
