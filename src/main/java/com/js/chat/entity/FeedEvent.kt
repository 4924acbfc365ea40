/*
 * Describes one feed event from a sender to a receiver, with type, price, icon and display words.
 */
package com.js.chat.entity

class FeedEvent(
        val id: Int,
        val useridx: Long,
        val myname: String,
        val smallpic: String,
        val touseridx: Long,
        val tomyname: String,
        val tosmallpic: String,
        val type: Int,
        val showType: Int,
        val price: Float,
        val icon: String,
        val verb: String,
        val noun: String
)
