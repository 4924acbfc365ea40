/*
 * Immutable media record; only fileType and id are required, the rest default.
 */
package com.js.chat.entity

class MediaContent(
    val fileType: Int,
    val id: Int,
    val width: Int = 0,
    val height: Int = 0,
    val content: String = "",
    val status: Int = 0)
