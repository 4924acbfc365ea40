/* Part of the stand-in server (see StubServer): daily sign-in, tasks and gifts over the socket. */
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate

/**
 * Sign-in runs in weeks of seven days; a missed day starts the week again, and day n gives [SIGN_COINS][n-1].
 * Tasks go from 0 (to do) to 1 (done) to 2 (reward claimed); the everyday ones start again each day.
 * A gift costs its price in coins, or comes out of the backpack; the receiver earns [SocketCalls.INCOME_RATE]
 * of its worth. A coin gift worth [CONFIRM_AT] or more is first sent back for the sender to confirm (310018).
 */
class SocketRewards(private val hub: SocketHub) {
    /** [screen] is the activity where the task's action is done. */
    class Task(val taskId: Int, val name: String, val explain: String, val cash: Int, val everyday: Boolean, val screen: String)

    class Progress {
        var signedDays = 0
        var lastSigned: LocalDate? = null
        var day: LocalDate = LocalDate.now()
        val tasks = HashMap<Int, Int>()
    }

    private val progress = HashMap<Long, Progress>()

    fun progressOf(userId: Long) = progress.getOrPut(userId) { Progress() }.also {
        if (it.day != LocalDate.now()) {
            it.day = LocalDate.now()
            TASKS.filter { task -> task.everyday }.forEach { task -> it.tasks.remove(task.taskId) }
        }
    }

    fun handle(userId: Long, code: Int, r: FrameReader) {
        when (code) {
            1002 -> sendSignInfo(userId)
            1003 -> signIn(userId)
            1014 -> claim(userId, r.int())
            310010 -> { r.long(); val to = r.long(); val giftId = r.int(); val count = r.int(); gift(userId, to, giftId, count, r.int()) }
            310011 -> { r.long(); val to = r.long(); val bagId = r.int(); bagGift(userId, to, bagId, r.int()) }
        }
    }

    private fun signedToday(p: Progress) = p.lastSigned == LocalDate.now()

    /** 1002: SignInfo as JSON, a day of the week per item. */
    private fun sendSignInfo(userId: Long) {
        val p = progressOf(userId)
        val days = when (p.lastSigned) {
            LocalDate.now() -> p.signedDays
            LocalDate.now().minusDays(1) -> p.signedDays % 7
            else -> 0
        }
        val json = JsonObject().apply {
            addProperty("signStatus", if (signedToday(p)) 1 else 0)
            addProperty("title", "Signed in $days of 7 days")
            add("data", JsonArray().apply {
                SIGN_COINS.forEachIndexed { i, coins ->
                    add(JsonObject().apply {
                        addProperty("title", "Day ${i + 1}")
                        addProperty("name", "$coins coins")
                        addProperty("icon", "")
                        addProperty("status", if (i < days) 1 else 0)
                    })
                }
            })
        }
        hub.send(userId, FrameWriter().text(json.toString()), 1002)
    }

    /** 1003: ServiceInfo, ret 1 with the reward, or ret 0 when today is signed already. */
    private fun signIn(userId: Long) {
        val p = progressOf(userId)
        if (signedToday(p)) {
            hub.send(userId, FrameWriter().int(0).string("", 64).string("", 256).string("Signed in today already", 256), 1003)
            return
        }
        p.signedDays = if (p.lastSigned == LocalDate.now().minusDays(1)) p.signedDays % 7 + 1 else 1
        p.lastSigned = LocalDate.now()
        val coins = SIGN_COINS[p.signedDays - 1]
        hub.accounts.addCoins(userId, coins.toDouble())
        hub.send(userId, FrameWriter().int(1).string("$coins coins", 64).string("", 256).string("Day ${p.signedDays} of 7", 256), 1003)
        hub.sendBalance(userId)
        sendSignInfo(userId)
        progress(userId, TASK_SIGN)
    }

    /** 1012: the everyday and novice tasks with this user's states. */
    fun sendTasks(userId: Long) {
        val p = progressOf(userId)
        fun list(everyday: Boolean) = JsonArray().apply {
            TASKS.filter { it.everyday == everyday }.forEach {
                add(JsonObject().apply {
                    addProperty("taskId", it.taskId)
                    addProperty("status", p.tasks[it.taskId] ?: 0)
                    addProperty("name", it.name)
                    addProperty("explain", it.explain)
                    addProperty("cash", it.cash)
                    addProperty("icon", "")
                    addProperty("android", route(userId, it))
                })
            }
        }
        val json = JsonObject().apply { add("everyday", list(true)); add("novice", list(false)) }
        hub.send(userId, FrameWriter().text(json.toString()), 1012)
    }

    /** Where 去完成 takes the user, in the form FunctionDispatcher.createIntentFromJson reads: the task's screen, and for
     * the chat the user the home list shows first; "" when there is no one to chat with. */
    private fun route(userId: Long, task: Task): String {
        val route = JsonObject().apply { addProperty("class", task.screen) }
        if (task.screen == CHAT) {
            val peer = hub.accounts.featured(userId) ?: return ""
            route.add("params", JsonObject().apply { addProperty("userId", peer.id); addProperty("title", peer.nickname) })
        }
        return route.toString()
    }

