/*
 * Holds a file size, an upload URL and a form key.
 */
package com.js.chat.entity

class UploadToken(
        val fileSize: Long,
        val url: String,
        val formKey: String
)
