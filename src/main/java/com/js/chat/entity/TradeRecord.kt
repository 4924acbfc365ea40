/*
 * Describes a trade between useridx and touidx with status, retraction flags and attached files,
 * and finds the other party from the current UserSession id.
 */
package com.js.chat.entity

class TradeRecord(
        val id: Int,
        val myname: String,
        val useridx: Long,
        val touidx: Long,
        val type: Int,
        val typeName: String? = null,
        val describe: String? = null,
        var status: Int,
        val operator: String? = null,
        val remarks: String? = null,
        val uptime: String,
        var userRetract: Int,
        var toUserRetract: Int,
        val files: List<TradeFile>? = null
) {

    fun otherId(): Long {
        // When the session id matches neither side, useridx is returned.
        return if (useridx == UserSession.id) touidx else useridx
    }

    class TradeFile(
            val id: Int,
            val rid: Int,
            val url: String
    )
}
