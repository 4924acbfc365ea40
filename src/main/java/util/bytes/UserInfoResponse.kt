package util.bytes

/**
 * One page of a list the server hands out: the items, the number of pages and of items in all.
 */
class UserInfoResponse<T>(
    val list: List<T> = emptyList(),
    val totalPage: Int = 0,
    val totalCount: Int = 0
)
