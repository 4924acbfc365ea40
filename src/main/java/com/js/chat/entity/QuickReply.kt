/*
 * Describes a quick reply by id, short title and reply text.
 */
package com.js.chat.entity

class QuickReply(
        val id: Int,
        val title: String,
        val reply: String
)
