@file:JvmName("DrawableByName")

package app.util

/** The id of the app's drawable called [name] (level badges are named by level), 0 when there is none. */
fun drawableByName(name: String): Int {
    val app = AppContextHolder.getApplication()
    return app.resources.getIdentifier(name, "drawable", app.packageName)
}
