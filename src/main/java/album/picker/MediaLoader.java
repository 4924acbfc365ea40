/*
 * Queries MediaStore for local media and groups it into albums; call returns an ArrayList of
 * Album, so it can run as a background task. Mode 1 reads images and videos from the Files table
 * and builds a combined album, an all-videos album and one album per bucket name. Any other mode
 * reads images only and builds an all-photos album plus the per-bucket albums. Each media item
 * object goes into its bucket album and the combined album, and a video also into the videos
 * album, so a flag set on one shows in all of them.
 */
package album.picker;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.js.ll.R;

import album.model.Album;
import album.model.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.Callable;

public final class MediaLoader implements Callable {
    /**
     * 1 loads images and videos; any other value loads images only.
     */
    public final int mode;
    public final AlbumViewModel owner;

    public MediaLoader(AlbumViewModel albumViewModel, int mode) {
        owner = albumViewModel;
        this.mode = mode;
    }

    @Override
    public Object call() {
        ArrayList<Album> arrayList;
        String dirPath;
        Context context = owner.context;
        if (mode == 1) {
            Uri contentUri = MediaStore.Files.getContentUri("external");
            // MediaStore media types 1 (image) and 3 (video) fill the two placeholders.
            String[] strArr2 = {String.valueOf(1), String.valueOf(3)};
            arrayList = new ArrayList<>();
            String[] strArr = {"_id", "_data", "bucket_id", "bucket_display_name", "date_modified", "duration", "width", "height", "orientation", "mime_type"};
            Cursor query = context.getContentResolver().query(contentUri, strArr,
                    "media_type=? AND (mime_type!='image/gif' AND mime_type!='image/*') OR media_type=?", strArr2,
                    "date_modified desc");
            // Keyed by bucket display name and kept in first-seen order. With newest-first rows,
            // the bucket holding the newest item comes first.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            //所有照片和视频
            Album album = new Album(-1L, context.getString(R.string.photo_and_video), null);
            //所有视频
            Album album2 = new Album(-2L, context.getString(R.string.all_videos), null);
            // A null cursor leaves the result empty, without even the combined albums.
            if (query != null) {
                while (query.moveToNext()) {
                    // Column indexes follow the projection order: 0 _id, 1 _data, 2 bucket_id, 4
                    // date_modified, 6 width, 7 height, 8 orientation, 9 mime_type. Indexes 3 and
                    // 5 are read further down.
                    long j = query.getLong(0);
                    String string = query.getString(1);
                    long j2 = query.getLong(2);
                    long j3 = query.getLong(4);
                    int i = query.getInt(6);
                    int i2 = query.getInt(7);
                    int i3 = query.getInt(8);
                    String string2 = query.getString(9);
                    // Rows with no file path or no bucket name are skipped.
                    if (!TextUtils.isEmpty(string)) {
                        String string4 = query.getString(3);
                        if (!TextUtils.isEmpty(string4)) {
                            // Two buckets with the same display name share the album made for the
                            // first one, which keeps that first row's bucket id.
                            Album album3 =
                                    (Album) linkedHashMap.get(string4);
                            if (album3 == null) {
                                int lastIndexOf = string.lastIndexOf("/");
                                // A path with no slash gives no folder, so the row is skipped, but
                                // only when it would start a new album.
                                if (lastIndexOf == -1) {
                                    continue;
                                } else {
                                    //文件夹下照片是 .../parent/xx.png
                                    dirPath = string.substring(0, lastIndexOf);
                                    album3 = new Album(j2, string4, dirPath);
                                    linkedHashMap.put(string4, album3);
                                    String str4 = album3.dirPath;
                                    // A bucket folder ending in /DCIM/Camera becomes the combined
                                    // album's folder.
                                    if (str4 != null && str4.endsWith("/DCIM/Camera")) {
                                        album.dirPath = dirPath;
                                    }
                                }
                            }
                            // The third argument is the row's date_modified value.
                            ImageItem photo = new ImageItem(j, string, j3);
                            photo.duration = query.getLong(5);
                            photo.width = i;
                            photo.height = i2;
                            photo.orientation = i3;
                            photo.mimeType = string2;
                            album3.images.add(photo);
                            //额外筛出视频 album2
                            if (photo.isVideo()) {
                                album2.images.add(photo);
                            }
                            album.images.add(photo);
                        }
                    }
                }
                query.close();
                // With no camera bucket found, the public DCIM/Camera folder is used and created
                // if missing. If it can be neither found nor created, dirPath keeps its previous
                // value.
                if (TextUtils.isEmpty(album.dirPath)) {
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
                    if (file.exists() || file.mkdirs()) {
                        album.dirPath = file.getPath();
                    }
                }
                // Result order: the combined album, the videos album, then the buckets in
                // first-seen order.
                arrayList.add(album);
                arrayList.add(album2);
                arrayList.addAll(linkedHashMap.values());
            }
        } else {
            arrayList = new ArrayList<>();
            // This projection differs from mode 1, so the indexes shift: 2 is date_modified, 3
            // bucket_id, 4 bucket_display_name and 7 _size.
            String[] strArr3 = {"_id", "_data", "date_modified", "bucket_id", "bucket_display_name", "width", "height", "_size", "orientation", "mime_type"};
            Cursor query2 =
                    context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, strArr3, null, null, "date_modified desc");
            LinkedHashMap linkedHashMap2 = new LinkedHashMap();
            //所有照片
            Album album4 = new Album(-1L, context.getString(R.string.all_photos), null);
            if (query2 != null) {
                while (query2.moveToNext()) {
                    long j4 = query2.getLong(0);
                    String string5 = query2.getString(1);
                    long j5 = query2.getLong(2);
                    long j6 = query2.getLong(3);
                    int i4 = query2.getInt(5);
                    int i5 = query2.getInt(6);
                    long j7 = query2.getLong(7);
                    int i6 = query2.getInt(8);
                    String string6 = query2.getString(9);
                    if (TextUtils.isEmpty(string5)) {
                        continue;
                    } else {
                        String string7 = query2.getString(4);
                        if (!TextUtils.isEmpty(string7)) {
                            Album album5 = (Album) linkedHashMap2.get(string7);
                            if (album5 == null) {
                                int lastIndexOf2 = string5.lastIndexOf("/");
                                if (lastIndexOf2 == -1) {
                                    continue;
                                } else {
                                    dirPath = string5.substring(0, lastIndexOf2);
                                    album5 = new Album(j6, string7, dirPath);
                                    linkedHashMap2.put(string7, album5);
                                    String str6 = album5.dirPath;
                                    if (str6 != null && str6.endsWith("/DCIM/Camera")) {
                                        album4.dirPath = dirPath;
                                    }
                                }
                            }
                            // In this mode items get a size but no duration.
                            ImageItem photo2 = new ImageItem(j4, string5, j5);
                            album5.images.add(photo2);
                            photo2.size = j7;
                            photo2.width = i4;
                            photo2.height = i5;
                            photo2.orientation = i6;
                            photo2.mimeType = string6;
                            album4.images.add(photo2);
                        }
                    }
                }
                query2.close();
                if (TextUtils.isEmpty(album4.dirPath)) {
                    File file2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
                    if (file2.exists() || file2.mkdirs()) {
                        album4.dirPath = file2.getPath();
                    }
                }
                // Result order: the all-photos album, then the buckets in first-seen order.
                arrayList.add(album4);
                arrayList.addAll(linkedHashMap2.values());
            }
        }
        return arrayList;
    }
}
