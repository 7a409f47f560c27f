/*
 * Handles the positive button of the rating dialog. It stores the "rateclicked" flag through the
 * shared editor, then tries to open the store page for this package, and always dismisses the
 * dialog.
 */
package br.com.dalvelio.electropads;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/** Rate now: opens the app's store page, and the rating request is not shown again. */
public class RateNowListener implements DialogInterface.OnClickListener {
	private final SharedPreferences.Editor editor;
	private final Activity activity;

	RateNowListener(SharedPreferences.Editor editor, Activity activity) {
		this.editor = editor;
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// commit() writes synchronously, so the flag is already stored when the store screen
		// opens.
		editor.putBoolean("rateclicked", true).commit();
		try {
			// Any failure to start the store, such as no app handling market: links, is swallowed,
			// and the dialog still closes.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
		} catch (Exception e) {
		}
		dialog.dismiss();
	}
}
