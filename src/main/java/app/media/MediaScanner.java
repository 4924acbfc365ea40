/*
 * Wraps a MediaScannerConnection whose client, once connected, scans every path in pendingPaths
 * with the shared mimeType, clears both fields, and disconnects after the last scan completes.
 * Callers must set pendingPaths and mimeType before the connection reports connected, because the
 * client reads them only at that moment.
 */
package app.media;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 这是一个扫描工具类,可以利用这个类扫描文件,将系统媒体库未扫描到的文件刷新到媒体库中.
 */
public final class MediaScanner {

    public MediaScannerConnection scanner;

    public String mimeType;

    public String[] pendingPaths;

    public MediaScanner(Context context) {
        if (scanner == null) {
            scanner = new MediaScannerConnection(context, new ScannerClient());
        }
    }

    /**
     * 连接媒体扫描服务后扫描待处理的路径，扫描完成后断开连接
     */
    public final class ScannerClient implements MediaScannerConnection.MediaScannerConnectionClient {

        private final AtomicInteger remaining = new AtomicInteger();

        @Override
        public void onMediaScannerConnected() {
            if (pendingPaths != null) {
                // The counter starts at the path count, so with three paths the third
                // onScanCompleted takes it from 1 to 0 and triggers disconnect.
                remaining.set(pendingPaths.length);
                for (String path : pendingPaths) {
                    scanner.scanFile(path, mimeType);
                }
            }
            mimeType = null;
            pendingPaths = null;
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            // Disconnects once every queued path has reported completion.
            if (remaining.decrementAndGet() <= 0) {
                scanner.disconnect();
            }
        }
    }
}
