/*
 * One instance per track row. Rows share the adapter's player field, so at most one preview exists
 * at a time. Each click releases the previous player, copies the track's asset to a file and plays
 * that file from the start.
 */
package listeners;

import android.media.MediaPlayer;
import android.view.View;

import br.com.dalvelio.pads.edit.ImportActivity;
import catalog.SongEntry;
import storage.StorageHelper;

// Play button of a track row: previews the track, stopping the one playing before.
public final class AdapterClickListener implements View.OnClickListener {
    private final ImportActivity.TrackAdapter adapter;
    private final SongEntry track;

    public AdapterClickListener(ImportActivity.TrackAdapter adapter, SongEntry track) {
        this.adapter = adapter;
        this.track = track;
    }

    @Override
    public void onClick(View view) {
        if (adapter.player != null) {
            adapter.player.release();
            adapter.player = null;
        }
        try {
            MediaPlayer player = new MediaPlayer();
            // Stored before loading, so a player whose setup fails is still released on the next
            // click.
            adapter.player = player;
            player.setDataSource(new StorageHelper(adapter.getContext()).copyAsset(track.path).getAbsolutePath());
            // prepare is synchronous, so the click waits until the file is ready. Any failure
            // leaves the preview silent.
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
