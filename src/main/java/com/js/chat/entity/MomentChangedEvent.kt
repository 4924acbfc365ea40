package com.js.chat.entity

/**
 * Posted when the user's moments change, so lists showing them reload.
 */
class MomentChangedEvent
