/*
 * Trims an MP4 file between two times by clipping every track to sample ranges that start and end
 * on sync samples, then writes the result into a cache folder. When a host is given, it then grabs
 * a frame near the start of the clip as a JPEG thumbnail and starts a Qiniu transcode of the
 * trimmed file to a new path at the source's dimensions. Errors from that transcode setup are
 * passed to the activity's UI thread; failures while trimming propagate as IOException or
 * RuntimeException.
 */
package video.trim;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import app.album.list.TranscodeSaveListener;

import com.example.album.activity.VideoTrimmerActivity;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.mp4parser.Box;
import org.mp4parser.Container;
import org.mp4parser.IsoFile;
import org.mp4parser.boxes.iso14496.part12.MovieHeaderBox;
import org.mp4parser.boxes.iso14496.part12.SchemeTypeBox;
import org.mp4parser.boxes.iso14496.part12.TrackBox;
import org.mp4parser.muxer.CencMp4TrackImplImpl;
import org.mp4parser.muxer.FileRandomAccessSourceImpl;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Mp4TrackImpl;
import org.mp4parser.muxer.RandomAccessSource;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.tracks.AppendTrack;
import org.mp4parser.muxer.tracks.ClippedTrack;
import org.mp4parser.tools.Path;

import tasks.DispatchRunnable;

public final class VideoTrimmer {

    // Snaps a time (in seconds) to the sync sample at or before it, or to the first one after it when higher is set.
    public static double findSyncTime(Track track, double time, boolean higher) {
        // Slot k receives the start time of the k-th sync sample, since binarySearch returns the
        // sync sample's position in the sorted array.
        double[] times = new double[track.getSyncSamples().length];
        long sampleNumber = 0L;
        double timeOfThisSample = 0.0;
        int index = 0;
        for (int i = 0; i < track.getSampleDurations().length; i++) {
            long delta = track.getSampleDurations()[i];
            // Sync sample numbers are 1-based, hence sampleNumber + 1.
            if (Arrays.binarySearch(track.getSyncSamples(), sampleNumber + 1) >= 0) {
                times[Arrays.binarySearch(track.getSyncSamples(), sampleNumber + 1)] = timeOfThisSample;
            }
            sampleNumber++;
            // Durations are in timescale units. For example, 1001 at a 30000 timescale adds about
            // 0.0334 s.
            timeOfThisSample += delta / ((double) track.getTrackMetaData().getTimescale());
        }
        double timeOfLastSample = 0.0;
        // With sync times [0, 2, 4] and time 3, the loop stops at 4; it returns 2 when higher is
        // false and 4 when higher is true.
        while (index < times.length) {
            double timeOfSyncSample = times[index];
            if (timeOfSyncSample > time) {
                if (higher) {
                    return timeOfSyncSample;
                }
                return timeOfLastSample;
            }
            index++;
            timeOfLastSample = timeOfSyncSample;
        }
        // Reached when time lies at or beyond the last sync sample, which is then returned.
        return times[times.length - 1];
    }

