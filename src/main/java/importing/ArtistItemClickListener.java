/*
 * Reads the tapped artist from the activity's artist list and builds a fresh track list from its
 * songs, keeping their order in activity.songs. It stores the list on the activity before asking
 * it to show the tracks.
 */
package importing;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import br.com.dalvelio.pads.edit.ImportActivity;
import catalog.ArtistEntry;
import catalog.SongEntry;

// Artist list: a row shows that artist's tracks.
public final class ArtistItemClickListener implements AdapterView.OnItemClickListener {
    private final ImportActivity activity;

    public ArtistItemClickListener(ImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The artist list has no back row, so position indexes it directly.
        ArtistEntry artist = (ArtistEntry) activity.artists.get(position);
        ArrayList<SongEntry> tracks = new ArrayList<>();
        // Index 0 is the back row.
        tracks.add(new SongEntry());
        for (Object song : activity.songs) {
            // Songs are matched by artistId, not by name.
            if (((SongEntry) song).artistId == artist.id) tracks.add((SongEntry) song);
        }
        activity.tracks = tracks;
        activity.showTracks();
    }
}
