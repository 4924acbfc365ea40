/*
 * Robolectric tests that fill DeviceMediaStore with files in the public DCIM/Camera folder, then
 * open each legacy picker from an intent that FunctionDispatcher builds out of nothing but a class
 * name. cameraFolderHolds writes and scans the files. open then grants the storage permission the
 * picker asks for and answers its request, and polls until the grid shows the expected number of
 * rows. Each test then taps or checks one row and reads the paths from the picker's result intent.
 */
package com.example.album.activity

import album.model.ImageItem
import album.model.VideoItem
import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.launcher.FunctionDispatcher
import com.js.ll.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The legacy photo and video pickers, opened by class name as the server's routing does: each lists MediaStore's items and returns the picked one. */
@RunWith(RobolectricTestRunner::class)
class LegacyPickersTest {
    /**
     * The application context, used both to build the routed intent and to grant permissions
     * through its shadow.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new test instance for every test, so each test scans into a store installed
     * for it alone.
     */
    private val store = DeviceMediaStore.install()

    /** Files [names] in the camera folder, made by [write] and scanned into the store newest first. */
    private fun cameraFolderHolds(mimeType: String, vararg names: String, write: (File) -> Unit): List<File> = names.mapIndexed { i, name ->
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/$name")
        // A fresh Robolectric storage may lack DCIM/Camera; mkdirs just returns false when the
        // folder is already there.
        file.parentFile!!.mkdirs()
        write(file)
        // Dates fall with the index: names[0] gets DATE_MODIFIED 100 and DATE_TAKEN 100000,
        // names[1] gets 99 and 99999. So the first name given is the newest, and a list sorted
        // newest first puts it at row 0.
        store.scan(file, mimeType, MediaStore.MediaColumns.DATE_MODIFIED to 100 - i, MediaStore.MediaColumns.DATE_TAKEN to 100_000L - i,
            MediaStore.MediaColumns.DURATION to 5000, MediaStore.MediaColumns.WIDTH to 8, MediaStore.MediaColumns.HEIGHT to 8)
        // The files come back in the order the names were given, so file[i] is the file named
        // names[i].
        file
    }

    /** Opens [className] as a server route names it, allows storage when it asks, and waits for its grid of [count] items. */
    private fun <T : AppCompatActivity> open(className: String, count: Int): Pair<T, RecyclerView> {
        // Only "class" goes into the JSON, as a server route gives it, so no picker extras are
        // set; the !! fails the test if the dispatcher returns no intent.
        val intent = FunctionDispatcher.createIntent(app, JSONObject().put("class", className))!!
        // Class.forName returns Class<*>; the caller's T must be the class that className names,
        // or the cast fails later.
        @Suppress("UNCHECKED_CAST")
        val picker = Robolectric.buildActivity(Class.forName(className) as Class<T>, intent).setup().get()
        // setup() ran onCreate and onResume, and the test expects the picker to have asked for
        // permission in that time.
        val asked = shadowOf(picker).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), asked.requestedPermissions.toList())
        // The grant goes into the shadow application first, so that any later permission check
        // passes, and then the callback is delivered by hand, because Robolectric shows no system
        // dialog.
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        picker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val list = picker.findViewById<RecyclerView>(R.id.photo_recycler_view)
        // Up to 250 rounds of idling and a 20 ms sleep, about five seconds. The sleep gives work
        // that runs off the main looper time to post its result.
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            // The adapter check comes first, because before the adapter is set, childCount counts
            // no rows.
            if (list.adapter != null && list.childCount == count) break
            Thread.sleep(20)
        }
        // A timeout ends the loop without failing, so this assertion is what fails when the grid
        // never fills.
        assertEquals(count, list.adapter!!.itemCount)
        return picker to list
    }

    @Test
    fun thePhotoListReturnsTheTappedPhoto() {
        val photos = cameraFolderHolds("image/jpeg", "b.jpg", "a.jpg") { file ->
            file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // 64 zero bytes with a video MIME type: the photo list must leave it out and show two
        // rows, not three.
        cameraFolderHolds("video/mp4", "c.mp4") { it.writeBytes(ByteArray(64)) }
        // a route gives no extras: one pick, in the default mode 2, which lists the photos only
        val (picker, list) = open<PhotoListActivity>(PhotoListActivity::class.java.name, 2)

        // Row 1 is a.jpg, the older photo, which is photos[1].
        list.getChildAt(1).performClick()
        // Idling runs the click's work on the main looper before the result is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val picked = shadowOf(picker).resultIntent.getParcelableArrayListExtra<ImageItem>("selectPhotoList")!!
        assertEquals(listOf(photos[1].path), picked.map { it.path })
    }

    @Test
    fun theVideoListReturnsTheCheckedVideo() {
        // b.mp4 is scanned as the newer video, so it takes row 0.
        val videos = cameraFolderHolds("video/mp4", "b.mp4", "a.mp4") { it.writeBytes(ByteArray(64)) }
        val (picker, list) = open<VideoListActivity>(VideoListActivity::class.java.name, 2)

        // Tapping the row's iv_select checks it; unlike the photo list, this does not return at
        // once.
        list.getChildAt(0).findViewById<View>(R.id.iv_select).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The confirm menu item sends back whatever is checked.
        shadowOf(picker).clickMenuItem(R.id.menu_id_confirm)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val picked = shadowOf(picker).resultIntent.getParcelableArrayListExtra<VideoItem>("selectVideoList")!!
        // Row 0, checked above, is videos[0], b.mp4.
        assertEquals(listOf(videos[0].path), picked.map { it.path })
    }
}
