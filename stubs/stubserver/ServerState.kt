/* Part of the stand-in server (see StubServer): the state that the HTTP and socket halves share,
 * in memory, seeded with a few users. Entities are JSON-shaped maps under the field names the app reads. */
package stubserver

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

typealias Entity = MutableMap<String, Any?>

class ServerState : SocketAccounts {
    private val ids = AtomicLong(1000)
    fun nextId(): Long = ids.incrementAndGet()

    /** user id -> login token, and token -> user id (the socket half checks logins against these). */
    val tokens = ConcurrentHashMap<Long, String>()
    val users = ConcurrentHashMap<String, Long>()

    /** sign-in credential (one-tap token or WeChat code) -> user id */
    val accounts = ConcurrentHashMap<String, Long>()

    /** phone -> the verification code last sent to it */
    val smsCodes = ConcurrentHashMap<String, String>()

    /** user id -> profile (useridx, myname, smallpic, gender, birthday, …) */
    val profiles = ConcurrentHashMap<Long, Entity>()

    /** user id -> coin balance */
    val coins = ConcurrentHashMap<Long, Long>()

    /** users who have made a recharge (and so no longer get the first-recharge offer) */
    val recharged: MutableSet<Long> = ConcurrentHashMap.newKeySet()

    /** the first-recharge offer the server runs: title, bonus coins and price */
    val firstSale: Map<String, Any?> = mapOf("rechargeTitle" to "首充礼包", "rechargeSale" to "60", "rechargePrice" to "¥6")

    /** the coin packs the recharge page offers */
    val coinPacks = listOf(60 to "¥6", 300 to "¥30", 980 to "¥98").mapIndexed { i, (coins, price) -> mapOf("id" to i + 1, "coins" to coins, "price" to price) }

    /** the VIP packs the VIP page offers */
    val vipPacks = listOf(1 to "¥30", 3 to "¥78", 12 to "¥268").mapIndexed { i, (months, price) -> mapOf("id" to i + 1, "months" to months, "price" to price) }

    /** the intimacy from which calls (min) and pictures (max) are allowed in a chat */
    val intimacyLimits = mapOf("interactionPermissionMin" to 1, "interactionPermissionMax" to 2)

    val albums = ConcurrentHashMap<Long, MutableList<Entity>>()
    val follows = ConcurrentHashMap<Long, MutableSet<Long>>()
    val blacklists = ConcurrentHashMap<Long, MutableSet<Long>>()
    val remarks = ConcurrentHashMap<Long, MutableMap<Long, String>>()

    /** visited user id -> visitor ids, newest last */
    val visitors = ConcurrentHashMap<Long, MutableList<Long>>()
    /** user id -> other user id -> intimacy (the same both ways), raised by chats and gifts */
    val intimacy = ConcurrentHashMap<Long, MutableMap<Long, Double>>()
    val settings = ConcurrentHashMap<Long, Entity>()
    val prices = ConcurrentHashMap<Long, Entity>()
    val moments = java.util.concurrent.CopyOnWriteArrayList<Entity>()

    /** the broadcast wall: one entry (the app's FeedEvent) per gift given, newest last */
    val wall = java.util.concurrent.CopyOnWriteArrayList<Entity>()
    val speech = java.util.concurrent.CopyOnWriteArrayList<Entity>()
    val reports = java.util.concurrent.CopyOnWriteArrayList<Entity>()
    val applies = java.util.concurrent.CopyOnWriteArrayList<Entity>()
    val deductions = ConcurrentHashMap<Long, MutableList<Entity>>()
    val backpacks = ConcurrentHashMap<Long, MutableList<Entity>>()
    val calls = java.util.concurrent.CopyOnWriteArrayList<Entity>()
    val videoSpecial = ConcurrentHashMap<Long, MutableSet<Int>>()
    val invites = ConcurrentHashMap<Long, Long>()
    val auth = ConcurrentHashMap<Long, Entity>()

    /** user id -> gift id -> how many of it the user received, coin gifts and backpack props alike (the gift wall) */
    val received = ConcurrentHashMap<Long, MutableMap<Int, Int>>()

    /** Uploaded files by name, served back under /files/<name>. */
    val files = ConcurrentHashMap<String, ByteArray>()

