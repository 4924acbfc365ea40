package com.js.ll

import album.model.ImageItem
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import app.core.SessionCache
import app.net.ServerSetting
import com.js.chat.entity.UserSession
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File
import java.time.Duration

/** Runs the main looper, 20 ms of its clock at a time, until [done] holds or about ten seconds have passed. */
fun waitFor(done: () -> Boolean) {
    for (i in 0 until 250) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        Thread.sleep(20)
    }
}

/**
 * Presses [view] as a finger does: a down and an up at its drawn centre, sent through its window's root, so that a view
 * drawn over it takes the touch instead; the main looper runs after each, which lets the click go through.
 */
fun touch(view: View) {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    val down = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
        event.source = InputDevice.SOURCE_TOUCHSCREEN
        view.rootView.dispatchTouchEvent(event)
        event.recycle()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** The photo picker that [screen] last started hands back one new photo, saved as [name] in the cache. */
fun handBackAPhoto(screen: Activity, name: String) {
    val photo = File(screen.cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
    shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK,
        Intent().putParcelableArrayListExtra("selectPhotoList", arrayListOf(ImageItem(photo.path))))
}

/** Points the app at this server and signs the seed user [name] in (id, a fresh token and the session's id); returns the id. */
fun StubServer.signIn(name: String): Long {
    System.setProperty(ServerSetting.PROPERTY, baseUrl)
    val id = state.accounts.getValue("seed:$name")
    SessionCache.userId = id
    SessionCache.token = state.login(id)
    UserSession.id = id
    return id
}
