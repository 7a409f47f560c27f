/*
 * Immutable width and height pair with value equality, a matching hash and a labelled string form.
 */
package unnamed;

public final class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Size)) {
            return false;
        } else {
            Size size = (Size)other;
            if (this.width != size.width) {
                return false;
            } else {
                return this.height == size.height;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so Size(2, 3) hashes to 2*31 + 3 = 65.
        return Integer.hashCode(this.width) * 31 + Integer.hashCode(this.height);
    }

    @Override
    public final String toString() {
        return StringFormats.joinInts(this.width, this.height, "Size(width=", ", height=", ")");
    }
}
