/*
 * A Glide Transformation that returns the Resource it receives, whatever width and height are
 * requested, and adds nothing to the disk cache key.
 */
package app.imaging;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

// 不做任何变换，原样返回输入的资源
public final class IdentityTransformation<T> implements Transformation<T> {
    /**
     * A single shared raw-typed instance can serve every resource type because the class holds no
     * state.
     */
    @SuppressWarnings("rawtypes")
    public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // 无磁盘缓存依赖。
    }
}
