/*
 * Pairs a username and a password as a plain immutable value.
 */
package com.js.chat.entity

class LoginCredentials(
        val username: String,
        val password: String
)
