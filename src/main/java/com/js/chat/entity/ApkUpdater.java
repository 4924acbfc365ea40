/*
 * Downloads an APK through the system DownloadManager into an "update" directory, then opens the
 * package installer on that file when a download-complete broadcast arrives. startDownload first
 * deletes any old file of the same name, then registers the receiver, then enqueues the request.
 * setDownloadFilePath records the destination in apkFile, and the receiver reads it later. Every
 * file name passes through resolveFile, which rejects names that would land outside the update
 * directory.
 */
package com.js.chat.entity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

import app.util.AppContextHolder;
import app.util.FileUtils;

public final class ApkUpdater {
    /**
     * Destination of the current download. It is null until setDownloadFilePath runs, and each
     * later startDownload on the same instance overwrites it.
     */
    private File apkFile;
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Uri uri;
            if (!"android.intent.action.DOWNLOAD_COMPLETE".equals(intent.getAction())) {
                return;
            }
            // Reads the path recorded by the most recent startDownload on this instance.
            File file = ApkUpdater.this.apkFile;
            // Install is offered only for an existing regular file whose path ends in .apk. Any
            // other case falls through to unregistering.
            if (file != null && file.exists() && file.isFile() && file.toString().endsWith(".apk")) {
                Intent installIntent = new Intent("android.intent.action.VIEW");
                installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(context, "com.js.ll.fileprovider", file);
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the installer read the
                    // content URI.
                    installIntent.addFlags(1);
                } else {
                    uri = Uri.fromFile(file);
                }
                installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                context.startActivity(installIntent);
            }
            // The receiver unregisters on the first DOWNLOAD_COMPLETE it receives, whether or not
            // an install was started, so later broadcasts go unseen until startDownload registers
            // it again.
            AppContextHolder.get().unregisterReceiver(this);
        }
    };

    private File resolveFile(File dir, String fileName) {
        File file = new File(dir, fileName);
        try {
            String base = dir.getCanonicalPath();
            String path = file.getCanonicalPath();
            // Canonical paths are compared with a trailing separator. This rejects "../x.apk"
            // resolving outside the directory, and also a sibling such as update2/x.apk that
            // merely shares the text prefix.
            if (!path.startsWith(base.endsWith(File.separator) ? base : base + File.separator)) {
                throw new IllegalArgumentException("Invalid file name: " + fileName);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Invalid file name: " + fileName, e);
        }
        return file;
    }

    private void checkFile(String fileName) {
        File dir = FileUtils.getDir(AppContextHolder.get(), "update");
        // Creates the update directory on first use; the result of mkdirs is not checked.
        dir.mkdirs();
        File file = resolveFile(dir, fileName);
        if (file.exists() && file.isFile()) {
            file.delete();
        }
    }

    private void setDownloadFilePath(DownloadManager.Request request, String fileName) {
        File dir = FileUtils.getDir(AppContextHolder.get(), "update");
        this.apkFile = resolveFile(dir, fileName);
        request.setDestinationUri(Uri.fromFile(this.apkFile));
    }

    private void setNotification(DownloadManager.Request request, String title) {
        request.setTitle(title);
        // 1 is VISIBILITY_VISIBLE_NOTIFY_COMPLETED: the notification shows while downloading and
        // stays after completion.
        request.setNotificationVisibility(1);
    }

    public void startDownload(Context context, String url, String title, String fileName) {
        checkFile(fileName);
        IntentFilter intentFilter = new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE");
        // The receiver is registered before enqueue so that the completion broadcast cannot arrive
        // before it exists.
        AppContextHolder.get().registerReceiver(this.receiver, intentFilter);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // 3 is NETWORK_MOBILE | NETWORK_WIFI, so the download may use either network.
        request.setAllowedNetworkTypes(3);
        request.setAllowedOverRoaming(true);
        setNotification(request, title);
        setDownloadFilePath(request, fileName);
        request.setVisibleInDownloadsUi(true);
        ((DownloadManager) context.getSystemService("download")).enqueue(request);
    }
}
