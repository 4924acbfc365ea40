/*
 * Sets the given ImageDecoder to allocate its decoded bitmaps in software memory.
 */
package app.imaging;

import android.graphics.ImageDecoder;

public final class DecoderConfig {

    public static void applyDefaultAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
