/*
 * Part of the stand-in server (see StubServer): what the socket half reads and changes in the accounts,
 * profiles, coins, gifts and backpacks that the HTTP half keeps in ServerState, which implements it.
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

    /** Puts a gift that [fromId] gave [toId], worth [worth] coins, on the broadcast wall and on [toId]'s gift wall. */
    fun gifted(fromId: Long, toId: Long, giftId: Int, count: Int, worth: Double)

    /** The user the home list shows [userId] first: the hottest other one; null if there is none. */
    fun featured(userId: Long): SocketProfile?

    /** Takes [count] out of the user's backpack entry [bagId] (the entry's id, which the app sends); null, with nothing taken, if it holds fewer. */
    fun takeBagGoods(userId: Long, bagId: Int, count: Int): SocketBagItem?
}
