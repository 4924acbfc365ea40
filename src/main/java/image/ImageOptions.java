package image;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's image request options (placeholder, error and fallback images) for Glide.
 */
public class ImageOptions extends RequestOptions {
}
