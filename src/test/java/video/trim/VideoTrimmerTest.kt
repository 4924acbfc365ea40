package video.trim

import android.content.Intent
import android.media.MediaPlayer
import android.view.ViewGroup
import com.example.album.activity.VideoTrimmerActivity
import com.example.album.view.VideoTrimmerView
import org.junit.Assert.assertEquals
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
import org.robolectric.annotation.Config
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoTrimmerTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /** A ten-second MP4 with one one-second sample a second ("s0".."s9"). */
    private fun source(syncSamples: LongArray?): File {
        val text = TextTrackImpl()
        for (i in 0 until 10) text.subs.add(TextTrackImpl.Line(i * 1000L, (i + 1) * 1000L, "s$i"))
        val track: Track = if (syncSamples == null) text else object : WrappingTrack(text) {
            override fun getSyncSamples() = syncSamples
        }
        val file = tmp.newFile("in.mp4")
        FileOutputStream(file).use { DefaultMp4Builder().build(Movie(listOf(track))).writeContainer(it.channel) }
        return file
    }

    /** Trims 2 s to 5 s of the source and returns the output's only track. */
    private fun trim(source: File): Track {
        val folder = tmp.newFolder("out")
        VideoTrimmer.trimVideo(source, folder.path, 2000L, 5000L, null)
        val output = folder.walk().single { it.isFile }
        return MovieCreator.build(output.path).tracks.single()
    }

    @Test
    fun theTrimButtonCutsTheChosenStretchIntoTheCache() {
        val source = source(null)
        val intent = Intent().putExtra("video-file-path", source.path)
        val activity = Robolectric.buildActivity(VideoTrimmerActivity::class.java, intent).setup().get()
        val view = activity.trimmerView
        // As after the player prepared the ten-second video and the user chose 2 s to 5 s.
        view.player = MediaPlayer()
        view.sourceFile = view.videoUri
        view.startTime = 2000L
        view.endTime = 5000L

        // The trim button: the second of the bottom row.
        ((view.getChildAt(0) as ViewGroup).getChildAt(3) as ViewGroup).getChildAt(1).performClick()

        val output = File(VideoTrimmerView.getOutputPath(view), "video-cache-delete")
        // The trim runs on a worker thread: wait until its file can be read.
        val deadline = System.currentTimeMillis() + 10000
        var track: Track? = null
        while (track == null && System.currentTimeMillis() < deadline) {
            track = runCatching { MovieCreator.build(output.path).tracks.single() }.getOrNull()
            if (track == null) Thread.sleep(50)
        }
        track!!
        assertEquals(3, track.samples.size)
        assertEquals(3000L, track.sampleDurations.sum() * 1000 / track.trackMetaData.timescale)
    }

    @Test
    fun widensTheClipToTheSyncSamplesAroundIt() {
        // Sync samples 1, 4 and 7 start at 0 s, 3 s and 6 s: 2 s snaps back to 0 s, 5 s on to 6 s.
        val track = trim(source(longArrayOf(1, 4, 7)))
        assertEquals(6, track.samples.size)
        assertEquals(longArrayOf(1, 4).toList(), track.syncSamples.toList())
    }
}
