/*
 * Reads and writes the conversation_info table for one RoomDatabase. The constructor builds one
 * insertion adapter and seven shared statements, and the methods use them. A read pages through a
 * peer's messages inside a coroutine query and maps each row to a ChatMessage. It rebuilds the
 * embedded Attach and Sender only when their columns are not all null. The two deletes run
 * synchronously, each in its own transaction: acquire a shared statement, bind it, execute it,
 * then release it. Inserts and updates return RxJava Singles built from callables that receive
 * this object.
 */
package app.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.js.chat.entity.Attach;
import com.js.chat.entity.ChatMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Single;
import kotlin.coroutines.Continuation;

/**
 * One instance owns one adapter and one of each shared statement, so every call on the same
 * instance reuses those objects.
 */
public final class ConversationDaoImpl2 implements ChatInfoDao {
    /**
     * ConversationInsertCallable reaches this database and insertAdapter through the public
     * fields, using them to open its transaction and acquire its statement.
     */
    public final RoomDatabase database;
    /**
     * Its statement is acquired once per batch and rebound for each message by
     * ConversationInsertCallable.
     */
    public final ConversationInsertAdapter insertAdapter;
    /**
     * Each SharedSQLiteStatement below wraps one fixed SQL string, and callers must pair every
     * acquire with a release so the statement can be handed out again.
     */
    public final DeleteByOtherStatement deleteByOtherStatement;
    public final DeleteByOtherLocalStatement deleteByOtherLocalStatement;
    /**
     * It rewrites a local row's text, url, thumbUrl, msgId and timestamp, and it resets that row's
     * localId to 0.
     */
    public final UpdateTextStatement updateTextStatement;
    public final UpdateAttachStatement updateAttachStatement;
    public final UpdateVoiceStatement updateVoiceStatement;
    /**
     * It ORs 1 into flag for a peer's rows whose fromId equals userId.
     */
    public final UpdateFlagStatement updateFlagStatement;
    /**
     * It ORs 2 into flag for one gift's rows that have type 10.
     */
    public final UpdateGiftFlagStatement updateGiftFlagStatement;

    /**
     * Every adapter and statement is created against the same database, so they share its
     * connection and its transactions.
     */
    public ConversationDaoImpl2(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ConversationInsertAdapter(database);
        this.deleteByOtherStatement = new DeleteByOtherStatement(database);
        this.deleteByOtherLocalStatement = new DeleteByOtherLocalStatement(database);
        this.updateTextStatement = new UpdateTextStatement(database);
        this.updateAttachStatement = new UpdateAttachStatement(database);
        this.updateVoiceStatement = new UpdateVoiceStatement(database);
        this.updateFlagStatement = new UpdateFlagStatement(database);
        this.updateGiftFlagStatement = new UpdateGiftFlagStatement(database);
    }

    /**
     * Nothing runs until the Single is subscribed. Then ConversationInsertCallable inserts every
     * message in one transaction and emits the row ids in argument order. Called with no messages,
     * it opens and commits an empty transaction and emits an empty list.
     */
    @Override
    public final Single<List<Long>> insertAndReturnIds(ChatMessage... conversations) {
        return Single.fromCallable(new ConversationInsertCallable(this, conversations));
    }

