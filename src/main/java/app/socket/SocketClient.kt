/*
 * Keeps one OkHttp WebSocket to the chat server and speaks a binary, little-endian packet protocol
 * over it. The send helpers build a payload ByteBuffer, and send frames it with a 16-byte header:
 * total length, channel, a zero int and a command code. A failed write reconnects, queues the
 * stored login again, then resends. Incoming packets reach handlePacket as a code and a
 * ByteReader. Each known code becomes an EventBus post, a UserSession value, a task list update,
 * or chat database writes with acknowledgement packets. login must run once before reconnect can
 * do anything, because reconnect replays the credentials login stores.
 */
package app.socket

import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import app.fragment.putFixedLengthString
import app.net.ServerSetting
import app.rx.RxUtils
import com.js.ll.R
import com.js.chat.entity.AuthStatus
import com.js.chat.entity.BagGoodsCount
import com.js.chat.entity.BagItemInfo
import com.js.chat.entity.CallRecord2
import com.js.chat.entity.CallSession
import com.js.chat.entity.CallTiming
import com.js.chat.entity.ChatMessage
import com.js.chat.entity.ChatMessage2
import com.js.chat.entity.Countdown
import com.js.chat.entity.GiftMessage
import com.js.chat.entity.GiftRecord
import com.js.chat.entity.IntimacyInfo
import com.js.chat.entity.LoginCredentials
import com.js.chat.entity.NoOpHolderTwo
import com.js.chat.entity.OtherUserId
import com.js.chat.entity.ProviderInfo
import com.js.chat.entity.ServerResponse
import com.js.chat.entity.ServiceInfo
import com.js.chat.entity.SignInfo
import com.js.chat.entity.TaskReward
import com.js.chat.entity.UserInfo
import com.js.chat.entity.UserSession
import com.js.chat.entity.UserStatus
import com.js.chat.entity.WebTokenResult
import app.config.CustomerServiceConfig
import app.core.EventBus
import app.core.SoundPlayer2
import app.core.TaskRegistry
import app.db.ChatDatabase
import json.JsonUtils
import util.bytes.ByteReader
import org.json.JSONObject
import app.util.AppContextHolder
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Request
import okhttp3.WebSocket
import okio.ByteString.Companion.toByteString
import rxhttp.RxHttpPlugins
import app.launcher.ToastUtil
import app.ui.ConversationConsumer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit
import kotlin.reflect.typeOf

/**
 * One shared instance holds the socket and the last login for every caller of its helpers.
 */
object SocketClient {
    /**
     * Set by connect and replaced on each reconnect. send writes to whichever socket is current,
     * and login opens one only while this is null.
     */
    var socket: WebSocket? = null

    /**
     * reconnect disposes this and keepAliveTask before it opens a new socket. This object never
     * assigns either of them.
     */
    var loginTask: Disposable? = null
    var keepAliveTask: Disposable? = null
    /**
     * login saves these four values so reconnect can replay them, and clientType holds login's
     * flag. While account or password is still null, reconnect opens nothing and returns null.
     */
    var account: String? = null
    var password: String? = null
    var clientType: Int = 0
    var autoLogin: Int = 0

    /**
     * The sign-in info last answered to 1002, until the main screen takes it: the login asks for it
     * before the main screen opens and subscribes to the EventBus.
     */
    @Volatile
    var signInfo: SignInfo? = null

    /** Read by ChatMessageObserver; nothing here fills it. */
    @JvmField
    val messageQueue = ArrayList<Any>()

    /**
     * Each call builds a new client from the shared RxHttp OkHttpClient, so it keeps that client's
     * settings and adds a 4-minute ping. The previous socket is not closed here; it is only
     * dropped when socket is overwritten.
     */
    fun connect(): WebSocket {
        Log.d("Socket", "startServer")
        val clientBuilder = RxHttpPlugins.getOkHttpClient().newBuilder()
        clientBuilder.pingInterval(4L, TimeUnit.MINUTES)
        val client = clientBuilder.build()

        // The address comes from the server setting, not from a host named here.
        val url = ServerSetting.socketUrl
        val requestBuilder = Request.Builder()
        requestBuilder.url(url)
        val request = requestBuilder.build()
        // OkHttp builds the RealWebSocket and sends the upgrade (HTTP/1.1 only, as the code did by hand).
        val webSocket = client.newWebSocket(request, SocketListener())
        socket = webSocket
        return webSocket
    }

