/*
 * Drives one media scan. Once connection is assigned and connected, it scans path with a null MIME
 * type and disconnects when the scan completes. While connection is null, both callbacks do
 * nothing.
 */
package app.adform;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.MediaScannerConnectionClient {
    public final String path;
    public MediaScannerConnection connection;

    public MediaScanListener(String str) {
        path = str;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        if (connection != null) {
            connection.disconnect();
            return;
        }
    }

    @Override
    public final void onMediaScannerConnected() {
        if (connection != null) {
            connection.scanFile(path, null);
            return;
        }
    }
}