    /**
     * This is the suspend-style entry point: the page is delivered through the Continuation, and
     * the return value is whatever CoroutinesRoom.execute returns for the suspended call.
     */
    @Override
    public final Object loadConversations(long otherId, int offset, Continuation<? super List<ChatMessage>> $completion) {
        // Rows come back by id descending, 20 at a time, and the page size is fixed in the SQL, so
        // callers step offset by 20. Offset 0 gives the peer's 20 highest ids and offset 20 gives
        // the next 20. An offset past the last row gives an empty list.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM conversation_info WHERE (otherId = ?) order by id desc limit 20 offset ?", 2);
        // Bind positions start at 1: position 1 holds otherId and position 2 holds offset, widened
        // from int to long.
        int _argIndex = 1;
        statement.bindLong(_argIndex, otherId);
        _argIndex = 2;
        statement.bindLong(_argIndex, offset);
        // The signal goes to CoroutinesRoom.execute so that cancelling the calling coroutine can
        // cancel the running query.
        CancellationSignal _cancellationSignal = new CancellationSignal();
        // The false argument runs the query outside a transaction.
        return CoroutinesRoom.execute(database, false,
                _cancellationSignal, new Callable<List<ChatMessage>>() {
                    @Override
                    public List<ChatMessage> call() throws Exception {
                        // The query runs only when the callable is invoked, not when
                        // loadConversations is called.
                        final Cursor _cursor = database.query(statement);
                        try {
                            // Column positions are looked up once, before the loop. If the result
                            // lacks any of these 30 columns, getColumnIndexOrThrow throws and the
                            // whole load fails.
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
                            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
                            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                            final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
                            final int _cursorIndexOfOtherName = CursorUtil.getColumnIndexOrThrow(_cursor, "otherName");
                            final int _cursorIndexOfOtherHead = CursorUtil.getColumnIndexOrThrow(_cursor, "otherHead");
                            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                            final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
                            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
                            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                            final int _cursorIndexOfSec = CursorUtil.getColumnIndexOrThrow(_cursor, "sec");
                            final int _cursorIndexOfVoiceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceStatus");
                            final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
                            final int _cursorIndexOfGiftNum = CursorUtil.getColumnIndexOrThrow(_cursor, "giftNum");
                            final int _cursorIndexOfGralCash = CursorUtil.getColumnIndexOrThrow(_cursor, "gralCash");
                            final int _cursorIndexOfIntimacy = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy");
                            final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
                            final int _cursorIndexOfMomentId = CursorUtil.getColumnIndexOrThrow(_cursor, "momentId");
                            final int _cursorIndexOfAccostType = CursorUtil.getColumnIndexOrThrow(_cursor, "accostType");
                            final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
                            final int _cursorIndexOfUptimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "uptimeMillis");
                            final int _cursorIndexOfAndroid = CursorUtil.getColumnIndexOrThrow(_cursor, "android");
                            final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
                            final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromName");
                            final int _cursorIndexOfFromHead = CursorUtil.getColumnIndexOrThrow(_cursor, "fromHead");
                            // The list is presized to the cursor's row count, which the LIMIT
                            // keeps at 20 or fewer.
                            final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
                            // Each row becomes one ChatMessage, and rows are added in cursor
                            // order, so the list keeps the newest-id-first order.
                            while (_cursor.moveToNext()) {
                                final ChatMessage _item;
                                final long _tmpId;
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                                final long _tmpMsgId;
                                _tmpMsgId = _cursor.getLong(_cursorIndexOfMsgId);
                                final long _tmpLocalId;
                                _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                                final int _tmpType;
                                _tmpType = _cursor.getInt(_cursorIndexOfType);
                                final long _tmpTimestamp;
                                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                                final String _tmpText;
                                // Only the string columns are checked for NULL; numeric columns
                                // outside the embedded groups are read directly.
                                if (_cursor.isNull(_cursorIndexOfText)) {
                                    _tmpText = null;
                                } else {
                                    _tmpText = _cursor.getString(_cursorIndexOfText);
                                }
                                final long _tmpUserId;
                                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                                final long _tmpOtherId;
                                _tmpOtherId = _cursor.getLong(_cursorIndexOfOtherId);
                                final String _tmpOtherName;
                                if (_cursor.isNull(_cursorIndexOfOtherName)) {
                                    _tmpOtherName = null;
                                } else {
                                    _tmpOtherName = _cursor.getString(_cursorIndexOfOtherName);
                                }
                                final String _tmpOtherHead;
                                if (_cursor.isNull(_cursorIndexOfOtherHead)) {
                                    _tmpOtherHead = null;
                                } else {
                                    _tmpOtherHead = _cursor.getString(_cursorIndexOfOtherHead);
                                }
                                // The embedded attach is absent only when all of its columns are null
                                final Attach _tmpAttach;
                                // This round-trips with the insert adapter. An Attach whose url,
                                // thumbUrl and android are all null still comes back as an object,
                                // because its numeric fields were bound as values, not NULL. Only
                                // a message stored with a null Attach has all 17 columns NULL.
                                if (!(_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfThumbUrl) && _cursor.isNull(_cursorIndexOfFileSize) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSec) && _cursor.isNull(_cursorIndexOfVoiceStatus) && _cursor.isNull(_cursorIndexOfGiftId) && _cursor.isNull(_cursorIndexOfGiftNum) && _cursor.isNull(_cursorIndexOfGralCash) && _cursor.isNull(_cursorIndexOfIntimacy) && _cursor.isNull(_cursorIndexOfFlag) && _cursor.isNull(_cursorIndexOfMomentId) && _cursor.isNull(_cursorIndexOfAccostType) && _cursor.isNull(_cursorIndexOfExpire) && _cursor.isNull(_cursorIndexOfUptimeMillis) && _cursor.isNull(_cursorIndexOfAndroid))) {
                                    final String _tmpUrl;
                                    if (_cursor.isNull(_cursorIndexOfUrl)) {
                                        _tmpUrl = null;
                                    } else {
                                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                                    }
                                    final String _tmpThumbUrl;
                                    if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
                                        _tmpThumbUrl = null;
                                    } else {
                                        _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
                                    }
                                    final long _tmpFileSize;
                                    _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                                    final int _tmpWidth;
                                    _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                                    final int _tmpHeight;
                                    _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                                    final int _tmpSec;
                                    _tmpSec = _cursor.getInt(_cursorIndexOfSec);
                                    final int _tmpVoiceStatus;
                                    _tmpVoiceStatus = _cursor.getInt(_cursorIndexOfVoiceStatus);
                                    final int _tmpGiftId;
                                    _tmpGiftId = _cursor.getInt(_cursorIndexOfGiftId);
                                    final int _tmpGiftNum;
                                    _tmpGiftNum = _cursor.getInt(_cursorIndexOfGiftNum);
                                    final double _tmpGralCash;
                                    // gralCash and intimacy are the two columns read with
                                    // getDouble, which matches how the adapter binds them.
                                    _tmpGralCash = _cursor.getDouble(_cursorIndexOfGralCash);
                                    final double _tmpIntimacy;
                                    _tmpIntimacy = _cursor.getDouble(_cursorIndexOfIntimacy);
                                    final int _tmpFlag;
                                    _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
                                    final int _tmpMomentId;
                                    _tmpMomentId = _cursor.getInt(_cursorIndexOfMomentId);
                                    final int _tmpAccostType;
                                    _tmpAccostType = _cursor.getInt(_cursorIndexOfAccostType);
                                    final int _tmpExpire;
                                    _tmpExpire = _cursor.getInt(_cursorIndexOfExpire);
                                    final long _tmpUptimeMillis;
                                    _tmpUptimeMillis = _cursor.getLong(_cursorIndexOfUptimeMillis);
                                    final String _tmpAndroid;
                                    if (_cursor.isNull(_cursorIndexOfAndroid)) {
                                        _tmpAndroid = null;
                                    } else {
                                        _tmpAndroid = _cursor.getString(_cursorIndexOfAndroid);
                                    }
                                    _tmpAttach = new Attach(_tmpUrl, _tmpThumbUrl, _tmpFileSize, _tmpWidth, _tmpHeight, _tmpSec, _tmpVoiceStatus, _tmpGiftId, _tmpGiftNum, _tmpGralCash, _tmpIntimacy, _tmpFlag, _tmpMomentId, _tmpAccostType, _tmpExpire, _tmpUptimeMillis, _tmpAndroid);
                                } else {
                                    _tmpAttach = null;
                                }
                                final ChatMessage.Sender _tmpSender;
                                // The Sender follows the same rule over fromId, fromName and
                                // fromHead. A message inserted with a null user has all three NULL
                                // and reads back with a null Sender.
                                if (!(_cursor.isNull(_cursorIndexOfFromId) && _cursor.isNull(_cursorIndexOfFromName) && _cursor.isNull(_cursorIndexOfFromHead))) {
                                    final long _tmpUseridx;
                                    _tmpUseridx = _cursor.getLong(_cursorIndexOfFromId);
                                    final String _tmpNickname;
                                    if (_cursor.isNull(_cursorIndexOfFromName)) {
                                        _tmpNickname = null;
                                    } else {
                                        _tmpNickname = _cursor.getString(_cursorIndexOfFromName);
                                    }
                                    final String _tmpHeadPic;
                                    if (_cursor.isNull(_cursorIndexOfFromHead)) {
                                        _tmpHeadPic = null;
                                    } else {
                                        _tmpHeadPic = _cursor.getString(_cursorIndexOfFromHead);
                                    }
                                    _tmpSender = new ChatMessage.Sender(_tmpUseridx, _tmpNickname, _tmpHeadPic);
                                } else {
                                    _tmpSender = null;
                                }
                                // The constructor takes attach and sender before userId, otherId,
                                // otherName and otherHead, which is not the column order read
                                // above. Keep this argument order if ChatMessage changes.
                                _item = new ChatMessage(_tmpId, _tmpMsgId, _tmpLocalId, _tmpType, _tmpTimestamp, _tmpText, _tmpAttach, _tmpSender, _tmpUserId, _tmpOtherId, _tmpOtherName, _tmpOtherHead);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // The cursor is closed and the pooled RoomSQLiteQuery released even
                            // when mapping throws. The release happens here, inside the callable,
                            // after the only use of the statement.
                            _cursor.close();
                            statement.release();
                        }
                    }
                }, $completion);
    }

    /**
     * Removes every row for the peer and returns the count that executeUpdateDelete() reports. If it
     * throws, setTransactionSuccessful() is skipped, but endTransaction() still runs and the statement is still handed back to
     * deleteByOtherStatement.
     */
    @Override
    public final int deleteByOtherId(long otherId) {
        // This is Room's check that the blocking delete is not called from a coroutine that holds
        // a suspending transaction; in that case it throws before touching the statement.
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteByOtherStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, otherId);
        // The transaction opens only after the parameter is bound, and the matching endTransaction
        // sits in the finally block below.
        database.beginTransaction();
        int _result;
        try {
            _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByOtherStatement.release(_stmt);
        }
        return _result;
    }

    /**
     * This follows the same sequence as deleteByOtherId but matches on both keys. Only rows with
     * this otherId and this localId are removed, so a localId that belongs to another peer deletes
     * nothing and the method returns 0.
     */
    @Override
    public final int deleteByOtherAndLocalId(long otherId, long localId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteByOtherLocalStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, otherId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, localId);
        // If executeUpdateDelete throws, the transaction still ends without being marked
        // successful and the statement is still released.
        database.beginTransaction();
        int _result;
        try {
            _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByOtherLocalStatement.release(_stmt);
        }
        return _result;
    }

    /**
     * The work is deferred until subscription. Argument order changes on the way to
     * UpdateTextCallable: text, url, thumbUrl, msgId and timestamp come before otherId and
     * localId.
     */
    @Override
    public final Single<Integer> updateText(long otherId, long localId, String text, String url, String thumbUrl, long msgId, long timestamp) {
        return Single.fromCallable(new UpdateTextCallable(this, text, url, thumbUrl, msgId, timestamp, otherId, localId));
    }

    /**
     * The work is deferred the same way. url and thumbUrl are passed to UpdateAttachCallable ahead
     * of otherId and localId, not in this method's parameter order.
     */
    @Override
    public final Single<Integer> updateAttach(long otherId, long localId, String url, String thumbUrl) {
        return Single.fromCallable(new UpdateAttachCallable(this, url, thumbUrl, otherId, localId));
    }

    /**
     * ReadVoiceCallable receives otherId and then msgId, the same order as this method's
     * parameters.
     */
    @Override
    public final Single<Integer> readVoice(long otherId, long msgId) {
        return Single.fromCallable(new ReadVoiceCallable(this, otherId, msgId));
    }

    /**
     * Only otherId is passed on, and subscribing to the Single is what runs
     * VideoRequestHandledCallable.
     */
    @Override
    public final Single<Integer> setVideoRequestHandled(long otherId) {
        return Single.fromCallable(new VideoRequestHandledCallable(this, otherId));
    }

    /**
     * The parameters swap here: this method takes giftId first, while GiftReadCallable receives
     * otherId first and giftId last.
     */
    @Override
    public final Single<Integer> setGifReaded(int giftId, long otherId) {
        return Single.fromCallable(new GiftReadCallable(this, otherId, giftId));
    }
}
