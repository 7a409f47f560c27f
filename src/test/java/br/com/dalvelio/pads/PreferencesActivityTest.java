/*
 * Tests for the preferences screen, a five-row list: a loops-volume seek bar, three check boxes
 * and a consent check box. The rows show values read from AppSettings and ConsentInformation and
 * write every change back at once, with no save step. A second instance of the activity proves the
 * values persisted and that the rotate setting drives the requested orientation. AppSettings is a
 * shared instance whose preferences outlive a single test, so they are cleared after each test.
 */
package br.com.dalvelio.pads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import br.com.dalvelio.electropads.R;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class PreferencesActivityTest {
    /** AppSettings keeps its preferences across tests: each test leaves them empty. */
    @After
    public void clearSettings() {
        // commit writes synchronously, so the next test starts with empty preferences.
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).preferences.edit().clear().commit();
    }

    /**
     * Asks the adapter for a new row view each time (convertView is null), so the row shows the
     * values stored right now rather than a recycled view's.
     */
    private static View row(PreferencesActivity activity, int position) {
        ListView list = activity.findViewById(R.id.listViewPreferences);
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void rowsShowStoredValuesAndKeepChanges() {
        AppSettings settings = AppSettings.getInstance(RuntimeEnvironment.getApplication());
        // Writes directly under the key the volume row reads, keyPrefix plus ".songsvolume", so
        // the row should show 40.
        settings.preferences.edit().putInt(settings.keyPrefix + ".songsvolume", 40).apply();
        settings.setDeviceRotate(true);
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setConsentStatus(ConsentStatus.PERSONALIZED);

        PreferencesActivity activity = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listViewPreferences);
        assertEquals(5, list.getAdapter().getCount());
        // With rotate on, no orientation is forced; once it is unchecked, a new screen requests
        // SENSOR_LANDSCAPE, as checked below.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());

        View volume = row(activity, 0);
        assertEquals("Loops volume", ((TextView) volume.findViewById(R.id.textView)).getText().toString());
        // The volume row holds only a seek bar; the check box and spinner views are absent from
        // it.
        assertNull(volume.findViewById(R.id.checkBox));
        assertNull(volume.findViewById(R.id.spinner));
        SeekBar seekBar = volume.findViewById(R.id.seekBar);
        assertEquals(40, seekBar.getProgress());
        // Moving the seek bar stores the value in settings at once.
        seekBar.setProgress(70);
        assertEquals(70, settings.getSongsVolume());

        View rotate = row(activity, 1);
        assertNull(rotate.findViewById(R.id.seekBar));
        CheckBox rotateBox = rotate.findViewById(R.id.checkBox);
        assertTrue(rotateBox.isChecked());
        rotateBox.performClick();
        ((CheckBox) row(activity, 2).findViewById(R.id.checkBox)).performClick();
        ((CheckBox) row(activity, 3).findViewById(R.id.checkBox)).performClick();
        // Rows 2 and 3 start unchecked on empty preferences, so one click each turns
        // decrease-volume and record-background-song on.
        assertFalse(settings.isDeviceRotate());
        assertTrue(settings.isDecreaseVolume());
        assertTrue(settings.isRecordBackgroundSong());

        CheckBox consent = row(activity, 4).findViewById(R.id.checkBox);
        // The consent row is checked for PERSONALIZED; clicking it stores NON_PERSONALIZED.
        assertTrue(consent.isChecked());
        consent.performClick();
        assertEquals(ConsentStatus.NON_PERSONALIZED,
                ConsentInformation.getInstance(activity).getConsentStatus());

        // opened again, the screen shows the new values
        PreferencesActivity again = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, again.getRequestedOrientation());
        assertEquals(70, ((SeekBar) row(again, 0).findViewById(R.id.seekBar)).getProgress());
        assertFalse(((CheckBox) row(again, 1).findViewById(R.id.checkBox)).isChecked());
        assertTrue(((CheckBox) row(again, 2).findViewById(R.id.checkBox)).isChecked());
        assertTrue(((CheckBox) row(again, 3).findViewById(R.id.checkBox)).isChecked());
        assertFalse(((CheckBox) row(again, 4).findViewById(R.id.checkBox)).isChecked());
    }

    @Test
    public void backArrowClosesTheScreen() {
        PreferencesActivity activity = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Clicks every ImageButton child of the toolbar, which includes the navigation arrow, and
        // expects the activity to finish.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }
}
