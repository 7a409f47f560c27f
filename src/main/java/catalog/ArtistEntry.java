/*
 * Plain fields filled by Gson from the catalog's artist objects; a key missing from the JSON
 * leaves its field at the Java default.
 */
package catalog;

// One artist of the song catalog (assets/catalog.json).
public class ArtistEntry {
    public int id;
    public String name;
    public String summary;
    public boolean enabled;
    // 30 songs on sides a and b instead of 15 on side a.
    public boolean hasSideB;
    public int price;
    // Asset folder of the artist's songs.
    public String folder;
}
