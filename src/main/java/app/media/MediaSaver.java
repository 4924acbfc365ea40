/*
 * Names the file after the current second, gets a MediaStore URI for it through
 * MediaIntents.createImageUri, and writes the bitmap into that URI as quality-100 JPEG. It returns
 * the File only when compression succeeds. It returns null for a null context, a failed insert, a
 * failed compress or an IOException.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 将图片以 JPEG 格式保存到公共 Pictures 目录，打开输出流失败时返回 null
 */
public final class MediaSaver {
    public static File saveBitmapToGallery(Context context, Bitmap bitmap) {
        if (context == null) {
            return null;
        }

        File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Names have one-second resolution, so two saves within the same second produce the same
        // file name.
        String imgName = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
        File file = new File(appDir, imgName + ".jpg");
        Uri insertUri = MediaIntents.createImageUri(context, file);
        if (insertUri == null) {
            return null;
        }

        OutputStream os = null;
        try {
            os = context.getContentResolver().openOutputStream(insertUri);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)) {
                return null;
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
