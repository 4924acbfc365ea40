package com.js.chat.entity

/**
 * A tab of the gift panel; gifts join the tab whose id is their tabId.
 */
class GiftTab(val id: Int = 0, val name: String? = null)
