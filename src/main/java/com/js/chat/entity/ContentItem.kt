/*
 * Immutable holder pairing a content string with its id and gender.
 */
package com.js.chat.entity

class ContentItem(val id: Int, val content: String, val gender: Int)
