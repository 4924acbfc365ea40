package app.ui

import app.effect.BeautyView

class PlayerListener(val fragment:SettingBeautyFragment): BeautyView.Listener{
    override fun onCameraClosed(){

    }
    /**
     * Only this callback acts; the frame data passed to onFrame() is ignored.
     */
    override fun onCameraOpened(){
        fragment.beautyView?.startPreview()
    }
    override fun onFrame(width:Int, height:Int, data:ByteArray){
    }
}
