/*
 * Runs on a track row tap. It copies the track's asset out, converts it to a WAV under the storage
 * root's "Imports" folder, and only then returns the result and finishes the activity. The
 * conversion reports back through a callback, so the screen stays open until the WAV exists.
 */
package importing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.io.File;

import br.com.dalvelio.electropads.R;
import br.com.dalvelio.pads.edit.ImportActivity;
import catalog.SongEntry;
import ralvaria.com.kolbaudiolib.converter.KolbAudioConverter;
import storage.StorageHelper;

// Track list: the back row returns to the artists; a track is imported as a WAV file and handed back
// in "record_path", as the voice screen hands back its recording.
public final class TrackItemClickListener implements AdapterView.OnItemClickListener {
    private final ImportActivity activity;

    public TrackItemClickListener(ImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 is the back row that both list builders put first.
        if (position == 0) {
            activity.showArtists();
            return;
        }
        SongEntry track = (SongEntry) activity.tracks.get(position);
        try {
            StorageHelper storage = new StorageHelper(activity);
            // The copied file is a temporary source; the callback deletes it once the WAV is
            // written.
            File mp3 = storage.copyAsset(track.path);
            File folder = new File(storage.rootDirectory(), "Imports");
            folder.mkdirs();
            // The name is artistId and number, so artist 12, track 3 becomes "12_3.wav", and the
            // same track always maps to the same path.
            String wavePath = new File(folder, track.artistId + "_" + track.number + ".wav").getAbsolutePath();
            KolbAudioConverter.INSTANCE.convertMp3ToWaveFile(mp3, wavePath, wave -> {
                mp3.delete();
                Intent intent = new Intent();
                intent.putExtra("record_path", wave.getAbsolutePath());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return kotlin.Unit.INSTANCE;
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, R.string.record_import_error, Toast.LENGTH_LONG).show();
        }
    }
}
