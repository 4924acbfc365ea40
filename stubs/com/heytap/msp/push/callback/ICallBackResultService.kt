// Stand-in for the OPPO/HeyTap push SDK: the callback of register and the push settings calls.
package com.heytap.msp.push.callback

interface ICallBackResultService {
    fun onRegister(code: Int, registerId: String?)
    fun onUnRegister(code: Int)
    fun onSetPushTime(code: Int, pushTime: String?)
    fun onGetPushStatus(code: Int, status: Int)
    fun onGetNotificationStatus(code: Int, status: Int)
    fun onError(code: Int, message: String?)
}