    val options = listOf(1, 4, 5, 7).flatMap { t ->
        (1..4).map { mutableMapOf<String, Any?>("id" to t * 10 + it, "type" to t, "options" to "option $t-$it") }
    }
    /** four of each type and group: two pages of UserLabelConfigure/Query */
    val labels = (1..24).map {
        mutableMapOf<String, Any?>("id" to it, "type" to 1 + it % 2, "title" to "label $it", "secondType" to 1 + it % 3,
            "secondTitle" to "group ${1 + it % 3}", "optionalNum" to 3, "labelName" to "label $it")
    }
    /** the home screen's user-list tabs after the app's own "recommend" (1); 4 is the pretty tab with today's fate */
    val homeTabs = listOf(mutableMapOf<String, Any?>("id" to 2, "name" to "active"), mutableMapOf("id" to 4, "name" to "pretty"))
    val giftTabs = listOf(mutableMapOf<String, Any?>("id" to 2, "name" to "hot"), mutableMapOf("id" to 3, "name" to "luxury"))
    val gifts = (1..6).map {
        mutableMapOf<String, Any?>("giftId" to it, "name" to "gift $it", "icon" to "", "price" to it * 10, "tabId" to 2 + it % 2, "unit" to "")
    }
    val banners = (1..3).map {
        mutableMapOf<String, Any?>("id" to it, "title" to "banner $it", "imageUrl" to "", "link" to "", "tispType" to 2, "tispImg" to "")
    }
    val nicknames = listOf("Sunny", "Breeze", "Maple", "River", "Cloud")
    var appVersion: Entity = mutableMapOf("updateUrl" to "", "updateInfo" to "", "isForceUpdate" to 0, "autoAlert" to 0, "version" to "1.1.8")

