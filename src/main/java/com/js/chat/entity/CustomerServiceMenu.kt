package com.js.chat.entity

/**
 * The customer-service menu the server hands out after login; it is cached in ServiceMenuCache.
 * content is the greeting a service chat shows, entries the menu lines (shown text to the text
 * that a tap sends).
 */
class CustomerServiceMenu(
    val content: String? = null,
    val entries: Map<String, String> = emptyMap()
)
