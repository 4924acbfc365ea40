/*
 * A second empty singleton object, likewise declaring no members or state.
 */
package com.js.chat.entity

object NoOpHolderTwo
