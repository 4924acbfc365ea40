package com.js.chat.entity

/**
 * Posted after the backpack gifts were reloaded.
 */
object BackpackRefreshEvent
