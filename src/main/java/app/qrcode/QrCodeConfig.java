package app.qrcode;

import android.content.Context;

public final class QrCodeConfig {
    public l5.a_2 format;
    public String content;
    public String encodedContent;
    /**
     * Zero color or size means unset; QrCodeEncoder fills in defaults.
     */
    public int type = 5;
    public int color;
    public int size;

    public QrCodeConfig(Context context) {}
}
