/*
 * Groups three lists of feed events by position, plus an optional rule string.
 */
package com.js.chat.entity

class BannerConfig(
        val fixedPosition: List<FeedEvent>,
        val scrollPosition: List<FeedEvent>,
        val homePosition: List<FeedEvent>,
        val rule: String? = null
)
