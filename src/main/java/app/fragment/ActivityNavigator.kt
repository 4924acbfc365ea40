/*
 * Builds explicit intents for the app's screens, launches them from a fragment or context, and
 * reads extras back from incoming intents. Launchers put their arguments under fixed keys such as
 * "userId", "type" and "url". The readers getUserId and getIntExtraOrDefault accept those values
 * even when they were stored under another type. Web urls go through ApiClient.parse and gain a
 * signed "token" parameter before WebActivity or WebViewDialog gets them. The media picker is
 * started for a result with request code 100, and its result is read back through
 * getSelectedPhotos.
 */
package app.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.core.SignedParams
import app.dialog.WebViewDialog
import app.util.isServiceUser
import com.example.album.activity.MediaActivity
import com.js.ll.component.activity.ConversationActivity
import com.js.ll.component.activity.DynamicDetailActivity
import com.js.ll.component.activity.LoginActivity
import com.js.ll.component.activity.SettingActivity
import com.js.ll.component.activity.UserCenterActivity
import com.js.ll.component.activity.WebActivity
import album.model.CropOptions
import album.model.ImageItem
import http.ApiClient
import network.put

fun startConversation(userId: Long, fragment: Fragment, title: String?) {
    fragment.startActivity(Intent(fragment.activity, ConversationActivity::class.java).apply {
        putExtra("userId", userId)
        putExtra("title", title)
    })
}

fun openMomentDetail(fragment: Fragment, momentId: Int) {
    fragment.startActivity(Intent(fragment.activity, DynamicDetailActivity::class.java).apply {
        putExtra("momentId", momentId)
    })
}

/**
 * Login is started before anything is finished. Only an Activity context is finished, together
 * with the activities below it in its task that share its affinity.
 */
fun redirectContextToLogin(context: Context) {
    context.startActivity(Intent(context, LoginActivity::class.java))
    (context as? Activity)?.finishAffinity()
}

fun redirectFragmentToLogin(fragment: Fragment) {
    fragment.startActivity(Intent(fragment.activity, LoginActivity::class.java))
    fragment.activity?.finishAffinity()
}

fun startMediaPicker(fragment: Fragment, crop: CropOptions? = null, maxCount: Int = 1, selectedMode: Int = 1, supportFullImage: Boolean = false) {
    // Request code 100 means the caller's onActivityResult must match 100 and read the picks with
    // getSelectedPhotos.
    fragment.startActivityForResult(Intent(fragment.context, MediaActivity::class.java).apply {
        putExtra("crop", crop)
        // A maxCount below 1 becomes 1, e.g. 0 or -3 give 1.
        putExtra("maxCount", if (maxCount < 1) 1 else maxCount)
        putExtra("selectedMode", selectedMode)
        putExtra("support_full_image", supportFullImage)
    }, 100)
}

fun openSettings(fragment: Fragment, type: Int) {
    fragment.startActivity(Intent(fragment.activity, SettingActivity::class.java).apply {
        putExtra("type", type)
    })
}

fun openUserCenterWithType(fragment: Fragment, userId: Long, type: Int) {
    // User 10000, the system account, and the customer-service account never open the user center.
    if (userId == 10000L || isServiceUser(userId)) return
    fragment.startActivity(Intent(fragment.activity, UserCenterActivity::class.java).apply {
        putExtra("userId", userId)
        putExtra("type", type)
    })
}

fun openUserCenter(context: Context, userId: Long) {
    context.startActivity(Intent(context, UserCenterActivity::class.java).apply {
        putExtra("userId", userId)
        putExtra("type", 0)
    })
}

fun openWebPage(fragment: Fragment, url: String?) {
    if (url != null) {
        val page = ApiClient.parse(url)
        // page.url is read only after the token has been put.
        page.put("token", SignedParams.buildSignedParams())
        fragment.startActivity(Intent(fragment.activity, WebActivity::class.java).apply {
            putExtra("url", page.url)
        })
    }
}

fun showUrlDialog(fragment: Fragment, url: String?) {
    if (url != null) {
        val page = ApiClient.parse(url)
        page.put("token", SignedParams.buildSignedParams())
        val pageUrl = page.url
        val dialog = WebViewDialog()
        // The dialog height ratio is read from the page's "pagepercent" query parameter
        val pagePercent = Uri.parse(pageUrl).getQueryParameter("pagepercent")?.toFloatOrNull() ?: 0f
        // pagePercent is 0f when the parameter is absent or not a number; pagepercent=0.6 gives
        // 0.6f.
        dialog.arguments = Bundle().apply {
            putString("url", pageUrl)
            putFloat("pagepercent", pagePercent)
        }
        dialog.showDialog(fragment.childFragmentManager, allowStateLoss = false)
    }
}

fun getSelectedPhotos(intent: Intent?): ArrayList<ImageItem>? {
    return intent?.getParcelableArrayListExtra<ImageItem>("selectPhotoList")
}

fun getFirstSelectedPhoto(intent: Intent?): ImageItem? {
    // first() throws NoSuchElementException on a present but empty list, while a missing extra
    // gives null.
    return intent?.getParcelableArrayListExtra<ImageItem>("selectPhotoList")?.first()
}

fun getUserId(intent: Intent?, defaultValue: Long): Long {
    if (intent == null) return defaultValue
    val extras = intent.extras
    return if (extras != null) {
        // A Long is returned as is. Other values are parsed from their text, e.g. Int 42 or "42"
        // give 42L. Unparsable ones fall to getLongExtra, which gives defaultValue for a non-Long
        // extra.
        when (val value = extras.get("userId")) {
            null -> defaultValue
            is Long -> value
            else -> {
                val longOrNull = value.toString().toLongOrNull()
                longOrNull ?: intent.getLongExtra("userId", defaultValue)
            }
        }
    } else {
        defaultValue
    }
}

fun getIntExtraOrDefault(defaultValue: Int, key: String?, intent: Intent?): Int {
    if (intent == null) return defaultValue
    val extras = intent.extras
    return if (extras != null) {
        // This uses the same scheme for Int. A Long 7L becomes 7 through its text, while
        // 3000000000L fails to parse and ends in getIntExtra, giving defaultValue.
        when (val value = extras.get(key)) {
            null -> {
                defaultValue
            }

            is Int -> {
                value
            }

            else -> {
                val intOrNull = value.toString().toIntOrNull()
                intOrNull ?: intent.getIntExtra(key, defaultValue)
            }
        }
    } else {
        defaultValue
    }
}
