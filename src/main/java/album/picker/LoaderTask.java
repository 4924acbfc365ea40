/*
 * Runs background jobs as a Callable, chosen by kind. Kind 0 builds the album list for the album
 * picker from the media store. Kind 1 groups device videos into folders for VideoViewModel. Kind 2
 * prepares a new recording file for the audio record dialog. Kind 3 compresses a list of images,
 * and any other kind compresses an upload task's thumbnail. The payload must have the type its
 * kind expects; kinds 0 and 1 query the content resolver and should run off the main thread.
 */
package album.picker;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.js.ll.R;
import com.js.chat.entity.UploadTask;

import album.model.AlbumItem;
import album.model.VideoFolder;
import album.model.VideoItem;
import app.dialog.AudioRecordDialog;
import app.util.AppContextHolder;
import compress.ImageCompressor;
import compress.PathSource;
import files.FileHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class LoaderTask implements Callable {
    public final int kind;
    public final Object payload;

    public LoaderTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object call() throws Exception {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                AlbumPickerViewModel albumPickerViewModel = (AlbumPickerViewModel) payload;
                long currentTimeMillis = System.currentTimeMillis();
                app.media.AppContextHolder globalConfig = albumPickerViewModel.loadConfig;
                ArrayList<String> selectionArgs = new ArrayList<>();
                StringBuilder selectionBuilder = new StringBuilder();
                Context context = globalConfig.context;
                // The value read from the field named quality selects what is listed: 1 lists
                // photos only, 2 lists videos only, and any other value lists both.
                int mediaType = globalConfig.quality;
                AlbumItem allAlbum;
                // Only filled when photos and videos are listed together
                AlbumItem videoAlbum = null;
                // In the media store, media_type 1 is MEDIA_TYPE_IMAGE and 3 is MEDIA_TYPE_VIDEO.
                if (mediaType == 1) {
                    selectionBuilder.append("media_type = ?");
                    selectionArgs.add(String.valueOf(1));
                    // The summary albums get fixed ids: -2 for all photos, -3 for all videos and
                    // -1 for photos and videos together. The videos album keeps -3 in both the
                    // video-only case and the mixed case.
                    allAlbum = new AlbumItem(-2L, context.getString(R.string.all_photos));
                } else if (mediaType == 2) {
                    selectionBuilder.append("media_type = ?");
                    selectionArgs.add(String.valueOf(3));
                    allAlbum = new AlbumItem(-3L, context.getString(R.string.all_videos));
                } else {
                    selectionBuilder.append("(media_type = ? OR media_type = ?)");
                    selectionArgs.add(String.valueOf(1));
                    selectionArgs.add(String.valueOf(3));
                    allAlbum = new AlbumItem(-1L, context.getString(R.string.photo_and_video));
                    videoAlbum = new AlbumItem(-3L, context.getString(R.string.all_videos));
                }
                // Example: for mixed media the selection becomes "(media_type = ? OR media_type =
                // ?) and _size > 0" with args ["1", "3"], so rows with zero size are left out.
                String selection = selectionBuilder.append(" and _size > 0").toString();
                String[] args = new String[selectionArgs.size()];
                selectionArgs.toArray(args);
                ArrayList<AlbumItem> albums = new ArrayList<>();
                // Rows come newest first by date_modified, so the first row seen for each album
                // supplies its cover, which is the album's most recently modified item.
                Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[]{"_data", "bucket_id", "bucket_display_name", "mime_type"}, selection, args, "date_modified desc");
                LinkedHashMap<String, AlbumItem> albumMap = new LinkedHashMap<>();
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(0);
                        long bucketId = cursor.getLong(1);
                        String bucketName = cursor.getString(2);
                        String mimeType = cursor.getString(3);
                        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(bucketName)) {
                            // Albums are keyed by display name, not by bucket id, so two folders
                            // with the same name merge into one entry that keeps the first bucket
                            // id seen. LinkedHashMap keeps first-seen order, which orders albums
                            // by their newest item.
                            AlbumItem album = albumMap.get(bucketName);
                            if (album == null) {
                                album = new AlbumItem(bucketId, bucketName);
                                album.coverPath = path;
                                albumMap.put(bucketName, album);
                            }
                            album.count++;
                            // Video rows also count toward the separate videos album, which exists
                            // only in the mixed case; in the video-only case allAlbum already is
                            // the videos album.
                            if (mimeType != null && mimeType.startsWith("video") && videoAlbum != null) {
                                videoAlbum.count++;
                                if (videoAlbum.coverPath == null) {
                                    videoAlbum.coverPath = path;
                                }
                            }
                            // Every row with a non-empty path and bucket name counts toward the
                            // summary album, and the first such row becomes its cover.
                            allAlbum.count++;
                            if (allAlbum.coverPath == null) {
                                allAlbum.coverPath = path;
                            }
                        }
                    }
                    cursor.close();
                    // Resulting order: the summary album, then the videos album if there is one,
                    // then the real albums. A null cursor returns an empty list with no summary
                    // album.
                    albums.add(allAlbum);
                    if (videoAlbum != null) {
                        albums.add(videoAlbum);
                    }
                    albums.addAll(albumMap.values());
                }
                // Logs the load's elapsed milliseconds at error level.
                Log.e("QRS", "startLoad allAlbum time=" + (System.currentTimeMillis() - currentTimeMillis));
                return albums;
            case 1:
                VideoViewModel videoViewModel = (VideoViewModel) payload;
                ArrayList<VideoFolder> folders = new ArrayList<>();
                Context videoContext = videoViewModel.context;
                // Rows come newest first by datetaken, so each folder's videos and the all-videos
                // list run from newest to oldest.
                Cursor videoCursor = videoContext.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_data", "bucket_id", "bucket_display_name", "datetaken", "duration", "width", "height", "orientation"}, null, null, "datetaken desc");
                HashMap<Long, VideoFolder> folderMap = new HashMap<>();
                VideoFolder allVideos = new VideoFolder(-1L, videoContext.getString(R.string.all_videos), null);
                if (videoCursor != null) {
                    while (videoCursor.moveToNext()) {
                        long videoId = videoCursor.getLong(0);
                        String videoPath = videoCursor.getString(1);
                        long folderId = videoCursor.getLong(2);
                        String folderName = videoCursor.getString(3);
                        long dateTaken = videoCursor.getLong(4);
                        long duration = videoCursor.getLong(5);
                        int width = videoCursor.getInt(6);
                        int height = videoCursor.getInt(7);
                        int orientation = videoCursor.getInt(8);
                        // Rows without a path, a date taken or a folder name are skipped.
                        if (videoPath != null && !videoCursor.isNull(4) && folderName != null) {
                            VideoFolder folder = folderMap.get(folderId);
                            if (folder == null) {
                                // The folder path is the video path up to the last slash; for
                                // example, /sdcard/DCIM/Camera/a.mp4 gives /sdcard/DCIM/Camera. A
                                // path with no slash is skipped when it would create a new folder.
                                int lastIndexOf = videoPath.lastIndexOf("/");
                                if (lastIndexOf == -1) {
                                    continue;
                                }
                                String folderPath = videoPath.substring(0, lastIndexOf);
                                folder = new VideoFolder(folderId, folderName, folderPath);
                                folderMap.put(folderId, folder);
                                // A folder ending in /DCIM/Camera lends its path to the all-videos
                                // folder; if several folders match, the last one created wins.
                                if (folder.path.endsWith("/DCIM/Camera")) {
                                    allVideos.path = folderPath;
                                }
                            }
                            VideoItem videoItem = new VideoItem();
                            try {
                                videoItem.id = videoId;
                                videoItem.dataPath = videoPath;
                                videoItem.path = videoPath;
                                videoItem.dateTaken = dateTaken;
                                videoItem.duration = duration;
                                videoItem.width = width;
                                videoItem.height = height;
                                videoItem.orientation = orientation;
                            } catch (Exception e) {
                                e.printStackTrace();
                                continue;
                            }
                            // The same VideoItem object is shared by its own folder and by the
                            // all-videos folder.
                            folder.videos.add(videoItem);
                            allVideos.videos.add(videoItem);
                        }
                    }
                    videoCursor.close();
                    // With no videos the result stays empty, and even the all-videos folder is
                    // left out.
                    if (allVideos.videos.size() > 0) {
                        if (TextUtils.isEmpty(allVideos.path)) {
                            // Fallback path: the public DCIM/Camera directory, created if missing.
                            // If creation fails, the path stays empty.
                            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
                            if (file.exists() || file.mkdirs()) {
                                allVideos.path = file.getPath();
                            }
                        }
                        folders.add(allVideos);
                        // HashMap iteration order is unspecified, so the folders after the
                        // all-videos folder come in no guaranteed order, unlike the albums built
                        // by kind 0.
                        Iterator iterator = folderMap.keySet().iterator();
                        while (iterator.hasNext()) {
                            folders.add(folderMap.get((Long) iterator.next()));
                        }
                    }
                }
                return folders;
            case 2:
                AudioRecordDialog audioRecordDialog = (AudioRecordDialog) payload;
                File outputDir = audioRecordDialog.outputDir;
                // The file is named by the current milliseconds with an .aac extension; for
                // example, a time of 123456 gives 123456.aac inside outputDir.
                File recordFile = new File(outputDir, System.currentTimeMillis() + ".aac");
                audioRecordDialog.recordFile = recordFile;
                FileHelper.createFile(recordFile);
                // The start time is taken after the file is created. The returned 1 only signals
                // that the job finished.
                audioRecordDialog.startTime = System.currentTimeMillis();
                return 1;
            case 3:
                List files = (List) payload;
                ImageCompressor.Builder compressBuilder = new ImageCompressor.Builder(AppContextHolder.getApplication());
                compressBuilder.load(files);
                // Returns whatever the compressor builder's get() produces for the loaded files.
                return compressBuilder.get();
            default:
                UploadTask uploadTask = (UploadTask) payload;
                Application application = AppContextHolder.getApplication();
                ImageCompressor.Builder thumbBuilder = new ImageCompressor.Builder(application);
                // Only the task's thumbnail URL is compressed, added as a single path source.
                thumbBuilder.sources.add(new PathSource(uploadTask.getThumbUrl()));
                return thumbBuilder.get();
        }
    }
}
