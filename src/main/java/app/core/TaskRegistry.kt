package app.core

import com.js.chat.entity.TaskReward

/**
 * The task lists the socket sends at login (1012) and updates (1013, 1014). The task screen shows the
 * everyday list on its left tab and the novice list on its right one.
 */
object TaskRegistry {
    val everydayTasks = ArrayList<TaskReward>()
    val noviceTasks = ArrayList<TaskReward>()

    val leftTasks: List<TaskReward> get() = everydayTasks
    val rightTasks: List<TaskReward> get() = noviceTasks

    /** A task whose status changes is posted, so the task screen redraws its row (and shows a claimed reward). */
    fun updateTaskStatus(taskId: Int, status: Int) {
        (everydayTasks + noviceTasks).filter { it.taskId == taskId }.forEach {
            it.status = status
            EventBus.post(it)
        }
    }
}
