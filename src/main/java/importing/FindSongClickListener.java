/*
 * Filters the activity's songs by the dialog's text and swaps the result in as the track list, or
 * shows a toast when nothing matches. The back row goes first, as in the artist click path.
 */
package importing;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Locale;

import br.com.dalvelio.electropads.R;
import br.com.dalvelio.pads.edit.ImportActivity;
import catalog.SongEntry;

// Find dialog: lists the songs whose artist name holds the typed text.
public final class FindSongClickListener implements DialogInterface.OnClickListener {
    private final ImportActivity activity;
    private final EditText text;

    public FindSongClickListener(ImportActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both sides are lowercased with Locale.ROOT, so matching ignores case. An empty query
        // matches every song, because contains("") is true.
        String query = text.getText().toString().trim().toLowerCase(Locale.ROOT);
        ArrayList<SongEntry> found = new ArrayList<>();
        // Index 0 is the back row.
        found.add(new SongEntry());
        for (Object song : activity.songs) {
            if (((SongEntry) song).artistName.toLowerCase(Locale.ROOT).contains(query)) found.add((SongEntry) song);
        }
        // A size of 1 means only the back row is present. The toast shows and the current list
        // stays on screen.
        if (found.size() == 1) {
            Toast.makeText(activity, R.string.record_song_not_found, Toast.LENGTH_SHORT).show();
            return;
        }
        activity.tracks = found;
        activity.showTracks();
    }
}
