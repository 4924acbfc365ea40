package response

/** A page of results from the moment service: the items, the base url of their media, the page count. */
class ApiResponse<T>(
    val list: List<T> = emptyList(),
    val baseUrl: String = "",
    val totalPage: Int = 0,
)
