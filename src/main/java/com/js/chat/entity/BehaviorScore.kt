/*
 * Pairs an integer behavioral score with its list of user remarks.
 */
package com.js.chat.entity

class BehaviorScore(
    val behavioralScore: Int,
    val list: List<UserRemark>
)
