package com.js.chat.entity

/**
 * 扩展消息实体
 */
class MediaMessage(
    val fileType: Int,

    val id: Int = 0,

    val duration: Int = 0,

    val content: String = "",

    val status: Int = 0
)
