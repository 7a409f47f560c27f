/*
 * Shows a full-screen settings list in which each row edits one setting. onCreate fills
 * preferenceLabels in a fixed order, and PreferencesAdapter's getRowView maps each row position to
 * a setting by that same order. So the labels list and the switch cases must stay in step. Each
 * row reads its starting value from AppSettings, or from ConsentInformation for the consent row.
 * Its listener writes the user's change back at once. onWindowFocusChanged hides the system bars,
 * and onCreate calls it before the layout is set as well as on each focus gain.
 */
package br.com.dalvelio.pads;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import br.com.dalvelio.electropads.R;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import listeners.ConsentClickListener;
import listeners.PreferencesClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import settings.AppSettings;

public class PreferencesActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Row labels, in the order the adapter's switch expects: 0 volume, 1 rotate, 2 decrease, 3
     * record, and 4 consent only when that label was added. The adapter is given this list, so its
     * size is the row count.
     */
    public ArrayList preferenceLabels = new ArrayList<>();

    public final class PreferencesAdapter extends ArrayAdapter<String> {
        public PreferencesAdapter(Context context, List objects) {
            super(context, R.layout.preferences_row, objects);
        }

        @Override
        public final View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getRowView(position, parent);
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            return getRowView(position, parent);
        }

        /**
         * Inflates a new row on every call and ignores convertView, so each row gets its own
         * listeners bound to its own widgets. Every row loses its spinner. Each case then removes
         * either the checkbox or the seek bar, so one control is left.
         */
        public final View getRowView(int position, ViewGroup parent) {
            View view = getLayoutInflater().inflate(R.layout.preferences_row, parent, false);

            ImageView imageView = view.findViewById(R.id.imageView);

            TextView textView = view.findViewById(R.id.textView);
            // The label comes from the outer preferenceLabels list by position, which is also the
            // list the adapter was built with.
            textView.setText((CharSequence) preferenceLabels.get(position));

            CheckBox checkBox = view.findViewById(R.id.checkBox);
            SeekBar seekBar = view.findViewById(R.id.seekBar);
            Spinner spinner = view.findViewById(R.id.spinner);
            ((LinearLayout)spinner.getParent()).removeView(spinner);

            switch (position) {

                // Volume
                case 0:
                    imageView.setImageResource(R.drawable.pref_volume);
                    ((LinearLayout)checkBox.getParent()).removeView(checkBox);
                    // Progress is set before the listener is attached, so filling in the saved
                    // value does not write it straight back.
                    seekBar.setProgress(AppSettings.getInstance(getContext()).getSongsVolume());
                    seekBar.setOnSeekBarChangeListener(
                        new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                AppSettings appSettings = AppSettings.getInstance(getContext());
                                // Writes the value straight into the preferences under keyPrefix +
                                // ".songsvolume" instead of through a setter. It runs on every
                                // progress step while dragging, and apply() saves without blocking
                                // the UI thread.
                                appSettings.preferences.edit().putInt(appSettings.keyPrefix + ".songsvolume", progress).apply();
                            }
                            @Override public void onStartTrackingTouch(SeekBar seekBar) {}
                            @Override public void onStopTrackingTouch(SeekBar seekBar) {}
                        }
                    );
                    break;

                // Rotate
                case 1:
                    imageView.setImageResource(R.drawable.pref_rotate);
                    ((LinearLayout)seekBar.getParent()).removeView(seekBar);
                    // The box starts from the stored rotate flag. That same flag decides at
                    // startup whether each activity is locked to landscape.
                    checkBox.setChecked(AppSettings.getInstance(getContext()).isDeviceRotate());
                    checkBox.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A checkbox toggles before its click listener runs, so
                                // isChecked() here is already the new value.
                                AppSettings.getInstance(getContext()).setDeviceRotate(checkBox.isChecked());
                            }
                        }
                    );
                    break;

                    // Decrease
            case 2:
                imageView.setImageResource(R.drawable.pref_decrease);
                ((LinearLayout)seekBar.getParent()).removeView(seekBar);
                // Same pattern as the rotate row: load the stored flag, then save the toggled
                // state on click.
                checkBox.setChecked(AppSettings.getInstance(getContext()).isDecreaseVolume());
                checkBox.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AppSettings.getInstance(getContext()).setDecreaseVolume(checkBox.isChecked());
                            }
                        }
                );
                break;

            // Record background song
            case 3:
                imageView.setImageResource(R.drawable.pref_rec);
                ((LinearLayout)seekBar.getParent()).removeView(seekBar);
                // Same pattern for the record-background-song flag.
                checkBox.setChecked(AppSettings.getInstance(getContext()).isRecordBackgroundSong());
                checkBox.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AppSettings.getInstance(getContext()).setRecordBackgroundSong(checkBox.isChecked());
                            }
                        }
                );
                break;

            // User Consent
            case 4:
                imageView.setImageResource(R.drawable.pref_data);
                ((LinearLayout)seekBar.getParent()).removeView(seekBar);
                ConsentInformation consentInformation = ConsentInformation.getInstance(PreferencesActivity.this);
                // Only the PERSONALIZED status shows as checked. Any other consent status shows
                // unchecked.
                checkBox.setChecked(consentInformation.getConsentStatus() == ConsentStatus.PERSONALIZED);
                // The listener gets this adapter and the checkbox itself, so it can act on this
                // row's box.
                checkBox.setOnClickListener(new ConsentClickListener(this, checkBox));
                break;
            }

            return view;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window flags are set before setContentView, so the first layout pass is already full
        // screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Lets content extend into the display cutout on short edges; any exception from the
            // window attributes is ignored.
            try { getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES; } catch (Exception e) {}
        }
        // Called by hand so the bars are hidden before the window first gains focus, not only on
        // later focus changes.
        onWindowFocusChanged(true);
        setContentView(R.layout.preferences);
        // Unless rotation is enabled in settings, the screen stays in landscape and may flip only
        // between the two landscape sides.
        if (!AppSettings.getInstance(getApplicationContext()).isDeviceRotate()) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Throws NullPointerException if the theme provides no action bar, instead of failing
        // later at an unclear point.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        toolbar.setNavigationOnClickListener(new PreferencesClickListener(this));

        // ListView
        final ListView listView = findViewById(R.id.listViewPreferences);

        // Side padding
        int padding = AppSettings.getInstance(this).getSidePadding();
        // Padding is applied only for positive values; zero or negative leaves the layout's own
        // padding, and any failure while setting it is ignored.
        if (padding > 0) {
            try {
                toolbar.setPadding(padding , 0, padding, 0);
                listView.setPadding(padding, 0, padding, 0);
            } catch (Exception e) { }
        }

        preferenceLabels.add(getResources().getText(R.string.preferences_loops_volume).toString());
        preferenceLabels.add(getResources().getText(R.string.preferences_device_rotate).toString());
        preferenceLabels.add(getResources().getText(R.string.preferences_decrease_volume).toString());
        preferenceLabels.add(getResources().getText(R.string.record_background_song).toString());
        // With a location outside the EEA the list has only four rows, so case 4 in getRowView is
        // never reached.
        if (ConsentInformation.getInstance(this).isRequestLocationInEeaOrUnknown()) {
            preferenceLabels.add(getResources().getText(R.string.preferences_send_data).toString());
        }
        listView.setAdapter(new PreferencesAdapter(this, preferenceLabels));
    }

    @Override
    public final synchronized void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // With decor fitting turned off, the content draws behind where the system bars would
            // be.
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            WindowInsetsControllerCompat windowInsetsControllerCompat = new WindowInsetsControllerCompat(window, decorView);
            windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.systemBars());
            windowInsetsControllerCompat.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen's usual layout
                // bounds on API 28 and above.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
        }
    }
}
