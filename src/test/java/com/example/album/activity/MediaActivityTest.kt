package com.example.album.activity

import album.model.ImageItem
import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.js.ll.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The media picker: it lists the images MediaStore holds, and returns the one picked. */
@RunWith(RobolectricTestRunner::class)
class MediaActivityTest {
    /** The device's MediaStore, holding two pictures of the camera folder. */
    class PhotoStore : ContentProvider() {
        private val rows = listOf(1L to "/sdcard/DCIM/Camera/b.jpg", 2L to "/sdcard/DCIM/Camera/a.jpg").map { (id, path) ->
            mapOf("_id" to id, "_data" to path, "bucket_id" to 7L, "bucket_display_name" to "Camera", "date_modified" to 100 - id,
                "mime_type" to "image/jpeg", "media_type" to MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, "size" to 1000L, "width" to 10, "height" to 10)
        }
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply { if (uri.pathSegments.last() == "file") rows.forEach { row -> addRow(projection!!.map { row[it] }) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun theStoredImagesAreListedAndThePickedOneReturns() {
        Robolectric.setupContentProvider(PhotoStore::class.java, MediaStore.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // as startMediaPicker asks for one photo
        val intent = Intent().putExtra("maxCount", 1).putExtra("selectedMode", 1).putExtra("support_full_image", false)
        val picker = Robolectric.buildActivity(MediaActivity::class.java, intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.photo_recycler_view)
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.childCount == 2) break
            Thread.sleep(20)
        }
        assertEquals(2, list.adapter!!.itemCount)

        list.getChildAt(1).findViewById<android.view.View>(R.id.iv_select).performClick()
        picker.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_id_confirm, 0)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val picked = shadowOf(picker).resultIntent.getParcelableArrayListExtra<ImageItem>("selectPhotoList")!!
        assertEquals(listOf("/sdcard/DCIM/Camera/a.jpg"), picked.map { it.path })
    }
}
