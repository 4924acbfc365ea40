/*
 * Describes a gift by id, price, count, name and icon.
 */
package com.js.chat.entity

class GiftItem(
        val giftid: Int,
        val price: Int,
        val giftNums: Int,
        val name: String,
        val icon: String
)
