package util.bytes

/**
 * One page of a list the server hands out: the items, the number of pages and of items in all,
 * for moments the address their media paths are relative to, and for the video and voice
 * specials whether the user has joined the list.
 */
class UserInfoResponse<T>(
    val list: List<T> = emptyList(),
    val totalPage: Int = 0,
    val totalCount: Int = 0,
    val baseUrl: String? = null,
    val isJoin: Boolean = false
)
