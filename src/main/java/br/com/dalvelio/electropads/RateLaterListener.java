/*
 * Dialog button handler that resets launch_count to 0 and date_firstlaunch to the current time in
 * one commit, then dismisses the dialog.
 */
package br.com.dalvelio.electropads;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/** Rate later: the launch count and first launch date start again. */
public class RateLaterListener implements DialogInterface.OnClickListener {
	private final SharedPreferences.Editor editor;

	RateLaterListener(SharedPreferences.Editor editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		editor.putLong("launch_count", 0L).putLong("date_firstlaunch", System.currentTimeMillis()).commit();
		dialog.dismiss();
	}
}
