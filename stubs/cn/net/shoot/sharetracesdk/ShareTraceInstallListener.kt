// Stand-in for the ShareTrace SDK: the listener of getInstallTrace.
package cn.net.shoot.sharetracesdk

interface ShareTraceInstallListener {
    fun onInstall(appData: AppData)
    fun onError(code: Int, msg: String)
}
