/*
 * Turns one ChatMessage into the 30 values of an INSERT OR REPLACE into conversation_info. The
 * message fields go to positions 1 to 10, the embedded Attach to 11 to 27, and the Sender to 28 to
 * 30. ConversationInsertCallable acquires the adapter's statement, calls bind for each message and
 * executes it. A null Attach or Sender binds NULL in every one of its columns, the pattern the
 * read path in ConversationDaoImpl2 takes to mean the object is absent.
 */
package app.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.js.chat.entity.Attach;
import com.js.chat.entity.ChatMessage;

/**
 * The raw EntityInsertionAdapter type is why bind receives an Object and must cast it.
 */
public final class ConversationInsertAdapter extends EntityInsertionAdapter {
    public ConversationInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL rather than 0. OR REPLACE removes any existing
        // row that conflicts on a unique constraint and inserts this one in its place.
        return "INSERT OR REPLACE INTO `conversation_info` (`id`,`msgId`,`localId`,`type`,`timestamp`,`text`,`userId`,`otherId`,`otherName`,`otherHead`,`url`,`thumbUrl`,`fileSize`,`width`,`height`,`sec`,`voiceStatus`,`giftId`,`giftNum`,`gralCash`,`intimacy`,`flag`,`momentId`,`accostType`,`expire`,`uptimeMillis`,`android`,`fromId`,`fromName`,`fromHead`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * value must be a ChatMessage, or the cast throws ClassCastException. The positions follow the
     * column list in createQuery.
     */
    public final void bind(SupportSQLiteStatement statement, Object value) {
        final ChatMessage _object = (ChatMessage) value;
        // An unsaved message with id 0 binds 0 here, and nullif turns it into NULL.
        statement.bindLong(1, _object.getId());
        statement.bindLong(2, _object.getMsgId());
        statement.bindLong(3, _object.getLocalId());
        statement.bindLong(4, _object.getType());
        statement.bindLong(5, _object.getTimestamp());
        // Nullable strings are bound with bindNull when absent, because bindString takes only a
        // non-null value.
        if (_object.getText() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, _object.getText());
        }
        statement.bindLong(7, _object.getUserId());
        statement.bindLong(8, _object.getOtherId());
        if (_object.getOtherName() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, _object.getOtherName());
        }
        if (_object.getOtherHead() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, _object.getOtherHead());
        }
        // The Attach is read once into a local and then either spread over positions 11 to 27 or
        // replaced by NULLs.
        final Attach _tmpAttach = _object.getAttach();
        if (_tmpAttach != null) {
            if (_tmpAttach.getUrl() == null) {
                statement.bindNull(11);
            } else {
                statement.bindString(11, _tmpAttach.getUrl());
            }
            if (_tmpAttach.getThumbUrl() == null) {
                statement.bindNull(12);
            } else {
                statement.bindString(12, _tmpAttach.getThumbUrl());
            }
            // The int fields, such as width, height and sec, are widened to long for bindLong.
            statement.bindLong(13, _tmpAttach.getFileSize());
            statement.bindLong(14, _tmpAttach.getWidth());
            statement.bindLong(15, _tmpAttach.getHeight());
            statement.bindLong(16, _tmpAttach.getSec());
            statement.bindLong(17, _tmpAttach.getVoiceStatus());
            statement.bindLong(18, _tmpAttach.getGiftId());
            statement.bindLong(19, _tmpAttach.getGiftNum());
            // gralCash and intimacy are the only doubles, bound with bindDouble where the other
            // numbers use bindLong.
            statement.bindDouble(20, _tmpAttach.getGralCash());
            statement.bindDouble(21, _tmpAttach.getIntimacy());
            statement.bindLong(22, _tmpAttach.getFlag());
            statement.bindLong(23, _tmpAttach.getMomentId());
            statement.bindLong(24, _tmpAttach.getAccostType());
            statement.bindLong(25, _tmpAttach.getExpire());
            statement.bindLong(26, _tmpAttach.getUptimeMillis());
            if (_tmpAttach.getAndroid() == null) {
                statement.bindNull(27);
            } else {
                statement.bindString(27, _tmpAttach.getAndroid());
            }
        } else {
            // A null Attach nulls all 17 of its columns, numeric ones included. This is what lets
            // the reader rebuild a null Attach instead of one full of zeros.
            statement.bindNull(11);
            statement.bindNull(12);
            statement.bindNull(13);
            statement.bindNull(14);
            statement.bindNull(15);
            statement.bindNull(16);
            statement.bindNull(17);
            statement.bindNull(18);
            statement.bindNull(19);
            statement.bindNull(20);
            statement.bindNull(21);
            statement.bindNull(22);
            statement.bindNull(23);
            statement.bindNull(24);
            statement.bindNull(25);
            statement.bindNull(26);
            statement.bindNull(27);
        }
        // getUser() supplies the Sender, whose useridx, nickname and headPic fill fromId, fromName
        // and fromHead.
        final ChatMessage.Sender _tmpUser = _object.getUser();
        if (_tmpUser != null) {
            statement.bindLong(28, _tmpUser.getUseridx());
            if (_tmpUser.getNickname() == null) {
                statement.bindNull(29);
            } else {
                statement.bindString(29, _tmpUser.getNickname());
            }
            if (_tmpUser.getHeadPic() == null) {
                statement.bindNull(30);
            } else {
                statement.bindString(30, _tmpUser.getHeadPic());
            }
        } else {
            // With no Sender, all three from columns are NULL, so the row reads back with a null
            // Sender.
            statement.bindNull(28);
            statement.bindNull(29);
            statement.bindNull(30);
        }
    }
}
