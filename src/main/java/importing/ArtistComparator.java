/*
 * Two shared instances differ only by the order flag. 0 compares numeric ids; any other value
 * compares names ignoring case, so "abba" sorts before "Beatles".
 */
package importing;

import java.util.Comparator;

import catalog.ArtistEntry;

// Orders of the catalog's artists: by id for the songs, by name for the artist list.
public final class ArtistComparator implements Comparator<ArtistEntry> {
    public static final ArtistComparator SONGS_ORDER = new ArtistComparator(0);
    public static final ArtistComparator ARTISTS_ORDER = new ArtistComparator(1);

    private final int order;

    /**
     * Private, so the two constants are the only instances.
     */
    private ArtistComparator(int order) {
        this.order = order;
    }

    @Override
    public int compare(ArtistEntry first, ArtistEntry second) {
        if (order == 0) return Integer.compare(first.id, second.id);
        return first.name.compareToIgnoreCase(second.name);
    }
}
