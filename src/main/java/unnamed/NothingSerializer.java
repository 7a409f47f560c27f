/*
 * Serializer for a type with no values. Its descriptor is NothingDescriptor.INSTANCE, and both
 * deserialize and serialize always throw instead of reading or writing data.
 */
package unnamed;

import kotlinx.serialization.SerializationException;

public final class NothingSerializer implements DataSerializer {
    public static final NothingSerializer INSTANCE = new NothingSerializer();
    public static final NothingDescriptor descriptor = NothingDescriptor.INSTANCE;

    @Override
    public final Object deserialize(DataDecoder decoder) {
        throw new SerializationException("'kotlin.Nothing' does not have instances");
    }

    @Override
    public final DataDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(DataEncoder encoder, Object value) {
        ((Void) value).getClass();
        // The Void cast and the getClass call above run first, so a null or non-Void value fails
        // there before this exception is reached.
        throw new SerializationException("'kotlin.Nothing' cannot be serialized");
    }
}
