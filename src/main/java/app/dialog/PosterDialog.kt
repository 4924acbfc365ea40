/*
 * Builds a poster carousel from a JSON argument and lets the user share the shown poster to WeChat
 * or save it to the gallery. onCreate parses the url and image list and creates the permission
 * requester; bindView then encodes the url as a QR bitmap and sets up the pager and its dots.
 * Share and save both combine the current page's image url with the QR bitmap in PosterBitmapTask
 * on an io thread, and both return early while qrBitmap is null. Saving first waits for the
 * storage permission and finishes in onGranted.
 */
package app.dialog

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import adapter.PosterAdapter
import app.base.BaseBindingDialog
import app.databinding.RadioPagerBaseBinding
import app.launcher.ToastUtil
import app.media.PermissionRequester
import app.qrcode.QrCodeConfig
import app.qrcode.QrCodeEncoder
import app.ui.ErrorLogConsumer
import app.util.DpUtil
import app.util.stringArgument
import com.google.zxing.WriterException
import com.google.zxing.client.result.ParsedResultType
import com.js.ll.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.youth.banner.transformer.ScaleInTransformer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject
import com.rxjava.rxlife.lifeOnMain

/**
 * Poster Dialog
 */
class PosterDialog : BaseBindingDialog() {

    companion object {
        /**
         * Request code tying the storage permission request in onClick to its result in onGranted.
         */
        private const val REQ_CODE_SAVE_IMAGE = 513
    }

    private val jsonArg: String by stringArgument(this, "json")

    private var shareUrl: String? = null
    private lateinit var permissionHelper: PermissionRequester
    private var qrBitmap: Bitmap? = null
    private val imageUrls = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.poster_df
        bindClickIds(R.id.tv_wx_friend, R.id.tv_wx_moment, R.id.tv_save_image)

        val argJson = JSONObject(jsonArg)
        shareUrl = argJson.optString("url")
        // data.imgArry must be present; getJSONObject and getJSONArray throw otherwise, and
        // onCreate fails.
        val imgArray = argJson.getJSONObject("data").getJSONArray("imgArry")
        for (idx in 0 until imgArray.length()) {
            val posterUrl = imgArray.getString(idx)
            imageUrls += posterUrl
        }

