/*
 * Builder that collects longs in a growable array and produces a LongArrayValue holding exactly
 * size elements.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayBuilder extends PrimitiveArrayBuilder {
    public long[] values;
    public int size;

    @Override
    public final Object build() {
        // Copies only the first size values, so later writes to values leave the built result
        // unchanged.
        return new LongArrayValue(Arrays.copyOf(this.values, this.size));
    }

    // Grows to at least twice the current length.
    @Override
    public final void ensureCapacity(int capacity) {
        if (this.values.length < capacity) {
            long[] current = this.values;
            // For example, with length 10 a request for 12 grows the array to 20, and a request
            // for 25 grows it to 25.
            long[] grown = Arrays.copyOf(current, capacity < current.length * 2 ? current.length * 2 : capacity);
            this.values = grown;
        }

    }

    @Override
    public final int getSize() {
        return this.size;
    }
}
