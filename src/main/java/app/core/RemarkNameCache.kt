package app.core

/** The remark names the signed-in user gave other users, by user id (loaded at login). */
object RemarkNameCache {
    @JvmField
    val remarks = HashMap<Long, String>()
}
