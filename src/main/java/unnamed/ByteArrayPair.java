/*
 * Holds two byte arrays together, storing the very references the constructor receives.
 */
package unnamed;

public final class ByteArrayPair {
    public final byte[] keyBytes;
    public final byte[] valueBytes;

    public ByteArrayPair(byte[] keyBytes, byte[] valueBytes) {
        this.keyBytes = keyBytes;
        this.valueBytes = valueBytes;
    }
}
