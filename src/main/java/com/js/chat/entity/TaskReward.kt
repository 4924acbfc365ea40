package com.js.chat.entity

/**
 * Every parameter has a default, so a no-argument constructor also exists.
 */
class TaskReward(
    // 任务id
    val taskId: Int = 0,
    // 任务的完成状态
    var status: Int = 0,
    // 任务名字
    val name: String? = null,
    // 任务说明
    val explain: String? = null,
    // 任务完成的奖励
    val cash: Int = 0,
    // 任务的icon
    val icon: String? = null,
    val android: String? = null
    )
