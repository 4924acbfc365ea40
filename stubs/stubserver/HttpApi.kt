/* Part of the stand-in server (see StubServer): the HTTP API. Every answer is the envelope
 * {"code", "msg", "data"} that the app's ResponseParser reads; code 0 is success. Params are read
 * from the query, a form, a JSON body or a multipart body alike; the caller is the user whose
 * login token the Authorization header (Base64 of "<userId>.<token>") carries, and a signed request
 * must carry a valid sign. */
package stubserver

import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.security.MessageDigest
import java.util.Base64

class HttpApi(private val state: ServerState) {
    private val gson = Gson()

    /** Told the user whose new-user form the server has just stored (StubServer hands it to the socket half). */
    var profileCompleted: (Long) -> Unit = {}

    /** Told the user whose auth has just changed (StubServer hands it to the socket half, which sends the auth state). */
    var authChanged: (Long) -> Unit = {}

    /** Whether the user is logged in on the socket (StubServer asks the socket half). */
    var isOnline: (Long) -> Boolean = { false }

    /** One request's params, files and caller. */
    class Call(val params: Map<String, List<String>>, val files: Map<String, List<String>>, val user: Long?, val base: String) {
        fun str(k: String) = params[k]?.firstOrNull()
        fun int(k: String, def: Int = 0) = str(k)?.toDoubleOrNull()?.toInt() ?: def
        fun long(k: String) = str(k)?.toDoubleOrNull()?.toLong() ?: 0L
        val me: Long get() = user ?: throw ApiError(401, "not logged in")
    }

    class ApiError(val code: Int, msg: String) : Exception(msg)

    fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
        val base = "${url.scheme}://${url.host}:${url.port}"
        if (url.encodedPath.startsWith("/files/")) {
            val bytes = state.files[url.pathSegments.last()] ?: return MockResponse().setResponseCode(404)
            return MockResponse().setBody(Buffer().write(bytes))
        }
        if (url.encodedPath == "/pages/recharge") return rechargePage(url.queryParameter("token"), base)
        if (url.encodedPath == "/pages/vip") return vipPage(url.queryParameter("token"), base)
        if (url.encodedPath.startsWith("/pages/")) TEXT_PAGES[url.pathSegments.last()]?.let { return textPage(it) }
        val params = LinkedHashMap<String, MutableList<String>>()
        val files = LinkedHashMap<String, MutableList<String>>()
        url.queryParameterNames.forEach { k -> url.queryParameterValues(k).forEach { params.getOrPut(k) { ArrayList() }.add(it ?: "") } }
        readBody(request, params, files, base)
        val call = Call(params, files, caller(request.getHeader("Authorization")), base)
        val route = url.pathSegments.filter { it.isNotEmpty() }.let { s -> if (s.size >= 2 && s[0] == "api") s.drop(2) else s }.joinToString("/")
        val body = try {
            checkSign(params)
            val handler = routes[route] ?: throw ApiError(404, "no such api: $route")
            envelope(0, "", handler(call))
        } catch (e: ApiError) {
            envelope(e.code, e.message, null)
        }
        return MockResponse().setHeader("Content-Type", "application/json").setBody(body)
    }

    /** The recharge web page for the user its signed token names: the balance and the coin packs; a pack's button
     * hands the app's bridge (`android.clientRoute`) the route to the cashier for that pack (functype 3). */
    private fun rechargePage(token: String?, base: String): MockResponse {
        val parts = token?.split('.').orEmpty()
        val id = parts.getOrNull(0)?.toLongOrNull()
        if (parts.size != 4 || id == null || state.tokens[id] != parts[1] ||
            md5("timestamp=${parts[2]}&token=${parts[1]}&useridx=$id$SIGN_KEY") != parts[3]) return MockResponse().setResponseCode(401)
        val packs = state.coinPacks.joinToString("") { p ->
            val route = gson.toJson(mapOf("class" to "func", "functype" to 3, "params" to "$base/cashier?pack=${p["id"]}&useridx=$id"))
            "<li><button onclick='android.clientRoute(${gson.toJson(route)})'>${p["coins"]} coins, ${p["price"]}</button></li>"
        }
        return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
            .setBody("<html><head><title>Recharge</title></head><body><p>Balance: ${state.coins[id]}</p><ul>$packs</ul></body></html>")
    }

    /** The user a page's signed token (SignedParams) names, if it is valid (the check the recharge page makes). */
    private fun pageUser(token: String?): Long? {
        val parts = token?.split('.').orEmpty()
        val id = parts.getOrNull(0)?.toLongOrNull()
        if (parts.size != 4 || id == null || state.tokens[id] != parts[1] ||
            md5("timestamp=${parts[2]}&token=${parts[1]}&useridx=$id$SIGN_KEY") != parts[3]) return null
        return id
    }

    /** The VIP web page for the user its signed token names: the VIP level and the packs; a pack's button routes to
     * the cashier for that pack, as the recharge page's do. */
    private fun vipPage(token: String?, base: String): MockResponse {
        val id = pageUser(token) ?: return MockResponse().setResponseCode(401)
        val packs = state.vipPacks.joinToString("") { p ->
            val route = gson.toJson(mapOf("class" to "func", "functype" to 3, "params" to "$base/cashier?vip=${p["id"]}&useridx=$id"))
            "<li><button onclick='android.clientRoute(${gson.toJson(route)})'>VIP ${p["months"]} months, ${p["price"]}</button></li>"
        }
        return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
            .setBody("<html><head><title>VIP</title></head><body><p>VIP level: ${state.profiles[id]?.get("vipLevel")}</p><ul>$packs</ul></body></html>")
    }

    /** A configured page that is plain text: its title and its text. */
    private fun textPage(page: Pair<String, String>): MockResponse = MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
        .setBody("<html><head><title>${page.first}</title></head><body><h1>${page.first}</h1><p>${page.second}</p></body></html>")

    private fun envelope(code: Int, msg: String?, data: Any?): String =
        gson.toJson(mapOf("code" to code, "msg" to (msg ?: ""), "data" to (data ?: "")))

    private fun readBody(request: RecordedRequest, params: MutableMap<String, MutableList<String>>, files: MutableMap<String, MutableList<String>>, base: String) {
        val type = request.getHeader("Content-Type") ?: return
        val body = request.body
        when {
            type.startsWith("application/json") -> {
                val text = body.readUtf8()
                if (text.isNotBlank()) JsonParser.parseString(text).asJsonObject.entrySet().forEach { (k, v) ->
                    params.getOrPut(k) { ArrayList() }.add(if (v.isJsonPrimitive) v.asString else v.toString())
                }
            }
            type.startsWith("application/x-www-form-urlencoded") -> body.readUtf8().split('&').filter { it.isNotEmpty() }.forEach {
                val (k, v) = (it.split('=', limit = 2) + "").let { p -> p[0] to p[1] }
                params.getOrPut(decode(k)) { ArrayList() }.add(decode(v))
            }
            type.startsWith("multipart/") -> {
                val boundary = type.substringAfter("boundary=").trim('"')
                MultipartReader(body, boundary).use { reader ->
                    while (true) {
                        val part = reader.nextPart() ?: break
                        val disposition = part.headers["Content-Disposition"] ?: continue
                        val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: continue
                        val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                        val bytes = part.body.readByteArray()
                        if (fileName == null) {
                            params.getOrPut(name) { ArrayList() }.add(String(bytes))
                        } else {
                            val stored = "${state.nextId()}-$fileName"
                            state.files[stored] = bytes
                            files.getOrPut(name) { ArrayList() }.add("$base/files/$stored")
                        }
                    }
                }
            }
        }
    }

    private fun decode(s: String) = java.net.URLDecoder.decode(s, "UTF-8")

    private fun caller(authorization: String?): Long? {
        val text = authorization?.let { runCatching { String(Base64.getDecoder().decode(it)) }.getOrNull() } ?: return null
        val id = text.substringBefore('.').toLongOrNull() ?: return null
        return id.takeIf { state.tokens[id] == text.substringAfter('.') }
    }

    /** A request that carries a sign must carry the right one: md5 of the sorted params and the app key. */
    private fun checkSign(params: Map<String, List<String>>) {
        val sign = params["sign"]?.firstOrNull() ?: return
        val text = params.filterKeys { it != "sign" }.toSortedMap().entries
            .joinToString("&") { (k, v) -> "$k=${v.joinToString(",")}" } + SIGN_KEY
        if (md5(text) != sign) throw ApiError(402, "bad sign")
    }

    private fun profile(id: Long): Entity = state.profiles[id] ?: throw ApiError(104, "no such user")

    private fun brief(id: Long, me: Long?): Entity = listed(profile(id)).apply {
        me?.let { put("remarksName", state.remarks[it]?.get(id)); put("isFollow", state.follows[it]?.contains(id) == true) }
        put("bigpic", get("smallpic")) // one stored picture: the profile's banner shows it when the album is empty
    }

    /** The profile's age in whole years, from its stored birthday; null when that cannot be read. */
    private fun age(p: Entity): Int? = runCatching { java.time.LocalDate.parse(p["birthday"].toString().take(10)) }.getOrNull()
        ?.let { java.time.Period.between(it, java.time.LocalDate.now()).years }

    /** A profile as every user list sends it: with the age, the online state and the real-person mark its rows read. */
    private fun listed(p: Entity): Entity = LinkedHashMap(p).apply {
        age(p)?.let { put("age", it) }
        val online = if (isOnline(p["useridx"] as Long)) 1 else 0
        putAll(mapOf("onlineStatus" to online, "online" to online, "isOnline" to online))
        put("realPerson", authentication(p["useridx"] as Long)["realPerson"])
    }

    /** The user's auth record under the names the app reads: 1 for each check passed (the stored card number, photo, phone or QR image). */
    private fun authentication(id: Long): Entity = state.auth[id].orEmpty().let { a ->
        mutableMapOf("useridx" to id, "realPerson" to (if (a["realPeople"] != null) 1 else 0), "realName" to (if (a["idCard"] != null) 1 else 0),
            "mobilePhone" to (if (a["phone"] != null) 1 else 0), "weixin" to (if (a["wx"] != null) 1 else 0))
    }

    /** The gifts the user received, one row a gift with its count, in the fields GiftWallAdapter reads. */
    private fun giftWall(id: Long): List<Entity> = state.received[id].orEmpty().toSortedMap().mapNotNull { (giftId, count) ->
        state.gifts.firstOrNull { it["giftId"] == giftId }?.let { mutableMapOf("giftid" to giftId, "name" to it["name"], "icon" to it["icon"], "price" to it["price"], "giftNums" to count) }
    }

    private fun now(): String = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(java.util.Date())

    /** Whether the profile's age, from its birthday, lies in the call's minAge..maxAge (either may be left out). */
    private fun inAgeRange(p: Entity, c: Call): Boolean {
        if (c.str("minAge") == null && c.str("maxAge") == null) return true
        val age = age(p) ?: return false
        return age >= c.int("minAge", 0) && age <= c.int("maxAge", Int.MAX_VALUE)
    }

    private fun <T> page(items: List<T>, c: Call): Map<String, Any?> {
        val size = c.int("pageSize", 20).coerceAtLeast(1)
        val index = c.int("pageIndex", 1).coerceAtLeast(1)
        return mapOf("list" to items.drop((index - 1) * size).take(size), "totalCount" to items.size,
            "totalPage" to (items.size + size - 1) / size, "pageIndex" to index)
    }

    private fun set(map: MutableMap<Long, MutableSet<Long>>, id: Long) = map.getOrPut(id) { java.util.concurrent.CopyOnWriteArraySet() }

    private fun login(credential: String): Map<String, Any?> {
        if (credential.substringAfter(':').isBlank()) throw ApiError(103, "sign-in failed")
        val known = state.accounts[credential]
        val id = known ?: state.newUser(credential)
        return mapOf("uid" to id, "newUser" to (known == null), "token" to state.login(id))
    }

    private fun edit(c: Call, keys: List<String>): String {
        val p = profile(c.me)
        // a field the profile holds as a number (gender, height, …) stays a number; forms send every value as text
        keys.forEach { k -> c.str(k)?.let { p[k] = if (p[k] is Number) it.toDoubleOrNull()?.toInt() ?: it else it } }
        return ""
    }

    private fun moments(c: Call, filter: (Entity) -> Boolean): Map<String, Any?> {
        val lastId = c.long("lastId")
        val size = c.int("size", 20).coerceAtLeast(1)
        val all = state.moments.reversed().filter(filter)
        val list = all.filter { lastId == 0L || (it["id"] as Long) < lastId }.take(size)
        return mapOf("list" to list.map { moment(it, c) }, "baseUrl" to "", "totalPage" to (all.size + size - 1) / size, "totalCount" to all.size)
    }

    private fun moment(m: Entity, c: Call): Entity = LinkedHashMap(m).apply {
        val likes = m["likes"] as List<*>
        put("likeCount", likes.size)
        put("likeUsers", likes.map { id -> profile(id as Long).let { mapOf("useridx" to id, "nickname" to it["myname"], "headpic" to it["smallpic"]) } })
        put("commentCount", (m["comments"] as List<*>).size)
        put("isLike", c.user in likes)
        put("birthday", state.profiles[m["useridx"]]?.get("birthday"))
        remove("likes")
    }

    private fun sig(text: String) = MessageDigest.getInstance("SHA-256").digest(text.toByteArray())
        .joinToString("") { "%02x".format(it) }.take(16)

    /** The phone number of a one-tap login token `OL1-<phone>-<sig>` signed for [processId]. */
    private fun oneLoginPhone(token: String?, processId: String?): String {
        val parts = token.orEmpty().split("-")
        if (parts.size != 3 || parts[0] != "OL1" || parts[2] != sig("OL1:${parts[1]}:$processId")) {
            throw ApiError(1, "one-tap login token rejected")
        }
        return parts[1]
    }

    /** A liveness pass `NIS1-<nonce>-<sig>`. */
    private fun checkLiveness(token: String?) {
        val parts = token.orEmpty().split("-")
        if (parts.size != 3 || parts[0] != "NIS1" || parts[2] != sig("NIS1:${parts[1]}")) {
            throw ApiError(1, "liveness token rejected")
        }
    }

    /** The phone whose last sent code the call carries; the code is used up. */
    private fun smsChecked(c: Call): String {
        val phone = c.str("phone").orEmpty()
        if (phone.isEmpty() || state.smsCodes[phone] != c.str("code")) throw ApiError(1, "wrong verification code")
        state.smsCodes.remove(phone)
        return phone
    }

    private fun findMoment(id: Long) = state.moments.firstOrNull { it["id"] == id } ?: throw ApiError(106, "moment deleted")

    private val routes: Map<String, (Call) -> Any?> = mapOf(
        "Login/OneLogin" to { c -> login("phone:" + oneLoginPhone(c.str("phonetoken"), c.str("process_id"))) },
        "Login/WeChatLogin" to { c -> login("wx:" + (c.str("code") ?: "")) },
        // The SMS gateway is not rebuilt: the code is kept in ServerState.smsCodes, where a test reads it.
        "Login/SendCode" to { c -> state.smsCodes[c.str("phone").orEmpty()] = (1000..9999).random().toString(); "" },
        "Login/PhoneLogin" to { c ->
            val phone = c.str("phone").orEmpty()
            if (phone.isEmpty() || state.smsCodes[phone] != c.str("code")) throw ApiError(1, "wrong verification code")
            state.smsCodes.remove(phone)
            login("phone:$phone")
        },
        "LogOut/UpdateLiveLogOut" to { c -> state.logout(c.me); "" },
        // with no update URL set there is nothing newer: a refusal, as the app shows the update dialog for any answer
        "AppConfig/CheckAppVersion" to { _ -> state.appVersion.takeIf { it["updateUrl"].toString().isNotEmpty() } ?: throw ApiError(106, "no newer version") },
        // every key the app reads from AppConfig: its pages under this server, and the chat intimacy limits
        "AppConfig/QueryAppConfig" to { c ->
            TEXT_PAGES.keys.associateWith { "${c.base}/pages/$it" } + mapOf("rechargePage" to "${c.base}/pages/recharge",
                "roomRecharge" to "${c.base}/pages/recharge?pagepercent=0.6", "buyVipPage" to "${c.base}/pages/vip") + state.intimacyLimits
        },
        "InviteNewUser/Add" to { c -> if (state.invites.putIfAbsent(c.long("useridx"), c.long("lastUserIdx")) == null) 1 else 0 },
        "UserInfo/newUserEdit" to { c ->
            edit(c, listOf("myname", "smallpic", "gender", "datingDemand", "birthday"))
            c.files["file"]?.firstOrNull()?.let { profile(c.me)["smallpic"] = it }
            profileCompleted(c.me)
            profile(c.me).mapValues { it.value?.toString() }
        },
        "UserInfo/QueryRandomNickname" to { _ -> state.nicknames.random() },
        "UserInfo/QueryDefaultAvatar" to { c -> mapOf("defaultAvatar0" to listOf("${c.base}/files/avatar0.png"), "defaultAvatar1" to listOf("${c.base}/files/avatar1.png")) },
        "Auth/IDCardAuth" to { c -> checkLiveness(c.str("token")); state.auth.getOrPut(c.me) { HashMap() }["idCard"] = c.str("cardNo"); authChanged(c.me); "" },
        "Auth/RealPeopleAuth" to { c -> checkLiveness(c.str("token")); state.auth.getOrPut(c.me) { HashMap() }["realPeople"] = c.files["file"]?.firstOrNull(); authChanged(c.me); "" },
        "Auth/PhoneAuth" to { c -> state.auth.getOrPut(c.me) { HashMap() }["phone"] = smsChecked(c); "" },
        "UserInfo/CancelAccount" to { c ->
            smsChecked(c)
            state.accounts.values.removeIf { it == c.me }
            state.profiles.remove(c.me)
            state.logout(c.me); ""
        },
        // the application waits under review until the reviewer passes it (StubServer.passWx)
        "AuthenticationApply/Add" to { c -> state.auth.getOrPut(c.me) { HashMap() }["wxApply"] = c.files["files"]?.firstOrNull(); authChanged(c.me); "" },
        "UserInfo/QueryUserCardVm" to { c ->
            val id = c.long("useridx")
            if (c.user != null && c.user != id) state.visitors.getOrPut(id) { java.util.concurrent.CopyOnWriteArrayList() }.add(c.user)
            val p = brief(id, c.user)
            mapOf("userInfo" to p, "userBase" to p, "userAlbum" to state.albums[id].orEmpty(), "myLabel" to (p["myLabel"] ?: emptyList<Any>()),
                "likeLabel" to (p["likeLabel"] ?: emptyList<Any>()), "giftWall" to giftWall(id), "authentication" to authentication(id),
                "sundryVm" to mapOf("intimate" to (state.intimacy[c.user]?.get(id) ?: 0), "fansNum" to state.follows.count { id in it.value },
                    "voiceCash" to state.prices[id]?.get("voicePrice"), "videCash" to state.prices[id]?.get("videoPrice")))
        },
        "UserInfo/UserEdit" to { c -> edit(c, listOf("myname", "birthday", "height", "signature", "hometownExpand", "hometown", "professional", "datingDemand", "weight", "live", "emoState")) },
        "UserInfo/Search" to { c ->
            val key = c.str("searchKey").orEmpty()
            page(state.profiles.values.filter { key.isNotEmpty() && (it["myname"].toString().contains(key) || it["useridx"].toString() == key) }.map { listed(it) }, c)
        },
        "UserAlbum/Query" to { c -> state.albums[c.me].orEmpty() },
        "UserAlbum/AddImg" to { c ->
            val added = c.files["file"].orEmpty().map { mutableMapOf<String, Any?>("albumid" to state.nextId(), "albumType" to c.int("type", 1), "imgURL" to it, "isHead" to false, "status" to 0, "duration" to c.int("duration", 0)) }
            val album = state.albums.getOrPut(c.me) { java.util.concurrent.CopyOnWriteArrayList() }
            // a new voice signature (type 2) replaces the earlier one
            if (c.int("type", 1) == 2 && added.isNotEmpty()) album.removeIf { it["albumType"] == 2 }
            album.addAll(added)
            added.lastOrNull() ?: throw ApiError(105, "no file")
        },
        "UserAlbum/SetHead" to { c ->
            val album = state.albums[c.me].orEmpty()
            val item = album.firstOrNull { it["albumid"] == c.long("id") } ?: throw ApiError(106, "no such photo")
            album.forEach { it["isHead"] = false }
            item["isHead"] = true
            profile(c.me)["smallpic"] = item["imgURL"]
            item["imgURL"]
        },
        "UserAlbum/Delete" to { c -> if (state.albums[c.me]?.removeIf { it["albumid"] == c.long("id") } != true) throw ApiError(106, "no such photo"); "" },
        "userOptionConfig/Query" to { c -> state.options.filter { it["type"] == c.int("type") } },
        // type 1 the user's own labels, 2 those the user likes in others; labelIds the chosen ids, comma-separated.
        "UserLabel/Query" to { c -> profile(c.me)[if (c.int("type") == 2) "likeLabel" else "myLabel"] ?: emptyList<Any>() },
        "UserLabel/Add" to { c ->
            val ids = c.str("labelIds").orEmpty().split(',').mapNotNull { it.trim().toIntOrNull() }
            profile(c.me)[if (c.int("type") == 2) "likeLabel" else "myLabel"] = state.labels.filter { it["id"] in ids }; ""
        },
        // with a pageIndex (the label editor's 换一批 asks for the next) a page of two, wrapping to the first after the last
        "UserLabelConfigure/Query" to { c ->
            val labels = state.labels.filter { it["type"] == c.int("type") && (c.str("secondType") == null || it["secondType"] == c.int("secondType")) }
            val pages = labels.chunked(2)
            if (c.str("pageIndex") == null || pages.isEmpty()) labels else pages[(c.int("pageIndex") - 1).mod(pages.size)]
        },
        "UserInterdictionDeductMarkLog/QueryDeductMarkLog" to { c ->
            val list = state.deductions[c.me].orEmpty()
            mapOf("behavioralScore" to 100 - list.sumOf { (it["mark"] as Int) }, "list" to list)
        },
        "UserInterdictionDeductMarkLog/QueryNewDeductMarkLog" to { c -> state.deductions[c.me].orEmpty() },
        "UserFans/QueryMutual" to { c -> page(set(state.follows, c.me).filter { c.me in state.follows[it].orEmpty() }.map { brief(it, c.me) }, c) },
        "UserFans/QueryFollow" to { c -> page(set(state.follows, c.me).map { brief(it, c.me) }, c) },
        "UserFans/QueryFans" to { c -> page(state.follows.filter { c.me in it.value }.keys.map { brief(it, c.me) }, c) },
        "UserFans/QueryIntimacy" to { c -> page(state.intimacy[c.me].orEmpty().entries.sortedByDescending { it.value }.map { brief(it.key, c.me).apply { put("intimate", it.value) } }, c) },
        "UserFans/Update" to { c ->
            val to = c.long("touidx").also { profile(it) }
            if (c.int("type") == 2) set(state.follows, c.me).remove(to) else set(state.follows, c.me).add(to)
            ""
        },
        "myVisitor/QueryMyVisitor" to { c -> page(state.visitors[c.me].orEmpty().reversed().distinct().map { brief(it, c.me) }, c) },
        "myVisitor/QueryMyVisit" to { c -> page(state.visitors.filter { c.me in it.value }.keys.map { brief(it, c.me) }, c) },
        "UserBlacklist/QueryUser" to { c ->
            val list = set(state.blacklists, c.me).map { brief(it, c.me) }
            if (list.isEmpty()) throw ApiError(106, "no data")
            page(list, c)
        },
        "UserBlacklist/Add" to { c -> set(state.blacklists, c.me).add(c.long("touidx").also { profile(it) }); "" },
        "UserBlacklist/Delete" to { c -> set(state.blacklists, c.me).remove(c.long("touidx")); "" },
        "useRemarksName/Query" to { c -> state.remarks[c.me].orEmpty().map { (k, v) -> mapOf("touidx" to k, "remarksName" to v) } },
        "useRemarksName/Add" to { c -> state.remarks.getOrPut(c.me) { ConcurrentHashMapLong() }[c.long("touidx").also { profile(it) }] = c.str("remarksName").orEmpty(); "" },
        "Home/QueryHotRank" to { c -> page(state.hottest(c.user).filter { inAgeRange(it, c) }.map { listed(it) }, c) },
        "Home/QueryHotRanTab" to { _ -> state.homeTabs },
        "Home/QueryTodaysfate" to { c ->
            val list = state.profiles.values.filter { it["useridx"] != c.user }.shuffled().take(6).map { listed(it) }
            mapOf("userAccostNum" to list.size, "list" to list)
        },
        // the wall's entries, newest first; the three priciest stay fixed at the top
        "BroadcastWall/Query" to { _ ->
            val newest = state.wall.reversed()
            mapOf("fixedPosition" to newest.sortedByDescending { it["price"] as Double }.take(3), "scrollPosition" to newest, "homePosition" to newest,
                "rule" to "Every gift given shows on the wall|The three priciest stay at the top")
        },
        "BannerConfigure/Query" to { _ -> state.banners },
        // each row's original price is her video (specialType 0) or voice (1) price, its price what a discount call's first minute costs
        "VideoSpecial/QueryVideoSpecial" to { c ->
            val key = c.str("searchKey").orEmpty()
            val priceKey = if (c.int("specialType") == 1) "voicePrice" else "videoPrice"
            page(state.videoSpecial.filter { c.int("specialType") in it.value }.keys.map { id ->
                val price = (state.prices[id]?.get(priceKey) as? Number)?.toDouble() ?: 0.0
                listed(profile(id)).apply { put("originalPrice", price); put("price", SocketCalls.firstMinute(price, free = false, discount = true)) }
            }.filter { key.isEmpty() || it["myname"].toString().contains(key) }, c) +
                ("isJoin" to (c.int("specialType") in state.videoSpecial[c.me].orEmpty()))
        },
        "VideoSpecial/Join" to { c -> state.videoSpecial.getOrPut(c.me) { java.util.concurrent.CopyOnWriteArraySet() }.add(c.int("type")); "" },
        "VideoSpecial/Out" to { c -> state.videoSpecial[c.me]?.remove(c.int("type")); "" },
        "VideoTalk/Query" to { c ->
            // each entry names the other side of the call, as the caller sees it
            page(state.calls.filter { it["fromidx"] == c.me || it["toidx"] == c.me }.reversed().map {
                LinkedHashMap(it).apply { putAll(profile((if (it["fromidx"] == c.me) it["toidx"] else it["fromidx"]) as Long).filterKeys { k -> k == "myname" || k == "smallpic" }) }
            }, c)
        },
        "SpeechTechnique/Query" to { c -> state.speech.filter { it["useridx"] == c.me && it["type"] == c.int("type") && (c.int("fileType") == -1 || it["fileType"] == c.int("fileType")) } },
        "SpeechTechnique/QueryConfig" to { c -> state.speech.filter { it["useridx"] == 0L && (c.str("type") == null || it["type"] == c.int("type")) } },
        "SpeechTechnique/Add" to { c ->
            val item = mutableMapOf<String, Any?>("id" to state.nextId(), "useridx" to c.me, "type" to c.int("type"), "fileType" to c.int("fileType"),
                "content" to (c.files["file"]?.firstOrNull() ?: c.str("content").orEmpty()), "duration" to c.int("duration"),
                "width" to c.int("width"), "height" to c.int("height"), "status" to 0, "gender" to profile(c.me)["gender"])
            state.speech.add(item)
            item
        },
        "SpeechTechnique/delete" to { c -> if (!state.speech.removeIf { it["id"] == c.long("id") && it["useridx"] == c.me }) throw ApiError(106, "not found"); "" },
        "userSettingUp/Query" to { c -> state.settings[c.me] },
        "userSettingUp/update" to { c ->
            val key = when (c.int("type")) { 1 -> "giftWall"; 3 -> "charmLevel"; 5 -> "location"; else -> throw ApiError(105, "bad type") }
            state.settings.getValue(c.me)[key] = c.int("status"); ""
        },
        "interactConfig/QueryinteractConfig" to { c -> mapOf("myPrice" to state.prices[c.me], "config" to PRICE_TIERS) },
        "interactConfig/Update" to { c ->
            val tier = PRICE_TIERS.firstOrNull { it["id"] == c.int("id") && it["type"] == c.int("type") } ?: throw ApiError(105, "bad price")
            state.prices.getValue(c.me)[listOf("imPrice", "voicePrice", "videoPrice")[c.int("type") - 1]] = tier["price"]; ""
        },
        "GiftTab/Query" to { _ -> state.giftTabs },
        "GiftList/Query" to { _ -> state.gifts },
        "BagInfo/QueryBagInfo" to { c -> mapOf("list" to state.backpacks[c.me].orEmpty().filter { ((it["goodsNum"] as? Number)?.toInt() ?: 0) > 0 }) },
        "PayList/ExistsFirstSale" to { c -> state.firstSale + ("status" to if (c.me in state.recharged) 0 else 1) },
        "CustomerServiceCongfig/QueryMenu" to { _ -> mapOf("list" to emptyList<Any>()) },
        "ReportViolations/AddReportViolations" to { c ->
            state.reports.add(mutableMapOf("id" to state.nextId(), "useridx" to c.me, "touidx" to c.long("touidx"), "type" to c.int("type"),
                "typeName" to c.str("typeName"), "describe" to c.str("describe"), "contact" to c.str("contact"), "status" to 0, "uptime" to now(),
                "userRetract" to 0, "toUserRetract" to 0,
                "files" to (c.params["files"].orEmpty() + c.files["files"].orEmpty()).map { mapOf("url" to it) })); ""
        },
        // each report names the other party (myname), whom the report centre shows beside the other's id
        "ReportViolations/QueryReportViolations" to { c ->
            page(state.reports.filter { if (c.int("type") == 1) it["touidx"] == c.me else it["useridx"] == c.me }.reversed().map { r ->
                LinkedHashMap(r).apply { put("myname", state.profiles[if (r["useridx"] == c.me) r["touidx"] else r["useridx"]]?.get("myname")) }
            }, c)
        },
        "ReportViolations/Retract" to { c ->
            val r = state.reports.firstOrNull { it["id"] == c.long("id") } ?: throw ApiError(106, "not found")
            when (c.int("type")) { 1 -> r["userRetract"] = 1; 2 -> r["toUserRetract"] = 1; else -> r["status"] = c.int("status") }
            r["uptime"] = now(); ""
        },
        // a request's status: 0 under review, 1 passed, -1 refused (the bind record's tabs ask for each); a row names the bound user
        "InviteNewUser/Apply" to { c ->
            val bound = profile(c.long("newUseridx"))
            state.applies.add(mutableMapOf("id" to state.nextId(), "useridx" to c.me, "newUseridx" to c.long("newUseridx"), "explain" to c.str("explain"),
                "status" to 0, "addtime" to now(), "myname" to bound["myname"], "smallpic" to bound["smallpic"], "files" to (c.params["images"].orEmpty() + c.files["images"].orEmpty()).map { mapOf("url" to it) })); ""
        },
        "InviteNewUser/QueryApplyLog" to { c -> page(state.applies.filter { it["useridx"] == c.me && it["status"] == c.int("status") }, c) },
        "GetFollowMoments" to { c -> moments(c) { it["useridx"] in set(state.follows, c.me) } },
        "GetNewMoments" to { c -> moments(c) { c.long("useridx") == 0L || it["useridx"] == c.long("useridx") } },
        "ViewMoments" to { c -> mapOf("list" to listOf(moment(findMoment(c.long("id")), c)), "baseUrl" to "") },
        "GetMomentPreview" to { c -> state.moments.filter { it["useridx"] == c.long("useridx") }.flatMap { (it["append"] as List<*>) }.map { mapOf("url" to (it as Map<*, *>)["thumbnail"]) } },
        "MomentLike" to { c ->
            @Suppress("UNCHECKED_CAST") val likes = findMoment(c.long("momentId"))["likes"] as MutableList<Long>
            if (c.me !in likes) likes.add(c.me); ""
        },
        "AddMoments" to { c ->
            val pictures = c.files["picture"].orEmpty()
            // a video post (type 3) uploads the video, then its cover last
            val cover = if (c.int("type") == 3) pictures.lastOrNull() else null
            val media = if (cover != null) pictures.dropLast(1) else pictures
            if (c.str("content").isNullOrBlank() && pictures.isEmpty()) throw ApiError(105, "empty moment")
            val p = profile(c.me)
            state.moments.add(mutableMapOf("id" to state.nextId(), "useridx" to c.me, "nickname" to p["myname"], "headPic" to p["smallpic"],
                "content" to c.str("content"), "type" to c.int("type", 1), "date" to now(),
                "append" to media.map { mapOf("original" to (cover ?: it), "thumbnail" to (cover ?: it), "video" to if (cover != null) it else "", "sec" to c.int("sec")) },
                "likes" to java.util.concurrent.CopyOnWriteArrayList<Long>(), "comments" to java.util.concurrent.CopyOnWriteArrayList<Entity>())); ""
        },
        "DeleteMoment" to { c -> if (!state.moments.removeIf { it["id"] == c.long("momentId") && it["useridx"] == c.me }) throw ApiError(106, "moment deleted"); "" },
        "AddComment" to { c ->
            @Suppress("UNCHECKED_CAST") val comments = findMoment(c.long("momentId"))["comments"] as MutableList<Entity>
            val comment = mutableMapOf<String, Any?>("Id" to state.nextId(), "Useridx" to c.me, "Nickname" to profile(c.me)["myname"],
                "Reply" to c.long("parentId"), "Content" to c.str("content").orEmpty())
            comments.add(comment); comment
        },
        "DeleteComment" to { c ->
            val moment = findMoment(c.long("momentId"))
            @Suppress("UNCHECKED_CAST") val comments = moment["comments"] as MutableList<Entity>
            // the comment's author or the moment's owner may delete it
            if (!comments.removeIf { it["Id"] == c.long("commentId") && (it["Useridx"] == c.me || moment["useridx"] == c.me) }) throw ApiError(106, "not found"); ""
        },
        // comments and likes on my moments; a like has no content and shows the moment's first picture
        "MyMomentsInteract" to { c ->
            page(state.moments.filter { it["useridx"] == c.me }.flatMap { m ->
                val picture = (m["append"] as List<*>).firstOrNull()?.let { (it as Map<*, *>)["thumbnail"] } ?: ""
                fun row(who: Long, content: String?) = profile(who).let { p ->
                    mapOf("momentId" to m["id"], "content" to content, "nickname" to p["myname"], "headPic" to p["smallpic"], "useridx" to who, "date" to m["date"], "title" to m["content"], "url" to picture)
                }
                @Suppress("UNCHECKED_CAST") (m["comments"] as List<Entity>).map { row(it["Useridx"] as Long, it["Content"] as String?) } +
                    (m["likes"] as List<*>).map { row(it as Long, "") }
            }, c)
        },
        "upload" to { c -> c.files.flatMap { (key, urls) -> urls.map { mapOf("formKey" to key, "url" to it, "fileSize" to state.files[it.substringAfterLast('/')]?.size) } } },
    )

    private class ConcurrentHashMapLong : java.util.concurrent.ConcurrentHashMap<Long, String>()

    companion object {
        /** The key the app signs its params with (SignedParams). */
        const val SIGN_KEY = "com.js.ll"

        /** The configured pages that are plain text, by config key: title and text. `videoSpecialRule` is opened as a
         * page by both discount lists, as a full page (VoiceDiscountFragment) and in a dialog (DiscountFragment). */
        val TEXT_PAGES = mapOf(
            "privacyPolicy" to ("Privacy policy" to "What the app stores about you, and why."),
            "userAgreement" to ("User agreement" to "The terms of using the app."),
            "TelecomNetworkFraud" to ("Beware of telecom fraud" to "Never send money to someone you only know from a chat."),
            "permanentList" to ("Permanently blocked" to "Accounts blocked for good for breaking the rules."),
            "propriety" to ("Behaviour rules" to "What costs behaviour points, and how many."),
            "invite" to ("Invite friends" to "Invite a friend and earn a reward when they sign up."),
            "diamond" to ("Diamonds" to "Diamonds come from calls and gifts."),
            "videoSpecialRule" to ("Discount calls" to "The first minute of a discount call costs half."),
        )

        /** Price tiers by type, as the app numbers them: 1 message, 2 voice call, 3 video call. */
        val PRICE_TIERS = (1..3).flatMap { type -> (1..3).map { mapOf<String, Any?>("id" to type * 10 + it, "type" to type, "price" to it * 10) } }

        fun md5(text: String): String = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
