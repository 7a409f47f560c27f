/*
 * Dialog button handler that stores dontshow as true in the given editor, commits it
 * synchronously, then dismisses the dialog.
 */
package br.com.dalvelio.electropads;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/** No thanks: the rating request is not shown again. */
public class RateCancelListener implements DialogInterface.OnClickListener {
	private final SharedPreferences.Editor editor;

	RateCancelListener(SharedPreferences.Editor editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		editor.putBoolean("dontshow", true).commit();
		dialog.dismiss();
	}
}
