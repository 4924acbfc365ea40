package video.trim

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import com.example.album.activity.VideoTrimmerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.mp4parser.muxer.Movie
import org.mp4parser.muxer.Track
import org.mp4parser.muxer.WrappingTrack
import org.mp4parser.muxer.builder.DefaultMp4Builder
import org.mp4parser.muxer.container.mp4.MovieCreator
import org.mp4parser.muxer.tracks.TextTrackImpl
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoTrimmerTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /** An MP4 of [samples] samples of [sampleMs] each ("s0", "s1", ...): by default ten one-second samples. */
    private fun source(syncSamples: LongArray?, samples: Int = 10, sampleMs: Long = 1000L): File {
        val text = TextTrackImpl()
        for (i in 0 until samples) text.subs.add(TextTrackImpl.Line(i * sampleMs, (i + 1) * sampleMs, "s$i"))
        val track: Track = if (syncSamples == null) text else object : WrappingTrack(text) {
            override fun getSyncSamples() = syncSamples
        }
        val file = tmp.newFile("in.mp4")
        FileOutputStream(file).use { DefaultMp4Builder().build(Movie(listOf(track))).writeContainer(it.channel) }
        return file
    }

    /** Trims [startMs] to [endMs] (by default 2 s to 5 s) of the source and returns the output's only track. */
    private fun trim(source: File, startMs: Long = 2000L, endMs: Long = 5000L): Track {
        val folder = tmp.newFolder("out")
        VideoTrimmer.trimVideo(source, folder.path, startMs, endMs, null)
        val output = folder.walk().single { it.isFile }
        return MovieCreator.build(output.path).tracks.single()
    }

    @Test
    fun theTrimButtonReturnsTheChosenStretch() {
        val source = source(null, 12)
        val intent = Intent().putExtra("video-file-path", source.path)
        val activity = Robolectric.buildActivity(VideoTrimmerActivity::class.java, intent).setup().get()
        // The device's decoder: a 16x9 video with a frame at every millisecond.
        val frame = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888)
        for (ms in 0L until 12000L) ShadowMediaMetadataRetriever.addFrame(activity, Uri.fromFile(source), ms * 1000, frame)
        ShadowMediaMetadataRetriever.addMetadata(source.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "16")
        ShadowMediaMetadataRetriever.addMetadata(source.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "9")
        val view = activity.trimmerView
        // As after the player prepared the twelve-second video and the user chose 3 s to 9 s.
        view.player = MediaPlayer()
        view.sourceFile = view.videoUri
        view.startTime = 3000L
        view.endTime = 9000L

        // The trim button: the second of the bottom row.
        ((view.getChildAt(0) as ViewGroup).getChildAt(3) as ViewGroup).getChildAt(1).performClick()
        // The trim and the transcode run on worker threads.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing) break
            Thread.sleep(20)
        }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        val track = MovieCreator.build(result.getStringExtra("video-file-path")).tracks.single()
        assertEquals(6000L, track.sampleDurations.sum() * 1000 / track.trackMetaData.timescale)
        assertEquals(16, BitmapFactory.decodeFile(result.getStringExtra("thumbnail-path")).width)
        // the clip and its cover are named by the time of the trim
        val names = listOf("video-file-path", "thumbnail-path").map { File(result.getStringExtra(it)!!).name }
        assertTrue(names.toString(), names[0].matches(Regex("\\d{8}_\\d{6}\\.mp4")) && names[1].matches(Regex("\\d{8}_\\d{6}\\.jpg")))
    }

    @Test
    fun widensTheClipToTheSyncSamplesAroundIt() {
        // Sync samples 1, 4 and 7 start at 0 s, 3 s and 6 s: 2 s snaps back to 0 s, 5 s on to 6 s.
        val track = trim(source(longArrayOf(1, 4, 7)))
        assertEquals(6, track.samples.size)
        assertEquals(longArrayOf(1, 4).toList(), track.syncSamples.toList())
    }

    @Test
    fun cutsAtTheChosenHalfSeconds() {
        // Twelve half-second samples; 1.5 s to 3 s is three of them.
        val track = trim(source(null, 12, 500L), 1500L, 3000L)
        assertEquals(1500L, track.sampleDurations.sum() * 1000 / track.trackMetaData.timescale)
    }
}
