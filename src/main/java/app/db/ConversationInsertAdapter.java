package app.db;

import com.js.chat.entity.Attach;
import com.js.chat.entity.ChatMessage;

/**
 * Binds one ChatMessage to the 30 placeholders of the insert. Position n is the nth column listed.
 */
public final class ConversationInsertAdapter extends f1.j_2 {
    public ConversationInsertAdapter(f1.n database) {
        super(database);
    }

    @Override
    public final String b() {
        // nullif(?, 0) stores an id of 0 as NULL, so 0 never lands in the id column. Any nonzero
        // id is written as given, and a conflicting row is replaced.
        return "INSERT OR REPLACE INTO `conversation_info` (`id`,`msgId`,`localId`,`type`,`timestamp`,`text`,`userId`,`otherId`,`otherName`,`otherHead`,`url`,`thumbUrl`,`fileSize`,`width`,`height`,`sec`,`voiceStatus`,`giftId`,`giftNum`,`gralCash`,`intimacy`,`flag`,`momentId`,`accostType`,`expire`,`uptimeMillis`,`android`,`fromId`,`fromName`,`fromHead`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Each string gets a null check because NULL needs its own bind call. Primitives are bound
     * directly.
     */
    public final void d(j1.e_2 statement, Object value) {
        final ChatMessage _object = (ChatMessage) value;
        statement.K(1, _object.getId());
        statement.K(2, _object.getMsgId());
        statement.K(3, _object.getLocalId());
        statement.K(4, _object.getType());
        statement.K(5, _object.getTimestamp());
        if (_object.getText() == null) {
            statement.f0(6);
        } else {
            statement.n(6, _object.getText());
        }
        statement.K(7, _object.getUserId());
        statement.K(8, _object.getOtherId());
        if (_object.getOtherName() == null) {
            statement.f0(9);
        } else {
            statement.n(9, _object.getOtherName());
        }
        if (_object.getOtherHead() == null) {
            statement.f0(10);
        } else {
            statement.n(10, _object.getOtherHead());
        }
        // A null attach sets positions 11 to 27 to NULL, which loadConversations reads back as a
        // null Attach. A non-null attach always writes its numbers, so it reads back non-null even
        // when both URLs and android are null.
        final Attach _tmpAttach = _object.getAttach();
        if (_tmpAttach != null) {
            if (_tmpAttach.getUrl() == null) {
                statement.f0(11);
            } else {
                statement.n(11, _tmpAttach.getUrl());
            }
            if (_tmpAttach.getThumbUrl() == null) {
                statement.f0(12);
            } else {
                statement.n(12, _tmpAttach.getThumbUrl());
            }
            statement.K(13, _tmpAttach.getFileSize());
            statement.K(14, _tmpAttach.getWidth());
            statement.K(15, _tmpAttach.getHeight());
            statement.K(16, _tmpAttach.getSec());
            statement.K(17, _tmpAttach.getVoiceStatus());
            statement.K(18, _tmpAttach.getGiftId());
            statement.K(19, _tmpAttach.getGiftNum());
            // gralCash and intimacy are the only doubles, bound with u where the other numbers use
            // K.
            statement.u(20, _tmpAttach.getGralCash());
            statement.u(21, _tmpAttach.getIntimacy());
            statement.K(22, _tmpAttach.getFlag());
            statement.K(23, _tmpAttach.getMomentId());
            statement.K(24, _tmpAttach.getAccostType());
            statement.K(25, _tmpAttach.getExpire());
            statement.K(26, _tmpAttach.getUptimeMillis());
            if (_tmpAttach.getAndroid() == null) {
                statement.f0(27);
            } else {
                statement.n(27, _tmpAttach.getAndroid());
            }
        } else {
            statement.f0(11);
            statement.f0(12);
            statement.f0(13);
            statement.f0(14);
            statement.f0(15);
            statement.f0(16);
            statement.f0(17);
            statement.f0(18);
            statement.f0(19);
            statement.f0(20);
            statement.f0(21);
            statement.f0(22);
            statement.f0(23);
            statement.f0(24);
            statement.f0(25);
            statement.f0(26);
            statement.f0(27);
        }
        // A null user sets positions 28 to 30 to NULL, which loadConversations reads back as a
        // null Sender.
        final ChatMessage.Sender _tmpUser = _object.getUser();
        if (_tmpUser != null) {
            statement.K(28, _tmpUser.getUseridx());
            if (_tmpUser.getNickname() == null) {
                statement.f0(29);
            } else {
                statement.n(29, _tmpUser.getNickname());
            }
            if (_tmpUser.getHeadPic() == null) {
                statement.f0(30);
            } else {
                statement.n(30, _tmpUser.getHeadPic());
            }
        } else {
            statement.f0(28);
            statement.f0(29);
            statement.f0(30);
        }
    }
}