    init {
        // the default avatars: a girl's (pink) and a boy's (blue) plain picture
        listOf("avatar0.png" to 0xF48FB1, "avatar1.png" to 0x64B5F6).forEach { (name, rgb) ->
            val image = java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB)
            for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, rgb)
            files[name] = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
        }
        listOf("Alice" to 0, "Bob" to 1, "Carol" to 0).forEachIndexed { i, (name, gender) ->
            val id = newUser("seed:$name")
            profiles.getValue(id).putAll(mapOf("myname" to name, "gender" to gender, "isBoy" to (gender == 1), "hotDegree" to 30 - i * 10))
            moments.add(mutableMapOf("id" to nextId(), "useridx" to id, "nickname" to name, "headPic" to "", "content" to "Hello from $name",
                "type" to 1, "date" to "2024-01-0${i + 1} 12:00:00", "append" to emptyList<Any>(),
                "likes" to java.util.concurrent.CopyOnWriteArrayList<Long>(), "comments" to java.util.concurrent.CopyOnWriteArrayList<Entity>()))
        }
        // the phrases the app offers as guides (user 0 = the server's own), per type and gender
        listOf(1, 2).forEach { type ->
            listOf(0, 1).forEach { gender ->
                speech.add(mutableMapOf("id" to nextId(), "useridx" to 0L, "type" to type, "fileType" to 0, "gender" to gender,
                    "content" to "Hi, nice to meet you ($type/$gender)", "status" to 1))
            }
        }
    }

    /** Creates a user for a sign-in credential, with a profile (a default birthday the new-user form may replace; no signature until one is written), settings and 100 coins. */
    fun newUser(credential: String): Long {
        val id = nextId()
        accounts[credential] = id
        profiles[id] = mutableMapOf("useridx" to id, "userIdx" to id, "myname" to "user$id", "smallpic" to "",
            "gender" to -1, "isBoy" to false, "birthday" to java.time.LocalDate.now().minusYears(26).toString(), "city" to "", "professional" to "",
            "vipLevel" to 0, "hotDegree" to 0, "price" to 0, "originalPrice" to 0,
            "height" to 0, "weight" to 0, "hometown" to "", "hometownExpand" to "", "datingDemand" to "", "emoState" to "", "live" to "")
        coins[id] = 100
        settings[id] = mutableMapOf("location" to 1, "giftWall" to 1, "charmLevel" to 1)
        prices[id] = mutableMapOf("videoPrice" to 0, "voicePrice" to 0, "imPrice" to 0)
        return id
    }

    /** Issues a fresh login token for [userId], replacing the old one. */
    fun login(userId: Long): String {
        tokens.remove(userId)?.let { users.remove(it) }
        val token = java.util.UUID.randomUUID().toString().replace("-", "")
        tokens[userId] = token
        users[token] = userId
        return token
    }

    fun logout(userId: Long) {
        tokens.remove(userId)?.let { users.remove(it) }
    }

    // What the socket half reads and changes (SocketAccounts), on the same maps as the HTTP half.

    override fun login(userId: Long, token: String): SocketProfile? =
        if (token.isNotEmpty() && tokens[userId] == token) profile(userId) else null

    override fun profile(userId: Long): SocketProfile? {
        val p = profiles[userId] ?: return null
        val auth = auth[userId].orEmpty()
        val price = prices[userId].orEmpty()
        return SocketProfile(
            id = userId,
            nickname = p["myname"]?.toString().orEmpty(),
            headPic = p["smallpic"]?.toString().orEmpty(),
            gender = (p["gender"] as? Number)?.toInt() ?: -1,
            sign = p["signature"]?.toString().orEmpty(),
            birthday = p["birthday"]?.toString().orEmpty(),
            city = p["city"]?.toString().orEmpty(),
            videoPrice = (price["videoPrice"] as? Number)?.toDouble() ?: 0.0,
            voicePrice = (price["voicePrice"] as? Number)?.toDouble() ?: 0.0,
            coins = (coins[userId] ?: 0L).toDouble(),
            diamonds = diamonds[userId] ?: 0.0,
            fans = follows.count { (who, set) -> who != userId && userId in set },
            follows = follows[userId]?.size ?: 0,
            eachFollows = follows[userId].orEmpty().count { other -> follows[other]?.contains(userId) == true },
            visitors = visitors[userId]?.size ?: 0,
            vipLevel = (p["vipLevel"] as? Number)?.toInt() ?: 0,
            authRealName = if (auth["idCard"] != null) 1 else 0,
            authRealPeople = if (auth["realPeople"] != null) 1 else 0,
            // the app reads 1 as authed and 0 as under review; -1 is not applied
            authWx = if (auth["wx"] != null) 1 else if (auth["wxApply"] != null) 0 else -1,
            webToken = tokens[userId].orEmpty(),
        )
    }

    /** user id -> diamonds earned from calls and gifts */
    val diamonds = ConcurrentHashMap<Long, Double>()

    @Synchronized
    override fun addCoins(userId: Long, delta: Double): Boolean {
        val balance = coins[userId] ?: return false
        if (balance + delta < 0) return false
        coins[userId] = Math.round(balance + delta)
        return true
    }

    override fun addDiamonds(userId: Long, delta: Double) {
        diamonds.merge(userId, delta, Double::plus)
    }

    override fun gift(giftId: Int): SocketGift? = gifts.firstOrNull { it["giftId"] == giftId }
        ?.let { SocketGift(giftId, (it["price"] as Number).toDouble()) }

    override fun gifted(fromId: Long, toId: Long, giftId: Int, count: Int, worth: Double) {
        val from = profiles[fromId] ?: return
        val to = profiles[toId] ?: return
        val gift = gifts.firstOrNull { it["giftId"] == giftId }
        val name = gift?.get("name")?.toString() ?: "gift $giftId"
        received.getOrPut(toId) { ConcurrentHashMap() }.merge(giftId, count, Int::plus)
        wall.add(mutableMapOf("id" to nextId(), "useridx" to fromId, "myname" to from["myname"], "smallpic" to from["smallpic"],
            "touseridx" to toId, "tomyname" to to["myname"], "tosmallpic" to to["smallpic"], "type" to 2, "showType" to 0,
            "price" to worth, "icon" to (gift?.get("icon") ?: ""), "verb" to "gave", "noun" to if (count > 1) "$name x$count" else name))
    }

    /** Every profile but [userId]'s, hottest first: the home list's order. */
    fun hottest(userId: Long?) = profiles.values.filter { it["useridx"] != userId }.sortedByDescending { it["hotDegree"] as Int }

    override fun featured(userId: Long): SocketProfile? = hottest(userId).firstOrNull()?.let { profile(it["useridx"] as Long) }

    @Synchronized
    override fun takeBagGoods(userId: Long, bagId: Int, count: Int): SocketBagItem? {
        val entry = backpacks[userId]?.firstOrNull { (it["id"] as? Number)?.toInt() == bagId } ?: return null
        val held = (entry["goodsNum"] as? Number)?.toInt() ?: 0
        if (held < count) return null
        entry["goodsNum"] = held - count
        val goodsId = (entry["goodsId"] as? Number)?.toInt() ?: 0
        val price = gift(goodsId)?.price ?: 0.0
        return SocketBagItem(bagId, goodsId, held - count, price)
    }
}
