package app.imaging;

import com.bumptech.glide.h_2;

import java.security.MessageDigest;

import x1.l_2;

import z1.v_2;

// 不做任何变换，原样返回输入的资源
public final class IdentityTransformation<T> implements l_2<T> {
    /**
     * Holds no state, so one shared raw-typed instance serves every resource type.
     */
    @SuppressWarnings("rawtypes")
    public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

    /**
     * Returns the input resource unchanged and ignores the target width and height.
     */
    @Override
    public v_2 b(h_2 context, v_2 resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public void a(MessageDigest messageDigest) {
        // 无磁盘缓存依赖。
    }
}
