/*
 * Tracks one upload; progress, url and thumbUrl start empty and are settable later.
 */
package com.js.chat.entity

class UploadTask(val type: Int, val localId: Long, val file: String?, ) {

    var progress = 0

    var url: String? = null

    var thumbUrl: String? = null

}
