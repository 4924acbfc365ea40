// Stand-in for the Android_CN_OAID library: reading a system property (android.os.SystemProperties,
// a hidden API reached by reflection); the default when it is missing or unreadable.
package com.github.gzuliyujiang.oaid

object OAIDRom {
    @JvmStatic
    fun sysProperty(key: String, defValue: String): String = try {
        val value = Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java, String::class.java)
            .invoke(null, key, defValue) as String?
        value ?: defValue
    } catch (e: Exception) {
        defValue
    }
}