    /**
     * send calls this when a write fails. It opens a fresh socket and queues the stored login on
     * it first, so the caller's resend on the returned socket goes out after the login packet.
     */
    @JvmStatic
    fun reconnect(): WebSocket? {
        RxUtils.dispose(loginTask)
        RxUtils.dispose(keepAliveTask)
        if (account == null || password == null) return null
        Log.d("Socket", "reLogin")
        return connect().also { login(clientType, autoLogin, account!!, password!!) }
    }

    fun login(flag: Int, autoLogin: Int, account: String, password: String) {
        // An existing socket is reused even if it has dropped. In that case the failed write
        // inside send triggers reconnect.
        if (socket == null) connect()
        this.account = account
        this.password = password
        this.clientType = flag
        this.autoLogin = autoLogin
        // The field widths add up exactly to 384: 50 account, 34 password, 4, 64 model, 64 device
        // id, 32, 20, 20, 20 reserved, 12 for three ints and 64 package name.
        val byteBuffer = newByteBuffer(384)
        byteBuffer.putFixedLengthString(account, 50)
        byteBuffer.putFixedLengthString(password, 34)
        byteBuffer.putInt(0)
        byteBuffer.putFixedLengthString(Build.MODEL, 64)
        // If the settings lookup throws, an empty string is used, so the login still goes out with
        // a blank device field.
        val androidId = try {
            android.provider.Settings.System.getString(
                AppContextHolder.get().contentResolver,
                "android_id"
            )
        } catch (_: Exception) {
            ""
        }
        byteBuffer.putFixedLengthString(androidId, 64)
        byteBuffer.putFixedLengthString(CustomerServiceConfig.get(), 32)
        byteBuffer.putFixedLengthString("1.1.8", 20)
        byteBuffer.putFixedLengthString(android.os.Build.VERSION.SDK_INT.toString(), 20)
        byteBuffer.position(byteBuffer.position() + 20) //跳过20字节保留
        // Writes flag, a zero int and autoLogin, each 4 bytes, in that order.
        byteBuffer.putInt(flag).putInt(0).putInt(autoLogin)
        byteBuffer.putFixedLengthString("com.js.ll", 64)
        send(0, 1000, byteBuffer)
    }

    /**
     * The body is 32 fixed bytes (own id, target id, 8 skipped, type, 4 skipped) followed by the
     * JSON text. send copies only up to the buffer position, so the payload is 32 plus the JSON
     * length.
     */
    fun sendCallDiscount(toId: Long, type: Int = 0, freeCall: Int = 0, discount: Int = 0) {
        val bytes = ("{\"freeCall\":$freeCall, \"discount\": $discount}".toByteArray())
        newByteBuffer(32 + bytes.size + 1).apply {
            putLong(UserSession.id)
            putLong(toId)
            // Skipped slots keep the zeros of a freshly allocated buffer.
            position(position() + 8)
            putInt(type)
            position(position() + 4)
            put(bytes)
            send(6, 310030, this)
        }
    }

    /** The call form with a default mask: a set bit 2, 4 or 8 gives [type], [freeCall] or [discount] its default. */
    fun sendCallDiscountDefault(toId: Long, type: Int, freeCall: Int, discount: Int, mask: Int) =
        sendCallDiscount(
            toId,
            if (mask and 2 != 0) 0 else type,
            if (mask and 4 != 0) 0 else freeCall,
            if (mask and 8 != 0) 0 else discount
        )

    /**
     * Mirrors the layout handlePacket reads for 320001: a zero int, own id, target id, an empty
     * 64-byte name slot and an empty 256-byte head slot. Then come a length that counts a closing
     * zero byte and the UTF-8 text.
     */
    fun sendTextMessage(toId: Long, text: String) {
        val bytes = text.toByteArray()
        // For example, "hi" gives 344 + 2 + 1 = 347 bytes and a length field of 3. After send adds
        // its 16-byte header, the frame is 363 bytes.
        val capacity = 344 + bytes.size + 1
        newByteBuffer(capacity).apply {
            putInt(0)
            putLong(UserSession.id)
            putLong(toId)
            position(position() + 64)
            position(position() + 256)
            putInt(bytes.size + 1)
            put(bytes)
            // Stepping past the zero byte makes it part of what send copies, because send stops at
            // the position.
            position(position() + 1)
            send(6, 320001, this)
        }
    }

