/*
 * Plays the video whose path arrives in the "video-file-path" extra inside a VideoTrimmerView,
 * which reports back to this activity as its TrimHost. Playback pauses when the screen pauses, and
 * resources are released on destroy. saveFileDone hands the result and thumbnail paths back with
 * RESULT_OK and closes.
 */
package com.example.album.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.album.view.VideoTrimmerView;
import com.js.ll.R;

import video.trim.TrimHost;

public class VideoTrimmerActivity extends AppCompatActivity implements TrimHost {

    public static final int[] BITRATE_OPTIONS = {500000, 800000, 1000000, 1200000, 1600000, 2000000, 2500000, 4000000, 8000000};

    public ProgressDialog progressDialog;
    public VideoTrimmerView trimmerView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_trimmer_layout);
        trimmerView = (VideoTrimmerView) findViewById(R.id.trimmer_view);
        String videoPath = "";
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            videoPath = extras.getString("video-file-path");
        }
        trimmerView.setOnTrimVideoListener(this);
        // The parsed URI is kept on the view and also set on its video view, so both refer to the
        // same source.
        Uri uri = trimmerView.videoUri = Uri.parse(videoPath);
        trimmerView.videoView.setVideoURI(uri);
        trimmerView.videoView.requestFocus();
        // The tip is built from the video_shoot_tip format string filled with 15.
        trimmerView.tipTextView.setText(String.format(trimmerView.context.getResources().getString(R.string.video_shoot_tip), 15));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        VideoTrimmerView.releaseResources();
    }

    @Override
    public final void onPause() {
        super.onPause();
        trimmerView.pauseVideo();
        trimmerView.setRestoreState(true);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * The trimmed (and transcoded) video is ready: hands its path and its cover back to the
     * caller and closes.
     */
    public final void saveFileDone(String thumbnailPath, String videoPath) {
        // Null-checked because this class never creates the dialog itself.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Intent data = new Intent();
        data.putExtra("video-file-path", videoPath);
        data.putExtra("thumbnail-path", thumbnailPath);
        setResult(RESULT_OK, data);
        finish();
    }

}
