package app.media;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * 这是一个扫描工具类,可以利用这个类扫描文件,将系统媒体库未扫描到的文件刷新到媒体库中.
 */
public final class MediaScanner {

    public MediaScannerConnection scanner;

    public String mimeType;

    public String[] pendingPaths;

    /**
     * The client callbacks run only after scanner.connect() is called.
     */
    public MediaScanner(Context context) {
        if (scanner == null) {
            scanner = new MediaScannerConnection(context, new ScannerClient());
        }
    }

    /**
     * 连接媒体扫描服务后扫描待处理的路径，扫描完成后断开连接
     */
    public final class ScannerClient implements MediaScannerConnection.MediaScannerConnectionClient {

        @Override
        public void onMediaScannerConnected() {
            // mimeType and pendingPaths must be set before connecting. They are cleared after
            // queuing, so a later connection scans nothing twice.
            if (pendingPaths != null) {
                for (String path : pendingPaths) {
                    scanner.scanFile(path, mimeType);
                }
            }
            mimeType = null;
            pendingPaths = null;
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            // Disconnects on the first scan-completed callback.
            scanner.disconnect();
        }
    }
}