    /** Marks the task done (1013) the first time its action happens. */
    fun progress(userId: Long, taskId: Int) {
        val p = progressOf(userId)
        if ((p.tasks[taskId] ?: 0) == 0) {
            p.tasks[taskId] = 1
            hub.send(userId, FrameWriter().int(taskId).int(1), 1013)
        }
    }

    /** 1014: pays a done task's reward; the reply carries the state before the claim, which the app counts on. */
    private fun claim(userId: Long, taskId: Int) {
        val p = progressOf(userId)
        val task = TASKS.firstOrNull { it.taskId == taskId }
        if (task == null || p.tasks[taskId] != 1) {
            hub.sendError(userId, 1, "this task has no reward to claim")
            return
        }
        p.tasks[taskId] = 2
        hub.accounts.addCoins(userId, task.cash.toDouble())
        hub.send(userId, FrameWriter().int(taskId).int(1), 1014)
        hub.sendBalance(userId)
    }

    /** 310010: [flag] 1 is the sender's confirmation of a 310018 question. */
    private fun gift(fromId: Long, toId: Long, giftId: Int, count: Int, flag: Int) {
        val gift = hub.accounts.gift(giftId)
        if (gift == null || count <= 0 || hub.accounts.profile(toId) == null || toId == fromId) {
            hub.sendError(fromId, 1, "this gift cannot be sent")
            return
        }
        val cost = gift.price * count
        if (flag != 1 && cost >= CONFIRM_AT) {
            val question = "This gift costs ${cost.toLong()} coins. Send it?"
            hub.send(fromId, FrameWriter().string(question, 256).long(fromId).long(toId).int(giftId).int(count).int(1), 310018)
            return
        }
        if (!hub.accounts.addCoins(fromId, -cost)) {
            hub.sendError(fromId, 2, "not enough coins")
            return
        }
        given(fromId, toId, giftId, count, gift.giftType, cost)
    }

    /** 310011: a prop out of the backpack entry [bagId]; the sender gets the count left (1016). */
    private fun bagGift(fromId: Long, toId: Long, bagId: Int, count: Int) {
        val item = if (hub.accounts.profile(toId) == null || toId == fromId) null else hub.accounts.takeBagGoods(fromId, bagId, count)
        if (item == null) {
            hub.sendError(fromId, 1, "this prop cannot be sent")
            return
        }
        hub.send(fromId, FrameWriter().int(item.bagId).int(item.goodsNum), 1016)
        given(fromId, toId, item.goodsId, count, 1, item.price * count)
    }

    /** The record to both (310010), the receiver's earnings, intimacy, a gift message (type 6) and an entry on the wall. */
    private fun given(fromId: Long, toId: Long, giftId: Int, count: Int, giftType: Int, worth: Double) {
        val income = worth * SocketCalls.INCOME_RATE
        hub.accounts.addDiamonds(toId, income)
        hub.sendBalance(fromId)
        hub.sendBalance(toId)
        hub.addIntimacy(fromId, toId, worth)
        fun side(id: Long) = JsonObject().apply {
            val profile = hub.accounts.profile(id)
            addProperty("useridx", id)
            addProperty("nickname", profile?.nickname ?: "")
            addProperty("headPic", profile?.headPic ?: "")
        }
        val record = JsonObject().apply {
            add("fromUser", side(fromId))
            add("toUser", side(toId))
            addProperty("giftId", giftId)
            addProperty("giftNum", count)
            addProperty("giftType", giftType)
        }.toString()
        hub.send(fromId, FrameWriter().text(record), 310010)
        hub.send(toId, FrameWriter().text(record), 310010)
        hub.deliver(fromId, toId, JsonObject().apply {
            addProperty("type", 6)
            add("attach", JsonObject().apply {
                addProperty("giftId", giftId)
                addProperty("giftNum", count)
                addProperty("gralCash", income)
                addProperty("intimacy", worth)
            })
        })
        progress(fromId, TASK_GIFT)
        hub.accounts.gifted(fromId, toId, giftId, count, worth)
    }

    companion object {
        const val TASK_SIGN = 1
        const val TASK_CHAT = 2
        const val TASK_CALL = 3
        const val TASK_GIFT = 101
        const val CONFIRM_AT = 1000.0
        val SIGN_COINS = listOf(10, 10, 20, 20, 30, 30, 50)
        /** The task centre, where the user signs in, and the chat, where messages, calls and gifts start. */
        const val TASK_CENTRE = "com.js.ll.component.activity.TaskActivity"
        const val CHAT = "com.js.ll.component.activity.ConversationActivity"
        val TASKS = listOf(
            Task(TASK_SIGN, "Daily sign-in", "Sign in today", 5, true, TASK_CENTRE),
            Task(TASK_CHAT, "Say hello", "Send a message", 5, true, CHAT),
            Task(TASK_CALL, "Make a call", "Finish a video or voice call", 10, true, CHAT),
            Task(TASK_GIFT, "First gift", "Send someone a gift", 20, false, CHAT),
        )
    }
}
