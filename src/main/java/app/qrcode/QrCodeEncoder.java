/*
 * Turns a QrCodeConfig into a barcode bitmap using ZXing. The constructor writes defaults into the
 * shared config and computes encodedContent once from content and type, so both must be set before
 * construction; later changes are not seen. encodeBitmap then reads the config and draws the
 * matrix pixel by pixel.
 */
package app.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import java.nio.charset.Charset;
import java.util.EnumMap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public final class QrCodeEncoder {
    public final QrCodeConfig config;

    public QrCodeEncoder(QrCodeConfig config, Context context) {
        this.config = config;
        // Zero is replaced with -16777216, which is 0xFF000000, opaque black in ARGB, so fully
        // transparent cannot be requested.
        if (this.config.color == 0) {
            QrCodeConfig qrCodeConfig = this.config;
            qrCodeConfig.color = -16777216;
        }
        QrCodeConfig sizeTarget = this.config;
        if (sizeTarget.size == 0) {
            Display display = ((WindowManager) context.getApplicationContext().getSystemService("window")).getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            int width = point.x;
            int height = point.y;
            // Uses the shorter screen side: a 1080 x 2340 display gives 1080 * 7 / 8 = 945 pixels.
            if (width < height) {
                height = width;
            }
            sizeTarget.size = (height * 7) / 8;
        }
        BarcodeFormat format = this.config.format;
        // Any other format skips this block, leaving encodedContent as it was, so encodeBitmap
        // returns null unless the caller set it.
        if (format == null || format == BarcodeFormat.QR_CODE) {
            QrCodeConfig formatTarget = this.config;
            formatTarget.format = BarcodeFormat.QR_CODE;
            // Cases are ParsedResultType ordinals: 1 falls out of the switch to get mailto:, 6 and
            // 7 get tel: and sms:, the listed others copy content unchanged, and all else leaves
            // encodedContent untouched.
            switch (formatTarget.type.ordinal()) {
                case 1:
                    break;
                case 2:
                case 3:
                case 4:
                case 8:
                case 9:
                case 10:
                case 11:
                    this.config.encodedContent = this.config.content;
                    return;
                case 6:
                    this.config.encodedContent = "tel:" + this.config.content;
                    return;
                case 7:
                    this.config.encodedContent = "sms:" + this.config.content;
                    return;
                default:
                    return;
            }
            this.config.encodedContent = "mailto:" + this.config.content;
        }
    }

    /**
     * Returns null when there is no encoded content or the encoder rejects the arguments; WriterException
     * still propagates.
     */
    public final Bitmap encodeBitmap() throws WriterException {
        Bitmap bitmap;
        String content = this.config.encodedContent;
        BarcodeFormat format = this.config.format;
        int color = this.config.color;
        int size = this.config.size;
        if (content == null) {
            return null;
        }
        EnumMap<EncodeHintType, Object> enumMap = new EnumMap(EncodeHintType.class);
        enumMap.put(EncodeHintType.CHARACTER_SET, (Object) Charset.forName("UTF-8").name());
        enumMap.put(EncodeHintType.MARGIN, (Object) Integer.valueOf(4));
        BitMatrix result;
        try {
            result = new MultiFormatWriter().encode(content, format, size, size, enumMap);
        } catch (IllegalArgumentException e) {
            return null;
        }
        // Sizes come from the returned matrix, not from size; set bits become color and clear bits
        // -1, opaque white, stored row by row so (x, y) sits at y * width + x.
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[(width * height)];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                if (result.get(x, y)) {
                    pixels[offset + x] = color;
                } else {
                    pixels[offset + x] = -1;
                }
            }
        }
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
