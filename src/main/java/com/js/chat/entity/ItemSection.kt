/*
 * Groups a list of QuickReply entries under one title.
 */
package com.js.chat.entity

class ItemSection(
        val title: String,
        val list: List<QuickReply>
)
