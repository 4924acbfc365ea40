/*
 * Pairs a target user index with the remark name for that user.
 */
package com.js.chat.entity

class RemarkEntry(
    val touidx: Long,

    val remarksName: String
)
