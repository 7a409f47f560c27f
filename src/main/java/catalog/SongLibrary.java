/*
 * A lazily created singleton. The first getInstance call parses catalog.json from the assets with
 * Gson into artists, and later calls return that same object.
 */
package catalog;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import br.com.dalvelio.pads.App;

// The song catalog that ships with the app in assets/catalog.json, read once.
public class SongLibrary {
    private static SongLibrary instance;

    public List<ArtistEntry> artists = new ArrayList<>();

    /**
     * Synchronized so two threads calling at once cannot parse the file twice.
     */
    public static synchronized SongLibrary getInstance() {
        if (instance == null) {
            try (Reader reader = new InputStreamReader(App.context.getAssets().open("catalog.json"), StandardCharsets.UTF_8)) {
                instance = new Gson().fromJson(reader, SongLibrary.class);
            } catch (Exception e) {
                e.printStackTrace();
                // On failure, null is returned and instance stays null, so the next call reads the
                // file again.
                return null;
            }
        }
        return instance;
    }
}
