/*
 * Applies a bitmap transformation to a drawable resource. It converts the drawable to a bitmap
 * with the help of the context's BitmapCache, runs the wrapped transformation on that bitmap and
 * wraps the result in a new BitmapHolder that uses the context's resources. The cache key,
 * equality and hash all come from the wrapped transformation alone.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

public final class DrawableBitmapTransform implements ResourceTransform {

    public final ResourceTransform transformation;
    public final boolean failOnUnsupported;

    public DrawableBitmapTransform(
        ResourceTransform transformation,
        boolean failOnUnsupported
    ) {
        this.transformation = transformation;
        this.failOnUnsupported = failOnUnsupported;
    }

    @Override
    public final ResourceHandle transform(Context context, ResourceHandle resource, int width, int height) {
        BitmapCache pool = com.bumptech.glide.a.a(context).a;
        Drawable drawable = (Drawable)resource.get();
        BitmapHolder bitmap = DrawableConversions.toBitmapResource(pool, drawable, width, height);

        // When conversion fails and failOnUnsupported is false, the original resource passes
        // through unchanged; when the flag is true, the drawable is reported and null is returned.
        if (bitmap == null) {
            if (!this.failOnUnsupported) {
                return resource;
            } else {
                ErrorMessages.report(
                    drawable,
                    " to a Bitmap",
                    "Unable to convert "
                );

                return null;
            }
        } else {
            ResourceHandle transformed = this.transformation.transform(context, bitmap, width, height);
            // When the transformation hands back the same bitmap, that intermediate bitmap is
            // recycled and the caller keeps the original drawable resource.
            if (transformed.equals(bitmap)) {
                transformed.recycle();
                return resource;
            }
            Resources resources = context.getResources();

            return new BitmapHolder(resources, transformed);
        }
    }

    @Override
    public final void updateKey(MessageDigest messageDigest) {
        this.transformation.updateKey(messageDigest);
    }

    @Override
    public final boolean equals(Object obj) {
        // failOnUnsupported is not compared, so two instances that differ only in that flag are
        // equal and hash alike.
        if (obj instanceof DrawableBitmapTransform) {
            DrawableBitmapTransform other = (DrawableBitmapTransform) obj;
            return this.transformation.equals(other.transformation);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.transformation.hashCode();
    }
}