    /**
     * Sends a 12-byte body of own id and status under 310037. handlePacket reads that same code
     * back as UserStatus.
     */
    fun sendStatus(status: Int) {
        newByteBuffer(12).apply {
            putLong(UserSession.id)
            putInt(status)
            send(6, 310037, this)
        }
    }

    /** Reported after a reconnection: 1 while a call screen is up, else 0 (the status of [sendStatus]). */
    @JvmStatic
    fun notifyCallState(state: Int) = sendStatus(state)

    /**
     * Writes the id first, then the type. handlePacket answers each incoming 320008 by calling
     * this with type 1.
     */
    @JvmStatic
    fun sendMsgAction(type: Int, id: Long) {
        newByteBuffer(12).apply {
            putLong(id)
            putInt(type)
            send(6, 320008, this)
        }
    }

    fun sendTransfer(
        toId: Long,
        trans: Int,
        price: Int,
        freeCall: Int,
    ) {
        // A zero trans sends nothing. Otherwise the 28-byte body is own id, target id, trans,
        // price and freeCall (8+8+4+4+4).
        if (trans == 0) return
        @Suppress("NAME_SHADOWING")
        val Buffer = newByteBuffer(28).putLong(UserSession.id).putLong(toId).putInt(trans).putInt(price).putInt(freeCall)
        send(6, 310010, Buffer)
    }

    /**
     * The payload is the source bytes from 0 to its current position, placed after the header. For
     * example, sendStatus's 12-byte body gives a 28-byte frame whose first int is 28. A null
     * source sends the 16-byte header alone.
     */
    @JvmStatic
    fun send(channel: Int, code: Int, srcBuffer: ByteBuffer?) {
        if (code != 1006) Log.e("Socket", "send code=$code")
        val byteBuffer = newByteBuffer(16 + (srcBuffer?.position() ?: 0))
        // flip sets the source's limit to what was written and rewinds it, so the put below copies
        // exactly that payload and leaves the caller's buffer with nothing remaining.
        srcBuffer?.flip()
        // The length is the whole allocated array, so it includes the header.
        byteBuffer.putInt(byteBuffer.array().size) //添加数据长度
            .putInt(channel) //添加频道
            .putInt(0)
            .putInt(code) //添加命令
        srcBuffer?.let { byteBuffer.put(it) }//srcBuffer转到byteBuffer
        byteBuffer.flip()
        val bytes = ByteArray(byteBuffer.remaining())
        byteBuffer.get(bytes)
        val message = bytes.toByteString()
        // OkHttp's send returns false when the socket is closing or its queue is full. In that
        // case, or when no socket exists, reconnect queues a login on a fresh socket and this
        // frame follows it. Without saved credentials, reconnect returns null and the frame is
        // dropped.
        if (socket?.send(message) != true) reconnect()?.send(message)
    }

    /**
     * Every header and payload built through this is little-endian. Fields left unwritten stay
     * zero.
     */
    @JvmStatic
    fun newByteBuffer(capacity: Int): ByteBuffer {
        return ByteBuffer.allocate(capacity).order(ByteOrder.LITTLE_ENDIAN)
    }

    fun newByteBuffer2(capacity: Int): ByteBuffer = newByteBuffer(capacity)

