/*
 * Describes a dynamic being added or deleted; the factories fix the action code, and an add event
 * always carries dynamicId 0.
 */
package com.js.chat.entity

/**
 * 动态新增、删除事件
 */

class DynamicEvent private constructor(val action: Int, val dynamicId: Int = 0) {
    companion object {
        const val ADD = 1 // 新增动态
        const val DELETE = 2 // 删除动态

        fun add(): DynamicEvent = DynamicEvent(
            ADD
        )

        fun delete(dynamicId: Int): DynamicEvent = DynamicEvent(
            DELETE, dynamicId
        )
    }

    override fun toString(): String {
        return "DynamicEvent(action=$action, dynamicId=$dynamicId)"
    }

}
