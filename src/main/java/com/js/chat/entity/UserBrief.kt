/*
 * Summarizes a user by id, picture, name and VIP level.
 */
package com.js.chat.entity

class UserBrief(
        val useridx: Long,
        val smallpic: String,
        val myname: String,
        val vipLevel: Int
)
