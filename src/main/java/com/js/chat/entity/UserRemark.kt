/*
 * Holds one remark about a user, with its time, levels and mark.
 */
package com.js.chat.entity

class UserRemark(
    val useridx: Long,

    val strTime: String,

    val remarks: String,

    val levels: String,

    val mark: Int
)
