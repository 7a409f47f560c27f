/*
 * Fields only, with no logic; artistId and artistName tie a song to its artist.
 */
package catalog;

// One song of an artist, built by the import screen from the catalog.
public class SongEntry {
    public int artistId;
    public String artistName;
    public int number;
    public boolean free;
    // Asset path of the song.
    public String path;
}
