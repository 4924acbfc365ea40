/*
 * Describes a user's post with optional text, operator, time and attached files, each file being
 * an id and a URL.
 */
package com.js.chat.entity

class DynamicPost(
        val id: Int,
        val myname: String,
        val smallpic: String,
        val useridx: Long,
        val newUseridx: Long,
        val explain: String? = null,
        val operator: String? = null,
        val status: Int,
        val addtime: String? = null,
        val files: List<PostFile>? = null
) {
    class PostFile(
            val id: Int,
            val url: String
    )
}
