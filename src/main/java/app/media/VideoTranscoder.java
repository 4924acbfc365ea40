/*
 * Reads the source video's width and height and scales them so the longer side is at most 1000
 * pixels, keeping the aspect ratio. It then hands the result, with a fixed bitrate, to the
 * PLShortVideoTranscoder built in the constructor. The outcome is reported through the listener
 * passed in.
 */
package app.media;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

public final class VideoTranscoder {

    public final String sourcePath;

    public final PLShortVideoTranscoder transcoder;

    public final int[] bitrates = {500 * 1000, 800 * 1000, 1000 * 1000, 1200 * 1000, 1600 * 1000, 2000 * 1000, 2500 * 1000, 4000 * 1000, 8000 * 1000};

    public VideoTranscoder(Context context, String sourcePath, String targetPath) {
        this.sourcePath = sourcePath;
        transcoder =  new PLShortVideoTranscoder(context, sourcePath, targetPath);
    }

    public void transcodeToLimit(PLVideoSaveListener callback) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        int width, height;
        try {
            mmr.setDataSource(sourcePath);
            String str_height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String str_width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // If a dimension is missing, extractMetadata returns null and parseInt throws
            // NumberFormatException, which propagates after the finally block has released the
            // retriever.
            width = Integer.parseInt(str_width);
            height = Integer.parseInt(str_height);
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                // release failures are not actionable here
            }
        }
        int dstWidth, dstHeight;
        // For 1920x1080 the scale is 1.92, giving 1000x562 because 1080/1.92 = 562.5 is truncated.
        // A 1080x1920 portrait video gives 562x1000, and 800x600 passes through unchanged.
        if (width > 1000 || height > 1000) {
            float scale; // 基于宽高中最大的缩放比例
            if (width >= height) {
                scale = width * 1.0f / 1000;
                dstWidth = 1000;
                dstHeight = (int) (height / scale);
            } else {
                scale = height * 1.0f / 1000;
                dstHeight = 1000;
                dstWidth = (int) (width / scale);
            }
        } else {
            dstWidth = width;
            dstHeight = height;
        }
        // bitrates[7] is 4000 * 1000, that is 4,000,000.
        transcoder.transcode(dstWidth, dstHeight, bitrates[7], false, callback);
    }
}
