/*
 * Declares an empty singleton object with no members or state.
 */
package com.js.chat.entity

object Placeholder {

}
