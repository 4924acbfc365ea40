/*
 * Empty singleton object that declares no members and holds no state.
 */
package com.js.chat.entity

object NoOpHolder
