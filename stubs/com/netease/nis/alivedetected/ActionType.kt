// Stand-in for NetEase (Yidun) liveness detection: the actions the detector asks for, each with a
// one-character id, plus the tips PASSED (an action done) and ERROR.
package com.netease.nis.alivedetected

enum class ActionType(val actionID: String) {
    ACTION_STRAIGHT_AHEAD("0"),
    ACTION_TURN_HEAD_TO_RIGHT("1"),
    ACTION_TURN_HEAD_TO_LEFT("2"),
    ACTION_OPEN_MOUTH("3"),
    ACTION_BLINK_EYES("4"),
    ACTION_ERROR("5"),
    ACTION_PASSED("6"),
}
