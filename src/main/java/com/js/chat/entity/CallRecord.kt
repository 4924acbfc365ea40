/*
 * Describes one call between two users and answers questions about it relative to the current
 * UserSession id.
 */
package com.js.chat.entity

class CallRecord(
        val myname: String,
        val smallpic: String,
        val fromidx: Long,
        val toidx: Long,
        val type: Int,
        val status: Int,
        val callTime: Long,
        val addtime: String
) {

    fun callSuccess(): Boolean {
        // Only a status of 1 counts as success; every other value, including 0, does not.
        return status == 1
    }

    fun fromMe(): Boolean {
        return fromidx == UserSession.id
    }

    fun otherId(): Long {
        // For example, fromidx 5 and toidx 9 give 9 when the session id is 5, and 5 otherwise.
        return if (fromidx == UserSession.id) toidx else fromidx
    }
}
