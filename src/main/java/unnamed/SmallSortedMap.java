/*
 * Stores a map in a sorted array list of up to maxSize entries, searched by binary search, and
 * puts any further entries into a TreeMap. Every key in the list sorts before every overflow key.
 * A put into a full list pushes the last list entry into overflow, and a removal from the list
 * moves the smallest overflow entry back. Both containers start as shared empty instances and are
 * replaced by real ones on the first write. Once isImmutable is set, every write goes through
 * ensureMutable first.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap extends AbstractMap {

    /**
     * Lowest list index, also used as the threshold separating found indexes from encoded
     * insertion points.
     */
    public static final int FIRST_INDEX = 0;
    /**
     * Capacity of the sorted list. Keys beyond it go to the overflow map.
     */
    public final byte maxSize;
    /**
     * Sorted by key, and never longer than maxSize.
     */
    public List entries;
    public Map overflowEntries;
    /**
     * The entry set view is created on first use and cached. The field is volatile so other
     * threads see the cached view.
     */
    public volatile EntrySet entrySetCache;
    public boolean isImmutable;
    /**
     * Descending view of the overflow map, replaced together with it when the TreeMap is created.
     */
    public Map overflowEntriesDescending;

    public SmallSortedMap(int size) {
        maxSize = (byte) size;
        entries = Collections.emptyList();
        overflowEntriesDescending = overflowEntries = Collections.EMPTY_MAP;
    }

    /**
     * Returns the key's index when it is in the list, and otherwise -(insertion point + 1). A key
     * above the last key skips the search. Example: with keys [2,5,9], searching 7 moves low to 2
     * and high to 1, giving -3, which means insert at 2. Searching 12 gives -4 at once.
     */
    public final int findIndex(Comparable comparable) {
        int size = entries.size();
        int high = size - 1;
        if (high >= FIRST_INDEX) {
            int iCompareTo = comparable.compareTo(((SmallEntry) entries.get(high)).key);
            if (iCompareTo > 0) {
                return -(size + 1);
            }
            if (iCompareTo == 0) {
                return high;
            }
        }
        int low = FIRST_INDEX;
        while (low <= high) {
            int mid = (low + high) / 2;
            int iCompareTo2 = comparable.compareTo(((SmallEntry) entries.get(mid)).key);
            if (iCompareTo2 < 0) {
                high = mid - 1;
            } else {
                if (iCompareTo2 <= 0) {
                    return mid;
                }
                low = mid + 1;
            }
        }
        return -(low + 1);
    }

    public final Object removeEntryAt(int idx) {
        ensureMutable();
        // Removing from the list leaves a gap at its end. If overflow holds entries, its smallest
        // one is appended there, which keeps the list full and sorted before every overflow key.
        Object value = entries.remove(idx);
        Object value2 = ((SmallEntry) value).value;
        if (!overflowEntries.isEmpty()) {
            Iterator it = getOverflowMapMutable().entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            Comparable key = (Comparable) entry.getKey();
            Object value3 = entry.getValue();
            entries.add(new SmallEntry(this, key, value3));
            it.remove();
        }
        return value2;
    }

    public final void clear() {
        ensureMutable();
        if (!entries.isEmpty()) {
            entries.clear();
        }
        Map map = overflowEntries;
        if (!map.isEmpty()) {
            map.clear();
        }
    }

    public final boolean containsKey(Object key) {
        Comparable comparable = (Comparable) key;
        // A key that is not Comparable throws ClassCastException here. The list is searched first,
        // then the overflow map.
        return findIndex(comparable) >= FIRST_INDEX || overflowEntries.containsKey(comparable);
    }

    public final Set entrySet() {
        if (entrySetCache == null) {
            entrySetCache = new EntrySet(this, (byte) 6);
        }
        return entrySetCache;
    }

    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof SmallSortedMap)) {
                return super.equals(object);
            }
            SmallSortedMap smallSortedMap = (SmallSortedMap) object;
            int iSize = size();
            if (iSize == smallSortedMap.size()) {
                int iSize2 = entries.size();
                // If the two maps split their entries differently between list and overflow, they
                // are compared as entry sets. Otherwise the lists are compared pairwise, and the
                // overflow maps are compared only if there is any overflow.
                if (iSize2 != smallSortedMap.entries.size()) {
                    return entrySet().equals(smallSortedMap.entrySet());
                }
                for (int i = FIRST_INDEX; i < iSize2; i++) {
                    if (!((Map.Entry) entries.get(i)).equals((Map.Entry) smallSortedMap.entries.get(i))) {
                        return false;
                    }
                }
                if (iSize2 != iSize) {
                    return overflowEntries.equals(smallSortedMap.overflowEntries);
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public final Object get(Object key) {
        Comparable comparable = (Comparable) key;
        int iFindIndex = findIndex(comparable);
        return iFindIndex >= FIRST_INDEX ? ((SmallEntry) entries.get(iFindIndex)).value : overflowEntries.get(comparable);
    }

    public final int hashCode() {
        int i = entries.size();
        int iHashCode = FIRST_INDEX;
        for (int i2 = FIRST_INDEX; i2 < i; i2++) {
            iHashCode += ((SmallEntry) entries.get(i2)).hashCode();
        }
        // List entry hashes are summed and the overflow map's hash is added, which matches the
        // AbstractMap contract of summing entry hashes.
        return overflowEntries.size() > 0 ? iHashCode + overflowEntries.hashCode() : iHashCode;
    }

    public final Object put(Object key, Object value) {
        return putEntry((Comparable) key, value);
    }

    public final Object putEntry(Comparable comparable, Object value) {
        ensureMutable();
        int iFindIndex = findIndex(comparable);
        if (iFindIndex >= FIRST_INDEX) {
            // An existing key keeps its place, and the old value is returned.
            return ((SmallEntry) entries.get(iFindIndex)).setValue(value);
        }
        ensureMutable();
        if (entries.isEmpty() && !(entries instanceof ArrayList)) {
            // The shared empty list is swapped for an ArrayList with room for maxSize entries on
            // the first insert.
            entries = new ArrayList(maxSize);
        }
        int i = -(iFindIndex + 1);
        // An insertion point at or beyond maxSize can only happen when the list is full and the
        // key is above all list keys, so the entry goes to overflow.
        if (i >= maxSize) {
            return getOverflowMapMutable().put(comparable, value);
        }
        int size = entries.size();
        int iSize = maxSize;
        if (size == iSize) {
            // A full list gives up its last entry to overflow first. Example: maxSize 3 and
            // [2,5,9] plus 7 gives [2,5,7] in the list and 9 in overflow.
            SmallEntry smallEntry = (SmallEntry) entries.remove(iSize - 1);
            getOverflowMapMutable().put(smallEntry.key, smallEntry.value);
        }
        entries.add(i, new SmallEntry(this, comparable, value));
        return null;
    }

    public final Object remove(Object key) {
        ensureMutable();
        Comparable comparable = (Comparable) key;
        int iFindIndex = findIndex(comparable);
        if (iFindIndex >= FIRST_INDEX) {
            return removeEntryAt(iFindIndex);
        }
        // Keys missing from the list are looked for in overflow, and null is returned when
        // overflow is empty.
        if (overflowEntries.isEmpty()) {
            return null;
        }
        return overflowEntries.remove(comparable);
    }

    public final int size() {
        return overflowEntries.size() + entries.size();
    }

    public final SortedMap getOverflowMapMutable() {
        ensureMutable();
        // The shared empty map is replaced by a TreeMap only when first needed, and its descending
        // view is stored at the same time.
        if (overflowEntries.isEmpty() && !(overflowEntries instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap();
            overflowEntries = treeMap;
            overflowEntriesDescending = treeMap.descendingMap();
        }
        return (SortedMap) overflowEntries;
    }

    public final void ensureMutable() {
        // Writes on a frozen map are passed to IllegalStateChecker.checkMutable.
        if (isImmutable) {
            IllegalStateChecker.checkMutable();
        }
    }
}
