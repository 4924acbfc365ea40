// Stand-in for the Easemob/Hyphenate helpdesk (Kefu) SDK: the result callback of login and logout.
package com.hyphenate.helpdesk.callback

interface Callback {
    fun onSuccess()
    fun onError(code: Int, error: String?)
    fun onProgress(progress: Int, status: String?)
}
