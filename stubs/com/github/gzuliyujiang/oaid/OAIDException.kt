// Stand-in for the Android_CN_OAID library: the error a provider reports when it has no id.
package com.github.gzuliyujiang.oaid

class OAIDException(message: String) : Exception(message)
