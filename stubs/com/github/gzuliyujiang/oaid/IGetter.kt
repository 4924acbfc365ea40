// Stand-in for the Android_CN_OAID library: the receiver of a device-id query.
package com.github.gzuliyujiang.oaid

interface IGetter {
    fun onOAIDGetComplete(result: String)
    fun onOAIDGetError(error: Exception)
}
