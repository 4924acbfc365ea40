/*
 * Runs background work and returns its result to the subscriber: a page of up to 60 media rows for
 * the current album, a bitmap of a share dialog's photo, or the output of an image compressor. The
 * album path builds a MediaStore selection from the load quality and album id. It takes its page
 * offset from the number of items already loaded and copies each row into an ImageItem.
 */
package album.picker;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;


import app.dialog.ShareDialog;
import app.media.AppContextHolder;

import com.bumptech.glide.Glide;

import compress.ImageCompressor;

import album.model.AlbumItem;
import album.model.ImageItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

/**
 * One Callable serves three jobs, picked by kind. The type of input depends on kind: 0 takes the
 * picker view model, 1 takes a ShareDialog, and any other value takes a List of files.
 */
public final class LoadTask implements Callable {
    public final int kind;
    public final Object input;

    public LoadTask(Object input, int kind) {
        this.kind = kind;
        this.input = input;
    }

    @Override
    public final Object call() throws IOException, InterruptedException, ExecutionException {
        switch (this.kind) {
            case 0: {
                AlbumPickerViewModel loadViewModel = (AlbumPickerViewModel) input;

                // The logged time covers reading the current album and running the whole query.
                long startTime = System.currentTimeMillis();

                AppContextHolder loadConfig = loadViewModel.loadConfig;
                AlbumItem album = loadViewModel.albumLiveData.getValue();
                // The count already loaded becomes the query offset, so repeated calls fetch the
                // next page: with 120 items held, the query returns rows 121 to 180.
                int size = album.mediaList.size();

                AlbumItem result = loadMedia(loadConfig, album.name, album.id, size);

                Log.e("AlbumLoad", "startLoad time=" + (System.currentTimeMillis() - startTime));
                return result;
            }
            case 1: {
                ShareDialog fragment = (ShareDialog) input;
                // submit().get() blocks until Glide finishes, so this kind must run off the main
                // thread. The cast assumes the photo decodes to a BitmapDrawable and throws
                // ClassCastException otherwise.
                return ((BitmapDrawable) Glide.with(fragment.requireContext())
                    .load(fragment.getPhoto())
                    .submit()
                    .get()
                ).getBitmap();
            }
            default: {
                List files = (List) this.input;
                // The compressor is built on the application context, and the object returned is
                // whatever builder.get() yields.
                Application application = app.util.AppContextHolder.getApplication();
                ImageCompressor.Builder builder = new ImageCompressor.Builder(application);
                builder.load(files);
                return builder.get();
            }
        }
    }

    /**
     * Queries MediaStore's external files table for one page, newest modified first, and returns a
     * new AlbumItem holding only that page. If the cursor is null, the item comes back with no
     * media.
     */
    private static AlbumItem loadMedia(AppContextHolder loadConfig, String albumName, long albumId, int offset) {
        AlbumItem result = new AlbumItem(albumId, albumName);
        final String[] projection = {
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.BUCKET_ID,
                MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
                MediaStore.Files.FileColumns.DURATION,
                MediaStore.Files.FileColumns.WIDTH,
                MediaStore.Files.FileColumns.HEIGHT,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.SIZE
        };
        StringBuilder _whereClause = new StringBuilder();
        List<String> _params = new ArrayList<>();

        // Quality 1 selects images only; quality 2, or album id -3, selects videos only; anything
        // else selects both. For example, quality 0 with album -3 falls to the video-only clause.
        if (loadConfig.quality == 1) {
            _whereClause.append(MediaStore.Files.FileColumns.MEDIA_TYPE).append(" = ?");
            _params.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
        } else if (loadConfig.quality != 2 && albumId != -3L) {
            _whereClause.append("(")
                    .append(MediaStore.Files.FileColumns.MEDIA_TYPE).append(" = ?")
                    .append(" OR ")
                    .append(MediaStore.Files.FileColumns.MEDIA_TYPE).append(" = ?")
                    .append(")");
            _params.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
            _params.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
        } else {
            _whereClause.append(MediaStore.Files.FileColumns.MEDIA_TYPE).append(" = ?");
            _params.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
        }
        // Zero-byte files are left out by the query itself.
        _whereClause.append(" and ").append(MediaStore.Files.FileColumns.SIZE).append(" > 0");
        // Rows with no path or folder name are excluded here too, so the offset matches the rows
        // already loaded. A NULL never compares unequal, so it is excluded as well.
        _whereClause.append(" and ").append(MediaStore.Files.FileColumns.DATA).append(" != ?")
                .append(" and ").append(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME).append(" != ?");
        _params.add("");
        _params.add("");
        // Ids -1, -2 and -3 cover every folder. Any other id adds a match on the folder display
        // name, so separate folders that share a name are loaded together.
        boolean isRecentOrNew = (albumId == -1L || albumId == -2L || albumId == -3L);
        if (!isRecentOrNew) {
            _whereClause.append(" and " + MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME + " = ?");
            _params.add(albumName);
        }
        final String whereClause = _whereClause.toString();
        final String[] whereArgs = new String[_params.size()];
        // Each ? and its param are appended in the same order, so whereArgs lines up with the
        // placeholders in whereClause.
        _params.toArray(whereArgs);
        Uri queryUri = MediaStore.Files.getContentUri("external");
        Context context = loadConfig.context;
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor;
        // From API 30 the limit and offset go in as QUERY_ARG_SQL_LIMIT; below that they are
        // appended to the end of the sort order string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Bundle queryArgs = new Bundle();
            if (null != whereClause) {
                queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, whereClause);
            }
            queryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, whereArgs);
            String sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED + " desc";
            queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder);
            //计算limit
            String limit = "60 offset " + offset;
            queryArgs.putString(ContentResolver.QUERY_ARG_SQL_LIMIT, limit);
            cursor = resolver.query(queryUri, projection, queryArgs, null);
        } else {
            String sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED + " desc"
                    + " limit 60 offset " + offset;
            cursor = resolver.query(
                    queryUri,
                    projection, whereClause, whereArgs, sortOrder
            );
        }
        if (null != cursor) {
            while (cursor.moveToNext()) {
                // Column indexes follow the projection order; changing the projection means
                // changing these reads.
                long id = cursor.getLong(0);
                String path = cursor.getString(1);
                cursor.getLong(2);
                String folderName = cursor.getString(3);
                long addDate = cursor.getLong(4);
                long duration = cursor.getLong(5);
                int width = cursor.getInt(6);
                int height = cursor.getInt(7);
                String mimeType = cursor.getString(8);
                long size = cursor.getLong(9);

                // Rows with no path or folder name are already excluded by the query; any that
                // still arrive are dropped here.
                if (TextUtils.isEmpty(path) || TextUtils.isEmpty(folderName)) {
                    continue;
                }

                // The value named addDate is the row's DATE_MODIFIED.
                ImageItem imageInfo = new ImageItem(id, path, addDate);
                imageInfo.size = size;
                imageInfo.duration = duration;
                imageInfo.width = width;
                imageInfo.height = height;
                imageInfo.mimeType = mimeType;

                result.mediaList.add(imageInfo);
            }
            cursor.close();
        }
        return result;
    }
}
