package com.js.ll

import album.model.ImageItem
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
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
