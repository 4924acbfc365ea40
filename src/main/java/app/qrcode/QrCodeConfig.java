/*
 * Holds the settings the QR encoder reads; zero color, zero size and null format are filled with
 * defaults there.
 */
package app.qrcode;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.result.ParsedResultType;

public final class QrCodeConfig {
    public BarcodeFormat format;
    public String content;
    public String encodedContent;
    public ParsedResultType type = ParsedResultType.TEXT;
    public int color;
    public int size;

    public QrCodeConfig(Context context) {}
}
