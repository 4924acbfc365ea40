/*
 * Robolectric tests for MediaActivity, opened directly with the extras for one photo. They cover
 * four paths: picking a listed picture, keeping that pick across a recreation, taking a camera
 * shot through the EXTRA_OUTPUT uri, and cropping through uCrop. openThePicker grants the
 * permissions before launch, keeps the ActivityController in screen so a test can recreate the
 * activity, and waits for the grid. confirm presses the toolbar's confirm item and turns the
 * result's ImageItem list into paths.
 */
package com.example.album.activity

import album.model.CropOptions
import album.model.ImageItem
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.js.ll.R
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/** The media picker: it lists the images MediaStore holds and returns the one picked, a camera shot, or a cropped photo. */
@RunWith(RobolectricTestRunner::class)
class MediaActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new test instance for every test, so each test scans into a store installed
     * for it alone.
     */
    private val store = DeviceMediaStore.install()
    /**
     * Set by openThePicker, so that the rotation test can recreate the same activity.
     */
    private var screen: ActivityController<MediaActivity>? = null

    /** Two pictures of the camera folder, b.jpg the newer, each [width] by [height]. */
    private fun cameraFolderHoldsTwoPictures(width: Int = 10, height: Int = 10): List<File> =
        listOf("b.jpg", "a.jpg").mapIndexed { i, name ->
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/$name")
            // A fresh Robolectric storage may lack DCIM/Camera; mkdirs just returns false when the
            // folder is already there.
            file.parentFile!!.mkdirs()
            file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            // DATE_MODIFIED is 100 for b.jpg and 99 for a.jpg, so b.jpg is the newer. The stored
            // width and height match the encoded bitmap, which the crop test relies on with 12 by
            // 6.
            store.scan(file, "image/jpeg", MediaStore.MediaColumns.DATE_MODIFIED to 100 - i, MediaStore.MediaColumns.WIDTH to width,
                MediaStore.MediaColumns.HEIGHT to height)
            // Returned in the order b.jpg, a.jpg, so callers can destructure the list as (newer,
            // older).
            file
        }

    /** Opens the picker as startMediaPicker does for one photo, storage allowed, and waits for its grid. */
    private fun openThePicker(count: Int, crop: CropOptions? = null): Pair<MediaActivity, RecyclerView> {
        // Both permissions are granted before launch, so the picker never has to ask, unlike the
        // legacy pickers. CAMERA is needed for the camera test.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // The crop extra is null unless a test passes CropOptions, and only the crop test does.
        val intent = Intent().putExtra("maxCount", 1).putExtra("selectedMode", 1).putExtra("support_full_image", false).putExtra("crop", crop)
        // Keeping the controller, not just the activity, is what lets the rotation test call
        // recreate().
        val picker = Robolectric.buildActivity(MediaActivity::class.java, intent).setup().also { screen = it }.get()
        val list = picker.findViewById<RecyclerView>(R.id.photo_recycler_view)
        // Polls for about five seconds: idle the main looper, stop once the grid has count rows,
        // otherwise sleep 20 ms so that background loading can post its result.
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.adapter != null && list.childCount == count) break
            Thread.sleep(20)
        }
        // A timeout ends the loop without failing, so this assertion is what fails when the grid
        // never fills.
        assertEquals(count, list.adapter!!.itemCount)
        return picker to list
    }

    private fun confirm(picker: MediaActivity): List<String> {
        // Invokes the menu item through the toolbar's own menu, because the picker's items live on
        // that toolbar.
        picker.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_id_confirm, 0)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // Returns only the paths, so the tests compare them with File.path values.
        return shadowOf(picker).resultIntent.getParcelableArrayListExtra<ImageItem>("selectPhotoList")!!.map { it.path }
    }

    @Test
    fun theStoredImagesAreListedAndThePickedOneReturns() {
        val (_, a) = cameraFolderHoldsTwoPictures()
        val (picker, list) = openThePicker(2)
        // Row 1 is a.jpg, the older picture, and checking iv_select selects it without returning
        // yet.
        list.getChildAt(1).findViewById<View>(R.id.iv_select).performClick()
        assertEquals(listOf(a.path), confirm(picker))
    }

    @Test
    fun aPhotoPickedBeforeARotationReturnsOnce() {
        val (_, a) = cameraFolderHoldsTwoPictures()
        val (_, list) = openThePicker(2)
        list.getChildAt(1).findViewById<View>(R.id.iv_select).performClick()
        // recreate() destroys the activity and builds a new one from its saved state. The pick
        // made before has to come back exactly once, and the single-element list asserted below
        // rules out a duplicate.
        val turned = screen!!.recreate().get()
        // Lets the new instance reload its grid and restore the pick before confirming.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(a.path), confirm(turned))
    }

    @Test
    fun aCameraShotIsSelectedAndReturns() {
        // With no files scanned, the wait ends as soon as the adapter is set with zero rows.
        val (picker, _) = openThePicker(0)
        picker.findViewById<View>(R.id.iv_camera).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the camera app: it takes the picture into the media store item it was handed
        val capture = shadowOf(picker).nextStartedActivityForResult
        // The picker has to have started a capture for a result, and the test now plays the camera
        // app's part.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // An 8 by 6 JPEG is written through the content resolver into the uri the picker handed
        // out, as a camera app would write it.
        app.contentResolver.openOutputStream(output)!!.use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The data intent is null, so the picker has to find the shot through the uri it created,
        // not through the returned intent.
        shadowOf(picker).receiveResult(capture.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails unless the shot is the one and only path selected.
        val photo = confirm(picker).single()
        // The shot has to be stored directly in the public Pictures directory, not in a subfolder.
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path, File(photo).parent)
        // A width of 8 shows that the file holds the bitmap written above.
        assertEquals(8, BitmapFactory.decodeFile(photo).width)
    }

    @Test
    fun aPhotoPickedForCroppingReturnsItsSquareCut() {
        // Both pictures are 12 by 6, wider than tall, so a square cut must drop width.
        cameraFolderHoldsTwoPictures(12, 6)
        val (picker, list) = openThePicker(2, CropOptions().apply { maxWidth = 50; maxHeight = 50 })
        // With crop options set, tapping the row itself, not iv_select, starts the crop screen on
        // row 0, b.jpg.
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(picker).nextStartedActivityForResult
        // Runs the real UCropActivity on the intent the picker built.
        val crop = Robolectric.buildActivity(UCropActivity::class.java, started.intent).setup().get()
        // Pressing the crop screen's android.R.id.button1 button makes it finish with a result
        // code and intent.
        crop.findViewById<Button>(android.R.id.button1).performClick()
        // Robolectric does not route results between activities, so uCrop's result is delivered to
        // the picker by hand.
        shadowOf(picker).receiveResult(started.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        // Idling lets the picker finish with the cropped photo.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val cut = BitmapFactory.decodeFile(shadowOf(picker).resultIntent.getParcelableArrayListExtra<ImageItem>("selectPhotoList")!!.single().path)
        // A square cut of a 12 by 6 picture has the shorter side, 6, which also fits within the 50
        // by 50 maximum.
        assertEquals(listOf(6, 6), listOf(cut.width, cut.height))
    }
}
