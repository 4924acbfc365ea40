package compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shrinks photos before they are uploaded: each image is decoded at the largest power-of-two
 * sample that keeps its longer side at least MAX_SIDE, then written as a JPEG into the cache. A
 * file that is no image goes through unchanged.
 */
public final class ImageCompressor {
    static final int MAX_SIDE = 1280;
    static final int QUALITY = 80;

    public static final class Builder {
        public final Context context;
        public final List<PathSource> sources = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        /** Adds files or paths, in order. */
        public Builder load(List<?> files) {
            for (Object file : files) {
                sources.add(new PathSource(file instanceof File ? ((File) file).getPath() : String.valueOf(file)));
            }
            return this;
        }

        /** The compressed files, one for each source in the order they were added. */
        public List<File> get() throws IOException {
            File dir = new File(context.getCacheDir(), "compress");
            if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            List<File> results = new ArrayList<>();
            for (PathSource source : sources) {
                results.add(compress(source.path, dir));
            }
            return results;
        }
    }

    static File compress(String path, File dir) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) return new File(path);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return new File(path);
        File out = new File(dir, System.nanoTime() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