    public static void trimVideo(File file, String folderPath, long startMs, long endMs, TrimHost trimHost) throws IOException {
        String format = new SimpleDateFormat("'trimmed_'yyyyMMdd_HHmmss'.mp4'", Locale.US).format(new Date());
        // The output goes to a "video-cache-delete" subfolder of folderPath, with a name made from
        // the current time.
        File trimmedFile = new File(folderPath + "/video-cache-delete", "" + format + "");
        trimmedFile.getParentFile().mkdirs();
        // A single random-access source is shared by all the tracks built below.
        RandomAccessSource dataSource = new FileRandomAccessSourceImpl(new RandomAccessFile(file, "r"));
        IsoFile isoFile = new IsoFile(file.getAbsolutePath());
        Movie movie = new Movie();
        for (TrackBox trackBox : isoFile.getMovieBox().getBoxes(TrackBox.class)) {
            // This path reaches the scheme type box that is present only on encrypted sample
            // entries.
            SchemeTypeBox schemeBox = Path.getPath(trackBox, "mdia[0]/minf[0]/stbl[0]/stsd[0]/enc.[0]/sinf[0]/schm[0]");
            String name = file.getName();
            long trackId = trackBox.getTrackHeaderBox().getTrackId();
            if (schemeBox != null) {
                // Tracks using the cenc or cbc1 scheme get the CENC track implementation; all
                // others use the plain one.
                boolean encrypted = schemeBox.getSchemeType().equals("cenc");
                if (!encrypted) {
                    encrypted = schemeBox.getSchemeType().equals("cbc1");
                }
                if (encrypted) {
                    movie.addTrack(new CencMp4TrackImplImpl(trackId, isoFile, dataSource, name + "[" + trackId + "]"));
                    continue;
                }
            }
            movie.addTrack(new Mp4TrackImpl(trackId, isoFile, dataSource, name + "[" + trackId + "]"));
        }
        MovieHeaderBox movieInfoBox = null;
        Iterator<Box> it = isoFile.getMovieBox().getBoxes().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Box next = it.next();
            if (next instanceof MovieHeaderBox) {
                movieInfoBox = (MovieHeaderBox) next;
                break;
            }
        }
        // The original movie's transformation matrix is carried over so the orientation is kept.
        movie.setMatrix(movieInfoBox.getMatrix());
        List list = movie.getTracks();
        // The track list is emptied so that only the clipped versions get added back.
        movie.setTracks(new LinkedList());
        // Milliseconds become seconds; for example, 1500 ms gives 1.5.
        double startTime = (double) startMs / 1000L;
        double endTime = (double) endMs / 1000L;
        boolean timeCorrected = false;
        // The first track with sync samples snaps start down and end up to keyframes; a second
        // such track throws.
        for (Track track : (List<Track>) list) {
            if (track.getSyncSamples() != null && track.getSyncSamples().length > 0) {
                if (!timeCorrected) {
                    startTime = findSyncTime(track, startTime, false);
                    endTime = findSyncTime(track, endTime, true);
                    timeCorrected = true;
                } else {
                    throw new RuntimeException("The startTime has already been corrected by another track with SyncSample. Not Supported.");
                }
            }
        }
        for (Track track : (List<Track>) list) {
            long currentSample = 0;
            int i = 0;
            double currentTime = 0.0;
            double lastTime = -1.0;
            long endSample = -1;
            long startSample = -1;
            while (i < track.getSampleDurations().length) {
                long delta = track.getSampleDurations()[i];
                // startSample and endSample end up as the last samples whose start time is at or
                // before startTime and endTime. For example, with 0.5 s samples and startTime 1.2,
                // startSample is 2, which starts at 1.0.
                if (currentTime > lastTime && currentTime <= startTime) {
                    startSample = currentSample;
                }
                if (currentTime > lastTime && currentTime <= endTime) {
                    endSample = currentSample;
                }
                double nextTime = ((double) delta) / ((double) track.getTrackMetaData().getTimescale()) + currentTime;
                currentSample++;
                i++;
                lastTime = currentTime;
                currentTime = nextTime;
            }
            movie.addTrack(new AppendTrack(new ClippedTrack(track, startSample, endSample)));
        }
        trimmedFile.getParentFile().mkdirs();
        if (!trimmedFile.exists()) {
            trimmedFile.createNewFile();
        }
        // The built container is written through the file channel into the timestamped file.
        Container output = new DefaultMp4Builder().build(movie);
        FileOutputStream fileOutputStream = new FileOutputStream(trimmedFile);
        FileChannel channel = fileOutputStream.getChannel();
        output.writeContainer(channel);
        channel.close();
        fileOutputStream.close();
        if (trimHost != null) {
            String trimmedPath = trimmedFile.getAbsolutePath();
            // The host must be a VideoTrimmerActivity, because the cast is unconditional.
            VideoTrimmerActivity activity = (VideoTrimmerActivity) trimHost;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            // Frames are read from the original file, so probe times are offset by startMs.
            retriever.setDataSource(activity, Uri.fromFile(file));
            long clipLength = endMs - startMs;
            Bitmap thumbnail = null;
            long offset = 1L;
            // Probe a frame every 500 ms of the clip until one can be decoded
            while (offset < clipLength) {
                offset += 500L;
                // getFrameAtTime takes microseconds, and option 2 is OPTION_CLOSEST_SYNC. For
                // example, startMs 2000 and offset 501 probe 2,501,000 µs.
                thumbnail = retriever.getFrameAtTime((startMs + offset) * 1000L, 2);
                if (thumbnail != null) {
                    break;
                }
            }
            // If no frame is found within the clip, the method returns without writing a thumbnail
            // or transcoding.
            if (thumbnail == null) {
                retriever.release();
                return;
            }
            String thumbnailName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
                    .format(new Date()) + ".jpg";
            StringBuilder pathBuilder = new StringBuilder();
            // Falls back to internal cache storage when external storage is unavailable.
            File thumbnailCacheDir = activity.getExternalCacheDir();
            if (thumbnailCacheDir == null) {
                thumbnailCacheDir = activity.getCacheDir();
            }
            pathBuilder.append(thumbnailCacheDir);
            pathBuilder.append("/video-cache-delete/");
            pathBuilder.append(thumbnailName);
            File thumbnailFile = new File(pathBuilder.toString());
            try {
                BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(thumbnailFile));
                // The bitmap is written as a JPEG at quality 100; a write failure is only logged,
                // and the steps that follow still run.
                thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (!thumbnail.isRecycled()) {
                thumbnail.recycle();
            }
            retriever.release();
            // The extension is the text after the last dot of the trimmed path; for
            // "trimmed_x.mp4" it is "mp4".
            String[] split = trimmedPath.split("\\.");
            String extension = "";
            if (split.length > 0) {
                extension = split[split.length - 1];
            }
            // The transcode output gets its own timestamped name in the same cache subfolder.
            String format2 = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            StringBuilder sb = new StringBuilder();
            File externalCacheDir = activity.getExternalCacheDir();
            if (externalCacheDir == null) {
                externalCacheDir = activity.getCacheDir();
            }
            sb.append(externalCacheDir);
            sb.append("/video-cache-delete/");
            sb.append(format2);
            sb.append(".");
            sb.append(extension);
            String outputPath = sb.toString();
            Log.d("robin", "拿到视频路径：=" + trimmedPath + "    " + outputPath);
            String sourcePath = file.getAbsolutePath();
            String thumbnailPath = thumbnailFile.getAbsolutePath();
            try {
                if (TextUtils.isEmpty(trimmedPath)) {
                    return;
                }
                PLShortVideoTranscoder transcoder = new PLShortVideoTranscoder(activity, trimmedPath, outputPath);
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                // The dimensions are read from the source file, because the transcoder needs them
                // to keep the original size.
                mediaMetadataRetriever.setDataSource(sourcePath);
                String height = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                String width = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                mediaMetadataRetriever.release();
                // The transcode starts only if both dimensions are known; the listener receives
                // the thumbnail path and the trimmed path.
                if (!TextUtils.isEmpty(height) && !TextUtils.isEmpty(width)) {
                    transcoder.transcode(Integer.parseInt(width), Integer.parseInt(height), VideoTrimmerActivity.BITRATE_OPTIONS[6], false, new TranscodeSaveListener(activity, transcoder, thumbnailPath, trimmedPath));
                }
            } catch (Exception e) {
                // Any setup exception is handed to the activity on its UI thread.
                activity.runOnUiThread(new DispatchRunnable(2, activity, e));
            }
        }
    }
}
