/*
 * Plain holder for a content entry's id, text, status and duration.
 */
package com.js.chat.entity

class ContentItem2(
    val id:Int,
    val content:String,
    val status:Int,
    val duration:Int
)
