/*
 * Static helpers: one looks up a required child view by id, and the others set an ImageDecoder to
 * hardware allocation and to the low-RAM memory-size policy.
 */
package app.imaging;

import android.graphics.ImageDecoder;
import android.view.View;

public final class ImageDecoderHelper {

    public static View requireView(int id, View view) {
        return view.requireViewById(id);
    }

    public static void applyAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void applyMemoryPolicy(ImageDecoder decoder) {
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }
}
