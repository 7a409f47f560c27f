/*
 * Lets the user browse enabled artists and their tracks in one ListView and search for a song.
 * onCreate builds songs from the SongLibrary singleton by generating one SongEntry per pad slot of
 * each enabled artist. It then collects the enabled artists into a sorted list and shows them
 * through ArtistAdapter. showArtists and showTracks switch the same ListView between the two
 * levels by swapping both the adapter and the item click listener. Each listener gets the
 * activity, and the lists are public fields. The options menu opens a text dialog whose search
 * button goes to FindSongClickListener.
 */
package br.com.dalvelio.pads.edit;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import br.com.dalvelio.electropads.R;

import importing.ArtistItemClickListener;
import importing.CancelClickListener;
import importing.FindSongClickListener;
import importing.TrackItemClickListener;

import listeners.AdapterClickListener;
import listeners.ImportClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import settings.AppSettings;

// activity_import
public class ImportActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * The single list view, filled by whichever adapter showArtists or showTracks set last.
     */
    public ListView listView;
    /**
     * Raw lists. songs holds every generated SongEntry, artists holds the enabled ArtistEntry
     * objects, and tracks starts empty. TrackAdapter reads tracks and ArtistAdapter reads artists.
     */
    public ArrayList songs, tracks, artists;

    public final class ArtistAdapter extends ArrayAdapter<catalog.ArtistEntry> {
        public ArtistAdapter(Context context, List objects) {
            super(context, R.layout.import_row, objects);
        }

        @Override
        public final View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getRowView(position, parent);
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            return getRowView(position, parent);
        }

        @SuppressLint("SetTextI18n")
        public final View getRowView(int position, ViewGroup parent) {
            View view = getLayoutInflater().inflate(R.layout.import_row, parent, false);

            ImageView imageThumbnail = view.findViewById(R.id.imageThumbnail);
            TextView textName = view.findViewById(R.id.textName);
            TextView textSummary = view.findViewById(R.id.textSummary);
            LinearLayout layoutButtonPlay = view.findViewById(R.id.layoutButtonPlay);

            imageThumbnail.setImageResource(R.drawable.ic_artist_level);
            textName.setText(((catalog.ArtistEntry) artists.get(position)).name);
            textSummary.setText(((catalog.ArtistEntry) artists.get(position)).summary);
            layoutButtonPlay.setVisibility(View.GONE);

            return view;
        }
    }

    public final class TrackAdapter extends ArrayAdapter<catalog.SongEntry> {

        public static final int DEFAULT_VALUE = 0;
        public MediaPlayer player;

        public TrackAdapter(Context context, List objects) {
            super(context, R.layout.import_row, objects);
        }

        @Override
        public final View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getRowView(position, parent);
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            return getRowView(position, parent);
        }

        @SuppressLint({"SetTextI18n", "DefaultLocale"})
        public final View getRowView(int position, ViewGroup parent) {
            View view = getLayoutInflater().inflate(R.layout.import_row, parent, false);

            ImageView imageThumbnail = view.findViewById(R.id.imageThumbnail);
            TextView textName = view.findViewById(R.id.textName);
            TextView textSummary = view.findViewById(R.id.textSummary);
            LinearLayout layoutButtonPlay = view.findViewById(R.id.layoutButtonPlay);

            if (position == 0) {
                // Back
                imageThumbnail.setImageResource(R.drawable.ic_back_folder);
                // Both texts are cleared so the back row shows only its folder icon.
                textName.setText("");
                textSummary.setText("");
                layoutButtonPlay.setVisibility(View.GONE);
                return view;
            }

            final catalog.SongEntry track = (catalog.SongEntry) tracks.get(position);
            textName.setText(track.artistName);
            // Track numbers are padded to two digits, so 7 shows as "07" and 15 as "15"; a number
            // of 100 or more shows in full.
            textSummary.setText(String.format("%02d", track.number));
            layoutButtonPlay.setVisibility(View.VISIBLE);
            // The listener gets this adapter and the row's track.
            layoutButtonPlay.setOnClickListener(new AdapterClickListener(this, track));

            return view;
        }
    }

    // Songs list
    public final void showTracks() {
        // Builds a fresh adapter on each call, so it shows the contents of tracks at that moment.
        listView.setAdapter(new ImportActivity.TrackAdapter(this, tracks));
        listView.setOnItemClickListener(
                new TrackItemClickListener(this)
        );
    }

    // Artists List
    public final void showArtists() {
        listView.setAdapter(new ArtistAdapter(this, artists));
        listView.setOnItemClickListener(
                new ArtistItemClickListener(this)
        );
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Same cutout setting as in onWindowFocusChanged, set early; any exception is ignored.
            try { getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES; } catch (Exception e) {}
        }
        // Called by hand so the system bars are hidden before the window first gains focus.
        onWindowFocusChanged(true);
        setContentView(R.layout.activity_import);
        // Unless rotation is enabled in settings, the screen stays in landscape on either side.
        if (!AppSettings.getInstance(getApplicationContext()).isDeviceRotate()) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        // Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Throws NullPointerException if the theme provides no action bar.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        toolbar.setNavigationOnClickListener(new ImportClickListener(this));

        // ListView
        listView = (ListView) findViewById(R.id.listView);

        // Side padding
        int padding = AppSettings.getInstance(this).getSidePadding();
        // Only positive padding is applied; failures are ignored.
        if (padding > 0) {
            try {
                toolbar.setPadding(padding, 0, padding, 0);
                listView.setPadding(padding, 0, padding, 0);
            } catch (Exception e) { }
        }

        // Create the list of all songs of the enabled artists
        final catalog.SongLibrary library = catalog.SongLibrary.getInstance();
        Objects.requireNonNull(library);
        ArrayList songsList = new ArrayList<>();
        // Sorts the singleton's own artist list in place, so the new order is kept after this
        // activity.
        Collections.sort(library.artists, importing.ArtistComparator.SONGS_ORDER);
        int songId = 0;
        for (catalog.ArtistEntry artistle : library.artists) {
            if (!artistle.enabled) continue;

            // Numbering restarts for each artist, so every artist's tracks begin at 1.
            songId = 0;
            catalog.SongEntry track;
            // Each side is a 3x5 grid, 15 tracks. An artist with hasSideB gets 30, numbered 1-15
            // on side a and 16-30 on side b.
            for (int quadra = 1; quadra <= (artistle.hasSideB ? 2 : 1); quadra++) {
                for (int linha = 1; linha <= 3; linha++) {
                    for (int coluna = 1; coluna <= 5; coluna++) {
                        songId++;

                        String direction = "a";
                        // Side 1 maps to "a" and side 2 to "b"; the loop goes no higher than 2.
                        if (quadra == 1) direction = "a";
                        else if (quadra == 2) direction = "b";

                        track = new catalog.SongEntry();
                        track.artistId = artistle.id;
                        track.artistName = artistle.name;
                        track.number = songId;
                        // A track is free only when its artist's price is exactly 0.
                        track.free = artistle.price == 0;
                        // Example: side b, row 1, column 1 is track 16, with path folder +
                        // separator + "sound_b_1_1.mp3". Side a, row 3, column 5 is track 15, with
                        // "sound_a_3_5.mp3".
                        track.path = artistle.folder
                                + File.separator + "sound_" + direction + "_" + linha + "_" + coluna + ".mp3";

                        songsList.add(track);
                    }
                }
            }
        }
        songs = songsList;

        tracks = new ArrayList();
        artists = new ArrayList();
        // A second pass over the library, now in SONGS_ORDER, keeps only enabled artists. Sorting
        // this separate list does not change the library's order again.
        for (catalog.ArtistEntry artistle : catalog.SongLibrary.getInstance().artists) {
            if (!artistle.enabled) continue;
            artists.add(artistle);
        }
        Collections.sort(artists, importing.ArtistComparator.ARTISTS_ORDER);
        // The screen opens at the artist level.
        showArtists();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        super.onCreateOptionsMenu(menu);

        // The shared menu layout's single item is set up here as a search button with its own
        // title and icon.
        MenuItem searchItem = menu.findItem(R.id.menuitem);
        searchItem.setTitle(R.string.record_find);
        searchItem.setIcon(R.drawable.ic_search);

        // Returning true makes the menu show.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(ImportActivity.this, R.style.CustomDialog);
            builder.setTitle(R.string.record_find_song);
            final EditText text = new EditText(this);
            // 1 is InputType.TYPE_CLASS_TEXT, a plain single-line text field.
            text.setInputType(1);
            builder.setView(text);
            // The search listener gets the field, so it can read the typed text when the button is
            // pressed.
            builder.setPositiveButton(R.string.record_find,
                new FindSongClickListener(this, text)
            );
            builder.setNegativeButton(R.string.dialog_cancel,
                CancelClickListener.INSTANCE
            );
            dialogs.DialogHelper.show(builder.create(), this);
        } catch (Exception e) {}

        return true;
    }

    @Override
    public final synchronized void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            WindowInsetsControllerCompat windowInsetsControllerCompat = new WindowInsetsControllerCompat(window, decorView);
            windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.systemBars());
            windowInsetsControllerCompat.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On API 28 and above the window extends into short-edge cutouts and past the
                // usual layout limits.
                getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
        }
    }
}
