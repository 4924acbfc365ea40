package app.db;

import com.js.chat.entity.ChatMessage;

import java.util.ArrayList;
import java.util.List;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class ConversationInsertCallable implements Callable {
    public final ConversationDaoImpl2 dao;
    public final ChatMessage[] conversations;

    public ConversationInsertCallable(ConversationDaoImpl2 dao, ChatMessage[] conversations) {
        this.dao = dao;
        this.conversations = conversations;
    }

    // Inserts all rows in one transaction and returns the new row ids in input order
    @Override
    public final Object call() throws Exception {
        dao.database.beginTransaction();
        List<Long> result;
        try {
            final ConversationInsertAdapter adapter = dao.insertAdapter;
            final ChatMessage[] array = conversations;
            final SupportSQLiteStatement stmt = adapter.acquire();
            try {
                // Sized to the input. An empty array still runs the surrounding calls and returns
                // an empty list.
                result = new ArrayList<Long>(array.length);
                int index = 0;
                for (ChatMessage entity : array) {
                    adapter.bind(stmt, entity);
                    // The one statement is reused for every entity. bind rebinds all 30 positions
                    // each time, so nothing carries over from the previous row.
                    long id = stmt.executeInsert();
                    result.add(index++, id);
                }
            } finally {
                // The statement goes back to the adapter even if a bind or insert throws. In that
                // case setTransactionSuccessful() is skipped while endTransaction() still runs.
                adapter.release(stmt);
            }
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
        return result;
    }
}
