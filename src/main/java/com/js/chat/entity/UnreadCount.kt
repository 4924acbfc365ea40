package com.js.chat.entity

/**
 * Posted when the unread counts change, so open pages can refresh theirs.
 */
class UnreadCount
