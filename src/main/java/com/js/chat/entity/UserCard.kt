/*
 * Read-only user summary: identity, picture, status, heat, and current and original price.
 */
package com.js.chat.entity

class UserCard (
    val useridx: Long,
    val vipLevel: Int,
    val myname: String,
    val smallpic: String,
    val onlineStatus: Int,
    val hotDegree: Int,
    val price: Float,
    val originalPrice:Float
)
