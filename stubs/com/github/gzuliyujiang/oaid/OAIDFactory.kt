// Stand-in for the Android_CN_OAID library: where the provider chosen for this device is kept once
// it has been picked.
package com.github.gzuliyujiang.oaid

object OAIDFactory {
    @JvmField
    var ioaid: IOAID? = null
}
