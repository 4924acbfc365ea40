package app.util2

/** List helpers of the accost screens. */
object ListUtils {

    /** One item of [list] chosen at random; null for an empty list. */
    @JvmStatic
    fun <T> pickOne(list: List<T>?): T? = list?.randomOrNull()
}
