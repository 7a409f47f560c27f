/*
 * Map entry holding a key and value from a CacheMap; setValue writes through to that map.
 */
package unnamed;

import java.util.Map;

public final class SegmentEntry extends BaseMapEntry {

    public final CacheMap owner;

    public final Object key;

    public Object value;

    public SegmentEntry(CacheMap cacheMap, Object key, Object value) {
        super(0);
        this.owner = cacheMap;
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) other;
            // Key and value are dereferenced, so both must be non-null; any Map.Entry with equal
            // key and value counts as equal.
            return this.key.equals(entry.getKey()) && this.value.equals(entry.getValue());
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // XOR of the key and value hashes, the same form Map.Entry implementations use, so equal
        // entries hash alike.
        return this.key.hashCode() ^ this.value.hashCode();
    }

    // Writes through to the owning map and returns its previous value.
    @Override
    public final Object setValue(Object newValue) {
        // The map is updated first, so if put throws, the local value is left unchanged.
        Object oldValue = owner.put(key, newValue);
        this.value = newValue;
        return oldValue;
    }
}
