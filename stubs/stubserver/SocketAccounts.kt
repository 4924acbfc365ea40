/*
 * Part of the stand-in server (see StubServer): what the socket half reads and changes in the accounts,
 * profiles, coins, gifts and backpacks that the HTTP half keeps in ServerState. MemoryAccounts keeps a
 * small copy of its own until ServerState provides this interface.
 */
package stubserver

/** A user as the socket's login, call and gift replies show it. */
data class SocketProfile(
    val id: Long,
    val nickname: String,
    val headPic: String = "",
    val gender: Int = 0,
    val sign: String = "",
    val birthday: String = "",
    val phone: Long = 0,
    val city: String = "",
    val videoPrice: Double = 0.0,
    val voicePrice: Double = 0.0,
    val coins: Double = 0.0,
    val diamonds: Double = 0.0,
    val fans: Int = 0,
    val follows: Int = 0,
    val eachFollows: Int = 0,
    val visitors: Int = 0,
    val vipLevel: Int = 0,
    val authRealName: Int = 0,
    val authRealPeople: Int = 0,
    val authWx: Int = 0,
    val webToken: String = "",
)

/** A gift of the catalogue: [price] coins each. */
data class SocketGift(val giftId: Int, val price: Double, val giftType: Int = 0)

/** A backpack entry after a take: [goodsNum] left of goods [goodsId], worth [price] coins each. */
data class SocketBagItem(val bagId: Int, val goodsId: Int, val goodsNum: Int, val price: Double)

interface SocketAccounts {
    /** The user's profile when [token] is the login token the HTTP half gave [userId], else null. */
    fun login(userId: Long, token: String): SocketProfile?

    fun profile(userId: Long): SocketProfile?

    /** Adds [delta] coins (less than 0 to spend); false, with nothing changed, if the balance would fall below 0. */
    fun addCoins(userId: Long, delta: Double): Boolean

    fun addDiamonds(userId: Long, delta: Double)

    fun gift(giftId: Int): SocketGift?

    /** Takes [count] of the goods [goodsId] out of the user's backpack; null, with nothing taken, if it holds fewer. */
    fun takeBagGoods(userId: Long, goodsId: Int, count: Int): SocketBagItem?
}

/** The socket half's own accounts, in memory: users added with [addUser], gifts and goods with [gifts] and [bags]. */
class MemoryAccounts : SocketAccounts {
    private val tokens = HashMap<Long, String>()
    private val profiles = HashMap<Long, SocketProfile>()
    val gifts = HashMap<Int, SocketGift>()
    /** Per user: goods id to the entry held. */
    val bags = HashMap<Long, HashMap<Int, SocketBagItem>>()

    @Synchronized
    fun addUser(profile: SocketProfile, token: String) {
        profiles[profile.id] = profile.copy(webToken = profile.webToken.ifEmpty { token })
        tokens[profile.id] = token
    }

    @Synchronized
    override fun login(userId: Long, token: String) = if (token.isNotEmpty() && tokens[userId] == token) profiles[userId] else null

    @Synchronized
    override fun profile(userId: Long) = profiles[userId]

    @Synchronized
    override fun addCoins(userId: Long, delta: Double): Boolean {
        val profile = profiles[userId] ?: return false
        if (profile.coins + delta < 0) return false
        profiles[userId] = profile.copy(coins = profile.coins + delta)
        return true
    }

    @Synchronized
    override fun addDiamonds(userId: Long, delta: Double) {
        profiles[userId]?.let { profiles[userId] = it.copy(diamonds = it.diamonds + delta) }
    }

    @Synchronized
    override fun gift(giftId: Int) = gifts[giftId]

    @Synchronized
    override fun takeBagGoods(userId: Long, goodsId: Int, count: Int): SocketBagItem? {
        val bag = bags[userId] ?: return null
        val item = bag[goodsId]?.takeIf { count > 0 && it.goodsNum >= count } ?: return null
        return item.copy(goodsNum = item.goodsNum - count).also { bag[goodsId] = it }
    }
}
