// Stand-in for the Easemob/Hyphenate chat SDK: the result callback of its chat and push managers.
package com.hyphenate

interface EMCallBack {
    fun onSuccess()
    fun onError(code: Int, error: String?)
    fun onProgress(progress: Int, status: String?)
}
