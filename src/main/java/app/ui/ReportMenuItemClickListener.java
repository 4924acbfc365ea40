package app.ui;

import android.view.MenuItem;

import com.js.chat.entity.Conversation;

import app.db.ChatDatabase;

public final class ReportMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final Conversation data;

    public ReportMenuItemClickListener(Conversation data) {
        this.data = data;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int defaultType = MessageListFragment.DEFAULT_TYPE;
        oa.i_2.f(this.data, "$data");
        // Loads the conversations for the other party's id; returning true marks the click as
        // handled.
        ChatDatabase.loadConversations(this.data.getOtherId())
                .g(o9.a_2.c, o9.a_2.d);
        return true;
    }
}
