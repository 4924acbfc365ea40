package app.launcher

import android.content.Context
import android.content.SharedPreferences
import app.util.AppContextHolder

/**
 * The app's default SharedPreferences (the file Android names <package>_preferences).
 */
object SpUtils {

    @JvmStatic
    fun preferences(): SharedPreferences {
        val app = AppContextHolder.getApplication()
        return app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun prefs(): SharedPreferences = preferences()

    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean): Boolean = preferences().getBoolean(key, defValue)

    @JvmStatic
    fun getInt(key: String): Int = preferences().getInt(key, 0)

    @JvmStatic
    fun getString(key: String, defValue: String): String = preferences().getString(key, defValue) ?: defValue

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = preferences().edit().putBoolean(key, value).apply()

    @JvmStatic
    fun putString(key: String, value: String) = preferences().edit().putString(key, value).apply()

    // The number comes first in these, as their callers write them.
    @JvmStatic
    fun putInt(value: Int, key: String) = preferences().edit().putInt(key, value).apply()

    @JvmStatic
    fun putLong(value: Long, key: String) = preferences().edit().putLong(key, value).apply()

    @JvmStatic
    fun put(value: Int, key: String) = putInt(value, key)

    @JvmStatic
    fun put(key: String, value: Any) {
        val editor = preferences().edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }
}
