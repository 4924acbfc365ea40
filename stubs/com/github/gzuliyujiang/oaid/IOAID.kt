// Stand-in for the Android_CN_OAID library: a vendor's device-id provider.
package com.github.gzuliyujiang.oaid

interface IOAID {
    fun supported(): Boolean
    fun doGet(getter: IGetter)
}
