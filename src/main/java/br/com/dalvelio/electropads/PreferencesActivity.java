/*
 * Reuses the dialog layout to list the preference toggles through PreferencesAdapter. When the
 * screen is left, it restarts the app if the immersive-mode setting differs from its value on
 * entry.
 */
package br.com.dalvelio.electropads;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class PreferencesActivity extends DialogActivity {
	List preferenceItems = new ArrayList();
	private boolean wasImmersive;

	@Override
	@SuppressLint("InlinedApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The immersive-mode value on entry is captured here so onStop can detect a change.
		wasImmersive = RecordingStore.immersiveMode;

		titleView.setText(R.string.menu_preferences);
		editButton.setEnabled(false);

		((LinearLayout) editButton.getParent()).removeView(editButton);

		preferenceItems.add(getResources().getText(R.string.preferences_vibrate).toString());
		preferenceItems.add(getResources().getText(R.string.preferences_repeat).toString());

		// The immersive option is listed only on API 19 and above, matching where
		// ElectroPadsActivity applies immersive mode, so the list holds two or three items.
		if (android.os.Build.VERSION.SDK_INT >= 19) {
			preferenceItems.add(getResources().getText(R.string.preferences_immersive_mode).toString());
		}

		listView.setAdapter(new PreferencesAdapter(this, this, preferenceItems));
	}

	@Override
	public void onStop() {
		super.onStop();

		// restart the app so a changed immersive mode takes effect
		if (wasImmersive != RecordingStore.immersiveMode) {
			// The package's launch intent, with FLAG_ACTIVITY_CLEAR_TOP, brings the launcher
			// activity back and clears any activities above it.
			Intent i = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			this.startActivity(i);
		}
	}
}
