package unnamed;

/**
 * Two-way transform of byte arrays, where both directions take an int identifier.
 */
public interface ByteTransformer {
    byte[] encrypt(byte[] bytes, int id);

    byte[] decrypt(byte[] bytes, int id);
}
