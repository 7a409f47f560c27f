/*
 * Iterates the longs from first to last, both inclusive, returning each one boxed as a Long. For
 * example, 3 to 5 yields 3, 4, 5. When first is greater than last, the range is empty and hasNext
 * is false from the start. remove is not supported.
 */
package unnamed;

import java.util.Iterator;

public final class LongRangeIterator implements java.util.Iterator, IterableSource {
    public final long last;
    public boolean hasMore;
    public long nextValue;

    public LongRangeIterator(long first, long last) {
        this.last = last;
        // Iteration ends on the hasMore flag, not a comparison, so a range ending at
        // Long.MAX_VALUE never overflows. On reaching last, next returns it and clears the flag
        // instead of adding one.
        this.hasMore = first <= last;
        this.nextValue = !hasMore ? last : first;
    }

    @Override
    public final boolean hasNext() {
        return hasMore;
    }

    @Override
    public final Object next() {
        long value = nextValue;
        if (value == last) {
            if (!hasMore) {
                IterationErrors.noMoreElements();
                return null;
            }
            hasMore = false;
        } else {
            nextValue = value + 1;
        }
        return value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
