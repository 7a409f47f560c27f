/*
 * Presents an EntryArray's alternating key and value slots as a read-only list of map entries,
 * building a fresh immutable entry on each get.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableEntryList extends ImmutableListBase {

    public final EntryArray array;

    // Keys and values are stored alternately in one array.
    @Override
    public final Object get(int index) {
        var entries = array;
        // Bounds are checked against the pair count, not the array length; for example index 2
        // reads slots 4 and 5.
        IndexChecks.checkElementIndex(index, entries.size);
        var elements = entries.elements;
        var key = elements[index * 2];
        // A null key or value in a slot within size fails with NullPointerException.
        Objects.requireNonNull(key);
        var value = elements[index * 2 + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }

    @Override
    public final boolean isPartialView() {
        // Reports this list as a view over another structure rather than a standalone one.
        return true;
    }

    public ImmutableEntryList(EntryArray array) {
        this.array = array;
    }

    @Override
    public final int size() {
        return this.array.size;
    }
}
