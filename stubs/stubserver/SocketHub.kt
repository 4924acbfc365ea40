/* Part of the stand-in server (see StubServer): the binary WebSocket at /socket, its sessions and chat. */
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Decodes each frame the app sends (SocketFrames) and answers it from state kept here: who is online, the
 * messages not yet acknowledged by their receiver, read receipts, intimacy and the per-user settings.
 * Calls are in [calls], sign-in, tasks and gifts in [rewards]. Accounts and coins come from [accounts].
 * All state changes run under this hub's lock.
 */
class SocketHub(private val state: ServerState) {
    /** The accounts, profiles and coins that the HTTP half keeps. */
    val accounts: SocketAccounts = state
    val calls = SocketCalls(this)
    val rewards = SocketRewards(this)
    /** The call history that VideoTalk/Query serves: one entry for every call that ends. */
    val callHistory get() = state.calls

    /** A user's socket-side state: settings, presence, and what waits for the next login. */
    class User {
        var socket: WebSocket? = null
        var notDisturb = 0
        var hide = 0
        /** 310015: 0 while the app is in front. */
        var background = 0
        /** 310037: 0 idle; the app sends 1 while a call screen is up. */
        var status = 0
        var pushToken: List<String> = emptyList()
        /** A boy's free video calls left; see [freeCalls]. */
        var freeCalls = 1
        val kefuPassword: String = UUID.randomUUID().toString().take(16)
        /** Messages to this user not yet acknowledged (320002 or 320004), by sender. */
        val pending = LinkedHashMap<Long, MutableList<JsonObject>>()
        /** Senders whose messages this user opened while the sender was offline (320008). */
        val readBy = LinkedHashSet<Long>()
    }

    private val users = HashMap<Long, User>()
    private var lastMsgId = 0L

    fun user(id: Long) = users.getOrPut(id) { User() }

    fun isOnline(id: Long) = users[id]?.socket != null

    /** The free video calls the user has (310014): only a caller, a boy (gender 1), can use one, so a girl has none. */
    fun freeCalls(id: Long) = if (accounts.profile(id)?.gender == 1) user(id).freeCalls else 0

    fun send(userId: Long, writer: FrameWriter, code: Int) {
        users[userId]?.socket?.send(writer.frame(code))
    }

