// Stand-in for the VAP animation player (com.tencent.qgame.animplayer): how the video fills the view.
package com.tencent.qgame.animplayer.util

enum class ScaleType {
    CENTER_CROP,
}
