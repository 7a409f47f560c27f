/*
 * Dialog click handler that dismisses the dialog, then passes the zero-based item index plus one
 * as the new kit.
 */
package br.com.dalvelio.electropads;

import android.content.DialogInterface;

/** The kit chosen for the current group (items of R.array.kits are kits 1, 2, ...). */
public class KitChoiceListener implements DialogInterface.OnClickListener {
	private final GameListener listener;

	KitChoiceListener(GameListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		listener.onKitChanged(which + 1);
	}
}
