package com.js.chat.entity

/**
 * The logged-in user. Only the id, which the chat database names its file by; 0 when no one is
 * logged in.
 */
object UserSession {
    @JvmStatic
    var id = 0L
}
