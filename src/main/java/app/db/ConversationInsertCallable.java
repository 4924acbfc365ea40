package app.db;

import com.js.chat.entity.ChatMessage;

import java.util.ArrayList;
import java.util.List;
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
        dao.database.c();
        List<Long> result;
        try {
            final ConversationInsertAdapter adapter = dao.insertAdapter;
            final ChatMessage[] array = conversations;
            final j1.e_2 stmt = adapter.a();
            try {
                // Sized to the input. An empty array still runs the surrounding calls and returns
                // an empty list.
                result = new ArrayList<Long>(array.length);
                int index = 0;
                for (ChatMessage entity : array) {
                    adapter.d(stmt, entity);
                    // The one statement is reused for every entity. d rebinds all 30 positions
                    // each time, so nothing carries over from the previous row.
                    long id = stmt.z0();
                    result.add(index++, id);
                }
            } finally {
                // The statement goes back to the adapter even if a bind or insert throws. In that
                // case dao.database.m() is skipped while j() still runs.
                adapter.c(stmt);
            }
            dao.database.m();
        } finally {
            dao.database.j();
        }
        return result;
    }
}
