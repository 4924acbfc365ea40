/*
 * Holds three profile counters: location, gift-wall count and charm count.
 */
package com.js.chat.entity

class ProfileStats (
    val location:Int,
    val giftWall:Int, // 礼物墙计数
    val charmLevel:Int // 魅力计数
)
