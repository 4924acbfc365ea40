/*
 * Menu item handler that subscribes to ChatDatabase.loadConversations for the conversation's
 * otherId and returns true to mark the click handled.
 */
package app.ui;

import android.view.MenuItem;

import com.js.chat.entity.Conversation;

import app.db.ChatDatabase;
import io.reactivex.rxjava3.internal.functions.Functions;
import kotlin.jvm.internal.Intrinsics;

public final class ReportMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final Conversation data;

    public ReportMenuItemClickListener(Conversation data) {
        this.data = data;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int defaultType = MessageListFragment.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(this.data, "$data");
        // Results are dropped and the subscription is not kept; any error is reported to
        // RxJavaPlugins as an unhandled error.
        ChatDatabase.INSTANCE.loadConversations(this.data.getOtherId())
                .subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING);
        return true;
    }
}
