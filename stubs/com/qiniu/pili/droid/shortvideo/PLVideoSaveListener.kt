// Stand-in for the Qiniu PLDroid short-video SDK: the listener of a transcode.
package com.qiniu.pili.droid.shortvideo

interface PLVideoSaveListener {
    fun onSaveVideoSuccess(filepath: String)
    fun onSaveVideoFailed(errorCode: Int)
    fun onSaveVideoCanceled()
    fun onProgressUpdate(percentage: Float)
}