    /**
     * Unlisted codes fall through the when with nothing read or posted.
     */
    fun handlePacket(code: Int, byteReader: ByteReader) {
        when (code) {
            1000 -> EventBus.post(UserInfo(byteReader))
            1001 -> EventBus.post(WebTokenResult(byteReader))
            1002 -> EventBus.post(JsonUtils.fromJson(byteReader.readString(), SignInfo::class.java).also { signInfo = it })
            1003 -> EventBus.post(ServiceInfo(byteReader))
            1004 -> EventBus.post(AuthStatus(byteReader))
            // Codes 1005, 1009, 1010, 1020 and 1025 each read one number and post it to a
            // UserSession holder instead of the EventBus.
            1005 -> {
                val i = byteReader.readInt()
                UserSession.liveNotDisturb.postValue(i)
            }

            1009 -> {
                val d = byteReader.readDouble()
                UserSession.liveCash.postValue(d)
            }

            1010 -> {
                val d = byteReader.readDouble()
                UserSession.liveGralCash.postValue(d)
            }

            1011 -> EventBus.post(ServerResponse.init(byteReader))

            1012 -> {
                // Both lists are cleared before parsing. If the JSON lacks "everyday" or "novice",
                // getString throws and the lists stay empty or only partly refilled.
                val everydayTasks = TaskRegistry.everydayTasks
                everydayTasks.clear()
                val noviceTasks = TaskRegistry.noviceTasks
                noviceTasks.clear()
                val jsonObject = JSONObject(byteReader.readString())
                val type = typeOf<List<TaskReward>>()
                everydayTasks.addAll(JsonUtils.fromJson(jsonObject.getString("everyday"), type) as List<TaskReward>)
                noviceTasks.addAll(JsonUtils.fromJson(jsonObject.getString("novice"), type) as List<TaskReward>)
            }

            // Arguments are evaluated left to right, so the first int on the wire becomes the
            // first argument.
            1013 -> TaskRegistry.updateTaskStatus(
                byteReader.readInt(),
                byteReader.readInt()
            )

            // Same as 1013, but one is added to the second value: wire values 5 and 2 give
            // updateTaskStatus(5, 3).
            1014 -> TaskRegistry.updateTaskStatus(
                byteReader.readInt(),
                byteReader.readInt() + 1
            )

            1016 -> EventBus.post(BagGoodsCount(byteReader))
            1017 -> EventBus.post(BagItemInfo(byteReader))
            1020 -> {
                val i = byteReader.readInt()
                UserSession.liveHide.postValue(i)
            }

            1025 -> {
                val i = byteReader.readInt()
                UserSession.liveRemoteVisitorCount.postValue(i)
            }

            1026 -> {
                // Reads fixed-width 32-byte and 64-byte strings and posts them together as one
                // LoginCredentials.
                val account = byteReader.readString(32)
                val password = byteReader.readString(64)
                UserSession.liveHXAccount.postValue(LoginCredentials(account, password))
            }

            310010 -> EventBus.post(GiftRecord(byteReader.readString()))
            310018 -> EventBus.post(GiftMessage(byteReader))

            310030 -> EventBus.post(CallRecord2.from(byteReader))
            320001 -> {  // 收到聊天消息
                // The leading int is read and discarded. The remaining fields match what
                // sendTextMessage writes, with a JSON length and body in place of the text.
                byteReader.readInt()
                val userId = byteReader.readLong() // 用户 ID (8字节)
                val otherId = byteReader.readLong() // 对方 ID (8字节)
                val otherName = byteReader.readString(64) // 对方昵称 (64字节)
                val otherHead = byteReader.readString(256) // 对方头像 (256字节)
                val json = byteReader.readString(byteReader.readInt())
                val chatMessage = JsonUtils.fromJson(json, ChatMessage::class.java)
                chatMessage.userId = userId // 当前用户id
                chatMessage.otherId = otherId // 对方用户的id
                chatMessage.otherName = otherName // 对方用户的昵称
                chatMessage.otherHead = otherHead // 对方用户的头像
                Log.e("Socket", "json=$json")

                val long = chatMessage.msgId
                // The 24-byte 320002 acknowledgement (msgId, own id, other id) goes out before any
                // local bookkeeping below.
                newByteBuffer(8 + 8 + 8).putLong(long).putLong(userId).putLong(otherId)
                    .also { send(6, 320002, it) }// 返回确定收到消息
                if (chatMessage.isCallMsg && chatMessage.isMissedCall)
                    UserSession.plusMissedCallCount()  // 未接来电数+1
                if (!chatMessage.fromMe())
                    SoundPlayer2.play2(1, 0)
                if (chatMessage.isMomentMsg)
                    UserSession.plusMomentNotifyCount() //消息页面朋友圈通知
                if (chatMessage.isRedPacketAccostMsg())
                    // expire is in seconds: an expire of 30 sets the deadline to the current
                    // uptime plus 30000 ms.
                    chatMessage.attach.uptimeMillis =
                        SystemClock.uptimeMillis() + chatMessage.attach.expire * 1000
                if (chatMessage.localId == -1L && chatMessage.isAccostMsg
                    && chatMessage.fromId == UserSession.id && UserSession.isGirl
                ) {
                    ToastUtil.show(R.string.accost_success, false)
                }
                // The conversation is updated for every message before localId decides how the
                // message row itself is stored.
                ChatDatabase.updateConversation(listOf(chatMessage))
                val localId = chatMessage.localId
                // A positive localId names an existing row in this conversation, which is either
                // replaced or updated in place.
                if (localId > 0) {
                    // For a retry, the old row is deleted and the message is inserted as new with
                    // localId 0. The original id goes to RetryMessageCallback, since the field
                    // itself has just been cleared.
                    if (chatMessage.retry == 1) {
                        ChatDatabase.getMessageDao().deleteByOtherAndLocalId(otherId, localId)
                        chatMessage.localId = 0L
                        ChatDatabase.insertConversationsWithCallback(
                            arrayOf(chatMessage),
                            RetryMessageCallback(chatMessage, localId)
                        )
                    } else {
                        // Otherwise the stored row gets the server's text, URLs, msgId and
                        // timestamp on the io scheduler. The post below does not wait for that
                        // write.
                        ChatDatabase.getMessageDao().updateText(
                            otherId,
                            localId,
                            chatMessage.text,
                            chatMessage.attach.url,
                            chatMessage.attach.thumbUrl,
                            chatMessage.msgId,
                            chatMessage.timestamp
                        ).subscribeOn(Schedulers.io())
                            .subscribe()
                        EventBus.post(chatMessage)
                    }
                } else {
                    val giftId = chatMessage.attach.giftId
                    // On this path (localId zero or below), a type 6 message sent by this user
                    // first marks its giftId as read in this conversation, then the message is
                    // inserted.
                    if (chatMessage.fromMe() && chatMessage.type == 6)
                        ChatDatabase.getMessageDao().setGifReaded(
                            giftId,
                            chatMessage.otherId
                        ).subscribeOn(Schedulers.io()).subscribe()
                    ChatDatabase.insertConversationsWithCallback(arrayOf(chatMessage), ConversationConsumer(chatMessage, 1))
                }
            }

            320003 -> { // 不在线 对方离线消息
                // The header is the same as in 320001, but the JSON holds backMsgId and an "arr"
                // list of messages.
                val flag = byteReader.readInt()
                val userId = byteReader.readLong()
                val otherId = byteReader.readLong()
                val otherName = byteReader.readString(64)
                val otherHead = byteReader.readString(256)
                val json = byteReader.readString(byteReader.readInt())
                Log.e(
                    "Socket",
                    "userId=$userId otherId=$otherId json=$json"
                )
                val jsonObject = JSONObject(json)
                // optLong gives 0 when backMsgId is missing. The 28-byte 320004 acknowledgement
                // (backMsgId, own id, other id, flag) is sent before the list is parsed.
                jsonObject.optLong("backMsgId").also {
                    newByteBuffer(8 + 8 + 8 + 4).putLong(it).putLong(userId).putLong(otherId).putInt(flag)
                        .also { send(6, 320004, it) }
                }
                val chatMessages = JsonUtils.fromJson(
                    jsonObject.getString("arr"),
                    typeOf<List<ChatMessage>>()
                ) as List<ChatMessage>
                // The header carries the ids, name and head once for the whole batch, so each
                // message is stamped with them.
                chatMessages.forEach {
                    it.userId = userId
                    it.otherId = otherId
                    it.otherName = otherName
                    it.otherHead = otherHead
                }
                // The batch is inserted without a callback and the conversation updated. Then a
                // single NoOpHolderTwo is posted for the whole batch, not one post per message.
                ChatDatabase.insertConversationsWithCallback(chatMessages.toTypedArray(), null)
                ChatDatabase.updateConversation(chatMessages)
                EventBus.post(NoOpHolderTwo)
            }

            320008 -> {
                val otherUserId = OtherUserId(byteReader)
                EventBus.post(otherUserId)
                ChatDatabase.getMessageDao().setVideoRequestHandled(otherUserId.otherId)
                    .subscribeOn(Schedulers.io()).subscribe()
                // The reply goes out under the same code 320008, with otherId and type 1.
                sendMsgAction(1, otherUserId.otherId)
            }

            310012 -> EventBus.post(IntimacyInfo(byteReader))
            310013 -> EventBus.post(ProviderInfo(byteReader))
            310014 -> UserSession.liveFreeCallTimes.postValue(byteReader.readInt())
            310034 -> EventBus.post(CallSession.from(byteReader))
            310035 -> EventBus.post(ChatMessage2.from(byteReader))
            310036 -> EventBus.post(CallTiming.from(byteReader))
            310037 -> EventBus.post(UserStatus(byteReader))
            310038 -> EventBus.post(Countdown(byteReader))
        }
    }

    val proxyPorts = ArrayList<String>()
}
