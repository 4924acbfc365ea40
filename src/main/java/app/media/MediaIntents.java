/*
 * Builds the URIs and intents used to capture, save and view media, choosing the path by API
 * level. Below N, both image methods use a plain file URI. From N on, they insert a row into
 * MediaStore's external images table and use the returned content URI. On Q and later the file is
 * placed under Pictures by relative path; before Q it is placed by absolute DATA path, and its
 * parent folder is created first. The video viewer uses a FileProvider URI from N on.
 */
package app.media;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.example.album.activity.PhotoListActivity;

import java.io.File;

public final class MediaIntents {
    /**
     * From N on, returns whatever the resolver insert gives back, which can be null, so callers
     * such as MediaSaver check for it.
     */
    public static Uri createImageUri(Context context, File file) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Uri.fromFile(file);
        }
        ContentValues values = new ContentValues();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        } else {
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                // If a missing parent folder cannot be created, the method throws
                // IllegalArgumentException before any row is inserted.
                if (!parent.mkdirs()) {
                    throw new IllegalArgumentException("mkdirs" + parent.getAbsolutePath() + " fail");
                }
            }
        }
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Uses the same URI steps as createImageUri, written out inline, and puts the URI in
     * EXTRA_OUTPUT so the camera app writes its photo there.
     */
    public static Intent createCaptureIntent(PhotoListActivity activity, File file) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Uri uri = Uri.fromFile(file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            ContentValues values = new ContentValues();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            } else {
                values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    if (!parent.mkdirs()) {
                        throw new IllegalArgumentException("mkdirs" + parent.getAbsolutePath() + " fail");
                    }
                }
            }
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        return intent;
    }

    public static Intent createVideoViewIntent(FragmentActivity activity, File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority is the package name plus .fileprovider, which must match a provider
            // declared for this app, and the read-grant flag lets the viewer open the content URI.
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setDataAndType(uri, "video/*");
        return intent;
    }
}
