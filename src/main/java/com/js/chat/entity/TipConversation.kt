/*
 * Builds a ChatMessage of type 99 that carries the given text.
 */
package com.js.chat.entity

fun newTipConversation(text: String) = ChatMessage(type = 99, text = text)