    fun newListener(): WebSocketListener = object : WebSocketListener() {
        private var userId = 0L

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            val (code, reader) = SocketFrames.decode(bytes) ?: return
            synchronized(this@SocketHub) {
                if (code == 1000) {
                    val id = login(webSocket, reader)
                    // Another account on the same socket: the earlier one is no longer online here.
                    if (userId != id) users[userId]?.takeIf { it.socket === webSocket }?.socket = null
                    userId = id
                } else if (userId != 0L && users[userId]?.socket === webSocket) {
                    handle(userId, code, reader)
                }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
            gone(webSocket)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = gone(webSocket)

        private fun gone(webSocket: WebSocket) = synchronized(this@SocketHub) {
            val user = users[userId]
            if (user?.socket === webSocket) {
                user.socket = null
                calls.end(userId, "offline")
            }
        }
    }

    /** 1000: the user id as text, the login token, then device fields the stand-in does not need. */
    private fun login(webSocket: WebSocket, reader: FrameReader): Long {
        val id = reader.string(50).toLongOrNull() ?: 0L
        val profile = accounts.login(id, reader.string(34))
        if (profile == null) {
            webSocket.send(FrameWriter().int(1).long(id).string("", 33).string("login token not valid", 256).frame(1001))
            return 0L
        }
        val user = user(id)
        user.socket?.takeIf { it !== webSocket }?.let {
            // the kicked connection stays served (the app never answers a close): its next login is refused
            it.send(FrameWriter().int(2).long(id).string("", 33).string("signed in on another device", 256).frame(1001))
        }
        user.socket = webSocket
        send(id, userInfo(profile, user), 1000)
        sendAuth(id)
        sendBalance(id)
        send(id, FrameWriter().int(profile.visitors), 1025)
        send(id, FrameWriter().int(freeCalls(id)), 310014)
        send(id, FrameWriter().string("kefu_$id", 32).string(user.kefuPassword, 64), 1026)
        rewards.sendTasks(id)
        for ((otherId, messages) in user.pending) sendOffline(id, otherId, messages)
        user.readBy.forEach { send(id, FrameWriter().long(it), 320008) }
        user.readBy.clear()
        return id
    }

    /** After the new-user form is stored: the updated profile (1000), the account state (1004) and the free calls its gender gives (310014), as at a login.
     * They follow the form's answer a moment later, once the app has closed the form and is back on its login screen. */
    fun profileCompleted(id: Long) {
        PUSH_CLOCK.schedule({
            synchronized(this) {
                val profile = accounts.profile(id) ?: return@synchronized
                send(id, userInfo(profile, user(id)), 1000)
                sendAuth(id)
                send(id, FrameWriter().int(freeCalls(id)), 310014)
            }
        }, 1, TimeUnit.SECONDS)
    }

    /** 1004: the account's auth state, at a login, after the new-user form and whenever an auth changes. */
    fun sendAuth(id: Long) = synchronized(this) {
        val profile = accounts.profile(id) ?: return@synchronized
        send(id, FrameWriter().int(profile.authRealName).int(profile.authRealPeople).int(profile.authWx), 1004)
    }

    private fun userInfo(p: SocketProfile, user: User) = FrameWriter().long(p.id).string(p.nickname, 64)
        .string(p.headPic, 200).string(p.sign, 128).string(p.birthday, 32).int(p.gender).long(p.phone)
        .int(p.fans).int(p.follows).int(p.visitors).int(0).int(0).int(p.vipLevel)
        .double(p.coins).double(p.diamonds).string(p.webToken, 33).string("stand-in-rtc", 67)
        .int(if (p.nickname.isNotEmpty() && p.gender >= 0) 1 else 0).int(user.notDisturb).int(0).int(user.hide)
        .int(p.eachFollows).int(0).int(if (p.headPic.isNotEmpty() && p.birthday.isNotEmpty()) 1 else 0)

    /** 1009 coins and 1010 diamonds. */
    fun sendBalance(id: Long) {
        val profile = accounts.profile(id) ?: return
        send(id, FrameWriter().double(profile.coins), 1009)
        send(id, FrameWriter().double(profile.diamonds), 1010)
    }

    /** 1011: the result of a request that failed, with the local id of the message it was for. */
    fun sendError(id: Long, code: Int, message: String, localId: Long = 0) {
        val bytes = message.toByteArray(Charsets.UTF_8)
        send(id, FrameWriter().int(code).int(bytes.size).string(message, bytes.size).long(localId), 1011)
    }

    private fun handle(id: Long, code: Int, r: FrameReader) {
        val user = user(id)
        when (code) {
            1006 -> send(id, FrameWriter(), 1006)
            1005 -> { user.notDisturb = r.int(); send(id, FrameWriter().int(user.notDisturb), 1005) }
            1020 -> { user.hide = r.int(); send(id, FrameWriter().int(user.hide), 1020) }
            1021 -> { calls.end(id, "signed out"); user.socket?.close(1000, null); user.socket = null }
            1023 -> user.pushToken = listOf(r.string(32), r.string(128), r.string(256))
            310015 -> { r.long(); user.background = r.int() }
            310037 -> { r.long(); user.status = r.int() }
            320001 -> { r.int(); r.long(); val to = r.long(); r.skip(320); chat(id, to, r.string(r.int())) }
            320002 -> { val msgId = r.long(); r.long(); acknowledge(id, r.long(), msgId) }
            320004 -> { val backMsgId = r.long(); r.long(); acknowledge(id, r.long(), backMsgId) }
            320008 -> read(id, r.long(), r.int())
            310012 -> intimacyAndProvider(id, r.long())
            1002, 1003, 1014, 310010, 310011 -> rewards.handle(id, code, r)
            else -> calls.handle(id, code, r)
        }
    }

    /**
     * 320001: stores the message, echoes it to the sender and hands it to the receiver if online. A message
     * the server refuses (no such receiver, or one who blacklisted the sender) gets 1011 with code 5, the
     * code the app marks a failed message by.
     */
    private fun chat(fromId: Long, toId: Long, json: String) {
        val message = runCatching { JsonParser.parseString(json).asJsonObject }.getOrNull()
        val localId = message?.get("localId")?.asLong ?: 0L
        if (message == null || accounts.profile(toId) == null || toId == fromId || state.blacklists[toId]?.contains(fromId) == true) {
            sendError(fromId, 5, "message not delivered", localId)
            return
        }
        deliver(fromId, toId, message)
        addIntimacy(fromId, toId, 1.0)
        rewards.progress(fromId, SocketRewards.TASK_CHAT)
    }

    /** Gives the message an id, time and sender, echoes it to [fromId] and queues it for [toId]. */
    fun deliver(fromId: Long, toId: Long, message: JsonObject, receiverCopy: (JsonObject) -> Unit = {}) {
        val sender = accounts.profile(fromId) ?: return
        message.addProperty("msgId", ++lastMsgId)
        message.addProperty("timestamp", System.currentTimeMillis())
        message.add("user", JsonObject().apply {
            addProperty("useridx", fromId)
            addProperty("nickname", sender.nickname)
            addProperty("headPic", sender.headPic)
        })
        sendMessage(fromId, toId, message, 320001, 0)
        val copy = message.deepCopy()
        copy.addProperty("localId", 0)
        copy.addProperty("retry", 0)
        receiverCopy(copy)
        user(toId).pending.getOrPut(fromId) { ArrayList() }.add(copy)
        sendMessage(toId, fromId, copy, 320001, 0)
    }

    /** 320001 and 320003 share their head: flag, the receiver, the peer with name and head, then JSON. */
    private fun sendMessage(userId: Long, otherId: Long, json: JsonObject, code: Int, flag: Int) {
        val other = accounts.profile(otherId)
        send(userId, FrameWriter().int(flag).long(userId).long(otherId).string(other?.nickname, 64)
            .string(other?.headPic, 256).sizedText(json.toString()), code)
    }

    private fun sendOffline(userId: Long, otherId: Long, messages: List<JsonObject>) {
        if (messages.isEmpty()) return
        val batch = JsonObject()
        batch.addProperty("backMsgId", messages.last().get("msgId").asLong)
        batch.add("arr", JsonArray().apply { messages.forEach { add(it) } })
        sendMessage(userId, otherId, batch, 320003, 0)
    }

    /** 320002 and 320004: the receiver has every message of [otherId] up to [msgId]. */
    private fun acknowledge(userId: Long, otherId: Long, msgId: Long) {
        user(userId).pending[otherId]?.removeAll { it.get("msgId").asLong <= msgId }
    }

    /** 320008: action 0 tells [otherId] that [userId] read its messages; 1 acknowledges such a receipt. */
    private fun read(userId: Long, otherId: Long, action: Int) {
        if (action != 0 || accounts.profile(otherId) == null) return
        if (isOnline(otherId)) send(otherId, FrameWriter().long(userId), 320008) else user(otherId).readBy.add(userId)
    }

    /** Intimacy is kept in ServerState.intimacy, both ways, where the HTTP half reads it too. */
    fun addIntimacy(a: Long, b: Long, amount: Double) {
        for ((x, y) in listOf(a to b, b to a)) state.intimacy.getOrPut(x) { java.util.concurrent.ConcurrentHashMap() }.merge(y, amount, Double::plus)
    }

    /** 310012: the intimacy with [otherId] (310012) and its prices and place (310013). */
    private fun intimacyAndProvider(userId: Long, otherId: Long) {
        val other = accounts.profile(otherId) ?: return
        send(userId, FrameWriter().long(otherId).double(state.intimacy[userId]?.get(otherId) ?: 0.0), 310012)
        val remind = if (user(otherId).notDisturb == 1) "${other.nickname} does not want to be disturbed" else ""
        send(userId, FrameWriter().double(other.videoPrice).double(other.voicePrice).double(0.0).double(0.0)
            .string(other.city, 32).string(other.nickname, 64).string(other.headPic, 256).string(remind, 256), 310013)
    }

    private companion object {
        val PUSH_CLOCK = Executors.newSingleThreadScheduledExecutor { Thread(it, "stub-push-clock").apply { isDaemon = true } }
    }
}
