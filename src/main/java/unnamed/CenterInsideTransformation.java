/*
 * Marks a center-inside bitmap transformation for cache keys and treats all instances as equal to
 * each other.
 */
package unnamed;

import java.security.MessageDigest;

public final class CenterInsideTransformation extends BaseBitmapTransformation {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterInside".getBytes(KeyConstants.CHARSET);

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // Only fixed bytes enter the digest, so every instance yields the same cache key.
        messageDigest.update(ID_BYTES);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof CenterInsideTransformation;
    }

    @Override
    public final int hashCode() {
        return -670243078;
    }
}
