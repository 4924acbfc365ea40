/*
 * Holds update details; showUpdateDF is true only when autoAlert equals 1.
 */
package com.js.chat.entity

class AppUpdateInfo {

    var updateUrl: String? = null
    var updateInfo: String? = null
    var isForceUpdate: Int = 0
    private var autoAlert: Int = 0  // 是否自动弹出升级弹窗

    fun showUpdateDF(): Boolean = autoAlert == 1
}
