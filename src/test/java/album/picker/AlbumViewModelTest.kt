/*
 * Tests the album view model's selection: a photo chosen before a reload stays marked on the new
 * ImageItem objects for the same file, and toggling one item twice takes it out again.
 */
package album.picker

import album.model.Album
import album.model.ImageItem
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlbumViewModelTest {
    /**
     * Builds album id with the name "a" plus the id, the folder "/dcim/" plus the id, and one
     * ImageItem per path, in order.
     */
    private fun album(id: Long, vararg paths: String) = Album(id, "a$id", "/dcim/$id").apply {
        paths.forEach { images.add(ImageItem(it)) }
    }

    @Test
    fun aReloadShowsTheChosenAlbumWithTheEarlierSelectionMarked() {
        val model = AlbumViewModel(RuntimeEnvironment.getApplication())
        model.toggleSelection(ImageItem("/dcim/2/b.jpg"))
        model.selectedBucketId = 2L

        // The reload brings new objects for the same files.
        model.applyAlbums(listOf(album(1L, "/dcim/1/a.jpg"), album(2L, "/dcim/2/a.jpg", "/dcim/2/b.jpg")))
        // The new current album is delivered through the main looper, so it is run before
        // currentAlbum is read.
        ShadowLooper.idleMainLooper()

        val shown = model.currentAlbum.value!!
        assertEquals(2L, shown.id)
        // b.jpg is the second image of album 2, so only the second flag is set.
        assertEquals(listOf(false, true), shown.images.map { it.selected })
        assertEquals(2, model.albums.size)
    }

    @Test
    fun selectingTwiceTakesTheItemOutAgain() {
        val model = AlbumViewModel(RuntimeEnvironment.getApplication())
        val item = ImageItem("/dcim/1/a.jpg")
        // Each toggle flips the item's own selected flag and adds it to or removes it from
        // selectedPhotos.
        model.toggleSelection(item)
        assertTrue(item.selected)
        assertEquals(1, model.selectedPhotos.value!!.size)
        model.toggleSelection(item)
        assertFalse(item.selected)
        assertTrue(model.selectedPhotos.value!!.isEmpty())
    }
}
