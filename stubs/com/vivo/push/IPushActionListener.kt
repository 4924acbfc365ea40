// Stand-in for the vivo push SDK: the listener told the result of turning push on (0 = success).
package com.vivo.push

fun interface IPushActionListener {
    fun onStateChanged(state: Int)
}
