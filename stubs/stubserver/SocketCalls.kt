/* Part of the stand-in server (see StubServer): video and voice calls over the socket. */
package stubserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * 310030 invites (the callee sees the invitation, the caller its own copy, alone when it cannot pay: noCash 1,
 * or when the callee cannot be called, with the reason (310035) once the caller's call screen is up, 310031),
 * 310031 says a call screen is up, 310032 from the callee accepts
 * (both get the session with its channel id), 310033 from the callee refuses, 310035 hangs up or cancels.
 * The caller pays the callee's price per started minute, the first minute when the call connects; the
 * callee earns [INCOME_RATE] of it. Every second both get the time (310036); in the last minute the balance
 * covers, the caller gets the countdown (310038); when it runs out the call ends. A free call's first
 * minute costs nothing, a discount call's first minute half. Every call ends in a call message (type 5)
 * and an entry in the call history.
 */
class SocketCalls(private val hub: SocketHub) {
    class Call(val callerId: Long, val calleeId: Long, val type: Int, val free: Boolean, val discount: Boolean, val price: Double) {
        var channelId = 0
        var seconds = 0
        var paidSeconds = 0
        fun peer(userId: Long) = if (userId == callerId) calleeId else callerId
    }

    private val calls = HashMap<Long, Call>()
    /** Callers whose invitation could not be made: the 310035 with the reason, sent when their call screen is up (310031). */
    private val refused = HashMap<Long, FrameWriter>()
    private var lastChannel = 1000
    /** Ticks every second while a call is connected. */
    private var ticking: ScheduledFuture<*>? = null

    fun handle(userId: Long, code: Int, r: FrameReader) {
        when (code) {
            310030 -> { r.long(); val to = r.long(); r.skip(8); val type = r.int(); r.skip(4); invite(userId, to, type, r.string()) }
            // a moment after the screen is up, once it listens for the end of the call (it says so before it listens)
            310031 -> refused.remove(userId)?.takeIf { calls[userId] == null }?.let { reason ->
                CLOCK.schedule({ synchronized(hub) { hub.send(userId, reason, 310035) } }, 1, TimeUnit.SECONDS)
            }
            310032 -> accept(userId)
            310033, 310035 -> if (calls[userId] != null) end(userId, if (code == 310033) "refused" else "hung up")
                else hub.send(userId, ended(0, userId, "hung up"), 310035) // a screen left from an invitation never made
        }
    }

    private fun invite(callerId: Long, calleeId: Long, type: Int, json: String) {
        val options = runCatching { JsonParser.parseString(json).asJsonObject }.getOrElse { JsonObject() }
        val caller = hub.accounts.profile(callerId) ?: return
        val callee = hub.accounts.profile(calleeId)
        refused.remove(callerId)
        val reason = when {
            callee == null || calleeId == callerId -> "this user cannot be called"
            calls[callerId] != null || calls[calleeId] != null || hub.user(calleeId).status == 1 -> "the line is busy"
            !hub.isOnline(calleeId) -> "the user is offline"
            hub.user(calleeId).notDisturb == 1 -> "the user does not want to be disturbed"
            else -> null
        }
        val free = reason == null && options.get("freeCall")?.asInt == 1 && hub.freeCalls(callerId) > 0
        val discount = options.get("discount")?.asInt == 1
        val price = if (type == 0) callee?.videoPrice ?: 0.0 else callee?.voicePrice ?: 0.0
        val call = Call(callerId, calleeId, type, free, discount, price)
        if (reason != null) {
            // the call screen, which shows why, opens on the caller's copy of the invitation
            refused[callerId] = ended(type, calleeId, reason)
            hub.send(callerId, record(call, callerId, 0), 310030)
            return
        }
        if (!free && caller.coins < firstMinute(call)) {
            hub.send(callerId, record(call, callerId, noCash = 1), 310030)
            return
        }
        if (free) {
            hub.user(callerId).freeCalls -= 1
            hub.send(callerId, FrameWriter().int(hub.user(callerId).freeCalls), 310014)
        }
        calls[callerId] = call
        calls[calleeId] = call
        hub.send(callerId, record(call, callerId, 0), 310030)
        hub.send(calleeId, record(call, calleeId, 0), 310030)
    }

    private fun firstMinute(call: Call) = firstMinute(call.price, call.free, call.discount)

    /** CallRecord2: the user, the peer, the caller, the type, an int, then the peer's side as JSON. */
    private fun record(call: Call, userId: Long, noCash: Int): FrameWriter {
        val peer = hub.accounts.profile(call.peer(userId))
        val json = peerJson(call, peer).apply {
            addProperty("originalCash", call.price)
            addProperty("noCash", noCash)
            addProperty("income", if (userId == call.calleeId) call.price * INCOME_RATE else 0.0)
        }
        return FrameWriter().long(userId).long(call.peer(userId)).long(call.callerId).int(call.type).int(0).text(json.toString())
    }

    private fun peerJson(call: Call, peer: SocketProfile?) = JsonObject().apply {
        addProperty("nickname", peer?.nickname ?: "")
        addProperty("headPic", peer?.headPic ?: "")
        addProperty("videoCash", firstMinute(call))
        addProperty("freeCall", if (call.free) 1 else 0)
        addProperty("discount", if (call.discount) 1 else 0)
        addProperty("explain", if (call.free) "the first minute is free" else if (call.discount) "the first minute is half price" else "")
        addProperty("city", peer?.city ?: "")
    }

    private fun accept(calleeId: Long) {
        val call = calls[calleeId]?.takeIf { it.calleeId == calleeId && it.channelId == 0 } ?: return
        call.channelId = ++lastChannel
        if (!charge(call)) return
        if (ticking == null) ticking = CLOCK.scheduleAtFixedRate({ synchronized(hub) { tick() } }, 1, 1, TimeUnit.SECONDS)
        for (userId in listOf(call.callerId, call.calleeId)) {
            val json = peerJson(call, hub.accounts.profile(call.peer(userId)))
            hub.send(userId, FrameWriter().int(call.channelId).long(userId).long(call.peer(userId)).int(call.type).int(0).text(json.toString()), 310034)
        }
    }

    /** Charges the next minute; false, with the call ended, if the caller cannot pay it. */
    private fun charge(call: Call): Boolean {
        val amount = if (call.paidSeconds == 0) firstMinute(call) else call.price
        if (!hub.accounts.addCoins(call.callerId, -amount)) {
            end(call.callerId, "the balance has run out")
            return false
        }
        hub.accounts.addDiamonds(call.calleeId, amount * INCOME_RATE)
        call.paidSeconds += 60
        hub.sendBalance(call.callerId)
        hub.sendBalance(call.calleeId)
        return true
    }

    private fun tick() {
        val connected = calls.values.toSet().filter { it.channelId != 0 }
        if (connected.isEmpty()) {
            ticking?.cancel(false)
            ticking = null
        }
        for (call in connected) {
            call.seconds++
            if (call.seconds >= call.paidSeconds && !charge(call)) continue
            val coins = hub.accounts.profile(call.callerId)?.coins ?: 0.0
            val countdown = call.paidSeconds - call.seconds + if (call.price > 0) (coins / call.price).toInt() * 60 else 3600
            hub.send(call.callerId, FrameWriter().int(call.seconds).int(countdown), 310036)
            hub.send(call.calleeId, FrameWriter().int(call.seconds).int(countdown), 310036)
            if (countdown <= 60) hub.send(call.callerId, FrameWriter().int(countdown), 310038)
        }
    }

    /** Ends [userId]'s call, if any: both get 310035 with [reason], and a call message goes into their chat. */
    fun end(userId: Long, reason: String) {
        val call = calls[userId] ?: return
        calls.remove(call.callerId)
        calls.remove(call.calleeId)
        hub.send(call.callerId, ended(call.type, userId, reason), 310035)
        hub.send(call.calleeId, ended(call.type, userId, reason), 310035)
        hub.callHistory.add(mutableMapOf("fromidx" to call.callerId, "toidx" to call.calleeId, "type" to call.type,
            "status" to if (call.channelId != 0) 1 else 0, "callTime" to call.seconds.toLong(),
            "addtime" to java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(java.util.Date())))
        val message = JsonObject().apply {
            addProperty("type", 5)
            addProperty("text", reason)
            add("attach", JsonObject().apply {
                addProperty("sec", call.seconds)
                addProperty("flag", if (call.type == 1) VOICE_CALL else 0)
            })
        }
        hub.deliver(call.callerId, call.calleeId, message) { copy ->
            if (call.channelId == 0) copy.getAsJsonObject("attach").addProperty("flag", (if (call.type == 1) VOICE_CALL else 0) or MISSED_CALL)
        }
        if (call.channelId != 0) hub.rewards.progress(call.callerId, SocketRewards.TASK_CALL)
    }

    /** ChatMessage2: the call type, who ended it, why. */
    private fun ended(type: Int, userId: Long, reason: String) = FrameWriter().int(type).long(userId).text(reason)

    companion object {
        const val INCOME_RATE = 0.5
        const val MISSED_CALL = 65536
        const val VOICE_CALL = 131072
        private val CLOCK = Executors.newSingleThreadScheduledExecutor { Thread(it, "stub-call-clock").apply { isDaemon = true } }

        /** What the first minute of a call at [price] a minute costs: nothing when free, half with a discount. */
        fun firstMinute(price: Double, free: Boolean, discount: Boolean) = if (free) 0.0 else if (discount) price / 2 else price
    }
}
