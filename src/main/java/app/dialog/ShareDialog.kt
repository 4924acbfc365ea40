package app.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.base.BaseBottomDialog
import app.launcher.ToastUtil
import com.bumptech.glide.Glide
import com.js.ll.R
import com.rxjava.rxlife.lifeOnMain
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Shares a web page (the arguments `title`, `desc`, `photo` and `shareUrl` that the page's JS
 * `share` call hands on): to a WeChat chat or the timeline, with the photo as its thumbnail, or
 * copies the link.
 */
class ShareDialog : BaseBottomDialog() {

    private val title: String? get() = arguments?.getString("title")
    private val desc: String? get() = arguments?.getString("desc")
    val photo: String? get() = arguments?.getString("photo")
    private val shareUrl: String? get() = arguments?.getString("shareUrl")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.share_df
        bindClickIds(R.id.tv_copy_link, R.id.tv_wx_friend, R.id.tv_wx_moment)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_copy_link -> {
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("url", shareUrl))
                dismissAllowingStateLoss()
            }
            // Scene 0 sends to a chat session, 1 posts to the timeline.
            R.id.tv_wx_friend -> shareToWeChat(0)
            R.id.tv_wx_moment -> shareToWeChat(1)
        }
    }

    private fun shareToWeChat(scene: Int) {
        // The thumbnail is loaded off the main thread; without one the page is shared bare.
        Observable.fromCallable { listOfNotNull(loadThumb()) }
            .subscribeOn(Schedulers.io())
            .onErrorReturnItem(emptyList())
            .lifeOnMain(this)
            .subscribe { thumb -> send(scene, thumb.firstOrNull()) }
    }

    private fun loadThumb(): Bitmap? =
        photo?.takeIf { it.isNotBlank() }?.let { Glide.with(this).asBitmap().load(it).submit(150, 150).get() }

    private fun send(scene: Int, thumb: Bitmap?) {
        val appId = "YOUR_WECHAT_APP_ID"
        val api = WXAPIFactory.createWXAPI(activity, appId, true)
        api.registerApp(appId)
        if (!api.isWXAppInstalled) {
            ToastUtil.showToast(getString(R.string.register_weixin_fail), false)
            return
        }
        val msg = WXMediaMessage(WXWebpageObject(shareUrl))
        msg.title = title
        msg.description = desc
        if (thumb != null) msg.setThumbImage(thumb)
        val req = SendMessageToWX.Req()
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        req.scene = if (scene == 0) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
        api.sendReq(req)
        dismissAllowingStateLoss()
    }

}
