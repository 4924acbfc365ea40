/*
 * Plays gift animations one at a time from a FIFO queue. enqueueGift adds a record and starts
 * playback only while isIdle is set. playNextGift takes the next record with a usable URL, clears
 * isIdle, and picks a player by suffix: webp through Glide, mp4 through a coroutine with a cache
 * path, anything else as SVGA. hideOnError continues the queue on the main thread;
 * GiftImageCallback calls it when a webp fails to load. resetPlayback empties the queue, stops
 * each player and hides the views.
 */
package app.ui

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.databinding.AnimBaseBinding
import com.js.ll.R
import com.bumptech.glide.Glide
import com.js.chat.entity.GiftRecord
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.qgame.animplayer.util.ScaleType
import kotlinx.coroutines.launch
import com.opensource.svgaplayer.SVGAParser
import ui.fragment.BaseBindingFragment
import java.net.MalformedURLException
import java.net.URL
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.LinkedList

class GiftAnimFragment : BaseBindingFragment<ViewDataBinding>() {
    /**
     * True when nothing plays; a gift arriving mid-animation only waits in the queue.
     */
    var isIdle = true
    val giftQueue = LinkedList<GiftRecord>()

    /**
     * Built on first use; requireActivity throws if that happens while detached.
     */
    val svgaLoader by lazy {
        SVGAParser(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.gift_anim_fragment
    }

    /**
     * Stops the mp4 player when the view is destroyed so it does not keep playing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (binding as AnimBaseBinding).animView.stopPlay()
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as AnimBaseBinding
        binding.svgaImage.setCallback(PlayerCallback(this))
        binding.animView.setScaleType(ScaleType.CENTER_CROP)
        binding.animView.setAnimListener(AnimPlayerListener(this))
        // Drains whatever the queue already holds; with an empty queue this only sets isIdle.
        playNextGift(binding)
    }

    fun playNextGift(binding: AnimBaseBinding) {
        var url: String? = null
        var webpIcon: String? = null
        var giftRecord: GiftRecord?
        while (true) {
            // Polls records until one has a non-blank giftCartoon or webpIcon; records with both
            // blank are dropped, and an empty queue makes poll return null, which ends the loop.
            if (url != null && url.isNotBlank()) {
                break
            }
            if (webpIcon != null && webpIcon.isNotBlank()) {
                break
            }
            giftRecord = giftQueue.poll() ?: break
            url = giftRecord.giftCartoon
            webpIcon = giftRecord.webpIcon
        }
        // The cartoon URL wins and webpIcon is the fallback: cartoon "" with icon "a.webp" plays
        // a.webp through Glide.
        if (url == null || url.isBlank()) {
            url = webpIcon
        }
        // Nothing playable: mark idle so the next enqueueGift starts playback.
        if (url == null || url.isBlank()) {
            isIdle = true
            return
        }
        // Cleared before loading starts, so enqueueGift calls during loading only queue.
        isIdle = false
        // Dispatch is by exact, case-sensitive suffix; any URL not ending in .webp or .mp4 goes to
        // the SVGA parser.
        when {
            url.endsWith(".webp") -> {
                Glide.with(requireContext())
                    .load(url)
                    .listener(GiftImageCallback(this, binding))
                    .into(binding.webpImage)
            }

            url.endsWith(".mp4") -> {
                // The cached file is named after the MD5 of the URL
                val md5 = if (url.isEmpty()) {
                    ""
                } else {
                    val byteArray = url.toByteArray(Charset.defaultCharset())
                    // An empty byte array or a missing MD5 algorithm leaves digest null, and the
                    // name empty.
                    val digest = if (byteArray.isNotEmpty()) {
                        try {
                            val messageDigest = MessageDigest.getInstance("MD5")
                            messageDigest.update(byteArray)
                            messageDigest.digest()
                        } catch (e: NoSuchAlgorithmException) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        null
                    }
                    // Each byte becomes two lowercase hex digits, so the 16-byte digest gives a
                    // 32-character name.
                    digest?.joinToString("") { "%02x".format(it) } ?: ""
                }
                // externalCacheDir can be null, and the template then writes null into the path.
                val filePath = "${activity?.externalCacheDir}/vap/$md5.mp4"
                // Runs in the fragment's lifecycleScope, so the mp4 work is cancelled when the
                // fragment is destroyed.
                lifecycleScope.launch { GiftMp4PlayCoroutine(url, filePath, this@GiftAnimFragment).invoke() }
            }

            else -> {
                try {
                    // URL() throws MalformedURLException for text with no known protocol; the URL
                    // is then reported to Bugly and hideOnError moves on.
                    svgaLoader.decodeFromURL(URL(url), SvgaParseCallback(this, binding))
                } catch (e: MalformedURLException) {
                    CrashReport.postCatchedException(Throwable("svgaUrl=$url"))
                    hideOnError()
                }
            }
        }
    }

    /**
     * Casts binding, so it needs the view; the queue is cleared first, so anything that continues
     * the queue finds nothing left.
     */
    fun resetPlayback() {
        val animBinding = binding as AnimBaseBinding
        giftQueue.clear()
        val svgaImage = animBinding.svgaImage
        // Passes the view's own clearsAfterStop, so the last frame is cleared or kept as that view
        // is set up.
        svgaImage.stopAnimation(svgaImage.clearsAfterStop)
        animBinding.animView.stopPlay()
        val drawable = animBinding.webpImage.drawable
        if (drawable is Animatable) {
            drawable.stop()
        }
        animBinding.webpImage.visibility = View.INVISIBLE
        animBinding.svgaImage.visibility = View.GONE
        isIdle = true
    }

    /**
     * Queues the record at the tail; when idle it plays at once, which reads binding, so call it
     * only while the view exists.
     */
    fun enqueueGift(giftRecord: GiftRecord) {
        giftQueue.offer(giftRecord)
        if (isIdle) {
            playNextGift(binding as AnimBaseBinding)
        }
    }

    /**
     * A gift finished playing or could not play: its views are hidden and the next queued gift
     * plays (g_2 kind 10), on the main thread. With no activity nothing runs, and isIdle keeps its
     * value.
     */
    fun hideOnError() {
        activity?.runOnUiThread(androidx.activity.g_2(this, 10))
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
