package app.ui

class PlayerListener(val fragment:SettingBeautyFragment): h3.c.b_2{
    override fun c(){

    }
    /**
     * Only this callback acts; the frame data passed to b() is ignored.
     */
    override fun a(){
        fragment.beautyView?.b()
    }
    override fun b(width:Int, height:Int, data:ByteArray){
    }
}