        permissionHelper = PermissionRequester(this, object : PermissionRequester.PermissionCallback {

            // A denied storage permission is ignored and the dialog stays open.
            override fun onDenied(requestCode: Int) {

            }

            override fun onGranted(requestCode: Int) {
                when (requestCode) {
                    REQ_CODE_SAVE_IMAGE -> {
                        val bitmap = qrBitmap ?: return
                        val binding = requireBinding() as RadioPagerBaseBinding
                        // currentItem indexes imageUrls directly because the adapter was built
                        // from the same list in the same order.
                        val url = imageUrls[binding.viewPager.currentItem]
                        val single = Observable.fromCallable(PosterBitmapTask(this@PosterDialog, url, bitmap)).subscribeOn(Schedulers.io())
                        // The save in ShareImageMapper runs on the io thread too, since nothing
                        // moves the stream off it before map; lifeOnMain binds the subscription to
                        // this dialog and hands the file to SaveResultCallback.
                        single.map(ShareImageMapper(this@PosterDialog)).lifeOnMain(this@PosterDialog)
                                .subscribe(SaveResultCallback(this@PosterDialog), ErrorLogConsumer)
                    }
                }
            }
        })
    }

    override fun onClick(v: View) {
        // The cast assumes bindView has already bound the RadioPagerBaseBinding layout.
        val binding = requireBinding() as RadioPagerBaseBinding
        when (v.id) {
            R.id.tv_wx_friend -> shareToWeChat(binding, 0)
            R.id.tv_wx_moment -> shareToWeChat(binding, 1)
            R.id.tv_save_image -> {
                permissionHelper.requestPermissions(getString(R.string.save_image_write_permission_desc),
                        REQ_CODE_SAVE_IMAGE, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            }
        }
    }

    /**
     * Scene 0 sends the image to a chat session and any other value to the timeline; the poster
     * bitmap is composed on an io thread before the WeChat request is built.
     */
    fun shareToWeChat(binding: RadioPagerBaseBinding, scene: Int) {
        val qrBitmap = qrBitmap ?: return
        val url = imageUrls[binding.viewPager.currentItem]
        val toSingle = Observable.fromCallable(PosterBitmapTask(this@PosterDialog, url, qrBitmap)).subscribeOn(Schedulers.io())
        toSingle.lifeOnMain(this).subscribe({ shareBitmap ->
            val appId = "YOUR_WECHAT_APP_ID"
            val api = WXAPIFactory.createWXAPI(activity, appId, true)
            api.registerApp(appId)
            // When WeChat is not installed a toast is shown and nothing is sent.
            if (!api.isWXAppInstalled) {
                ToastUtil.showToast(R.string.register_weixin_fail, false)
                return@subscribe
            }
            val wXImageObject = WXImageObject(shareBitmap)
            val msg = WXMediaMessage()
            msg.mediaObject = wXImageObject
            val req = SendMessageToWX.Req()
            // The current time in milliseconds serves as the request's transaction id.
            req.transaction = System.currentTimeMillis().toString()
            req.message = msg
            req.scene = if (scene == 0) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
            api.sendReq(req)
        }, ErrorLogConsumer)
    }

    override fun bindView(vdb: ViewDataBinding, savedInstanceState: Bundle?) {

        val binding = vdb as RadioPagerBaseBinding
        val context = context
        // QR settings: black color, URI type, 60 dp size, with shareUrl as content.
        val qrCodeConfig = QrCodeConfig(context)
        qrCodeConfig.color = resources.getColor(R.color.black)
        qrCodeConfig.type = ParsedResultType.URI
        qrCodeConfig.size = DpUtil.dpToPx(60f)
        val content = shareUrl
        qrCodeConfig.content = content
        if (context == null) {
            throw IllegalArgumentException("context no found...")
        }
        val type = qrCodeConfig.type
        if (type == null) {
            throw IllegalArgumentException("parsedResultType no found...")
        }
        // The encoder needs content for every type except ADDRESSBOOK and GEO, and those two types
        // are rejected here altogether.
        if (type != ParsedResultType.ADDRESSBOOK && type != ParsedResultType.GEO && content == null) {
            throw IllegalArgumentException("parsedResultType not ParsedResultType.ADDRESSBOOK and ParsedResultType.GEO, contents no found...")
        }
        if (type == ParsedResultType.ADDRESSBOOK || type == ParsedResultType.GEO) {
            throw IllegalArgumentException("parsedResultType yes ParsedResultType.ADDRESSBOOK or ParsedResultType.GEO, bundle and addressBookUri no found...")
        }
        // An encoding failure is logged and leaves qrBitmap null.
        qrBitmap = try {
            QrCodeEncoder(qrCodeConfig, context.applicationContext).encodeBitmap()
        } catch (e: WriterException) {
            e.printStackTrace()
            null
        }

        val viewPager = binding.viewPager
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child; 50 dp side
        // padding with clipToPadding off lets neighbouring posters show at the edges.
        val viewPager2Child = viewPager.getChildAt(0)
        val recyclerView = viewPager2Child as RecyclerView
        val padding = DpUtil.dpToPx(50f)
        recyclerView.setPadding(padding, 0, padding, 0)
        recyclerView.clipToPadding = false
        val compositePageTransformer = CompositePageTransformer()
        // Pages are spaced 20 dp apart and scaled by ScaleInTransformer with 0.95.
        compositePageTransformer.addTransformer(MarginPageTransformer(DpUtil.dpToPx(20f)))
        compositePageTransformer.addTransformer(ScaleInTransformer(0.95f))
        viewPager.setPageTransformer(compositePageTransformer)
        val pageChangeCallback = PosterPageCallback(binding)
        viewPager.registerOnPageChangeCallback(pageChangeCallback)

        // Keeps two pages on each side of the current one laid out, so the peeking neighbours are
        // already drawn.
        viewPager.offscreenPageLimit = 2
        val adapter = PosterAdapter(imageUrls, qrBitmap!!)
        viewPager.adapter = adapter

        val widthListener = RadioWidthListener2()
        val radioGroup = binding.radioGroup
        radioGroup.setOnCheckedChangeListener(widthListener)
        // One 12 dp dot with a 6 dp left margin is added per poster, in image order, so dot index
        // equals page index.
        val dotCount = imageUrls.size
        for (idx in 0 until dotCount) {
            val dot = AppCompatRadioButton(requireContext(), null, 0)
            val layoutParams = LinearLayout.LayoutParams(DpUtil.dpToPx(12f), ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.leftMargin = DpUtil.dpToPx(6f)
            dot.layoutParams = layoutParams
            dot.setButtonDrawable(R.drawable.selector_poster_dot)
            radioGroup.addView(dot, idx)
        }
        // The first dot starts checked to match the pager's first page.
        val selectedDot = radioGroup.getChildAt(0) as RadioButton
        selectedDot.isChecked = true
    }
}
