/*
 * Declares an empty singleton object with no members of its own.
 */
package com.js.chat.entity

object Defaults
