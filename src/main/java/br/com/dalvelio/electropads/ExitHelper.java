/*
 * Value holder for the activity, the GameListener and the RecordCallback, all fixed at
 * construction.
 */
package br.com.dalvelio.electropads;

import android.app.Activity;

/** What closing the screen needs: the activity (for the interstitial) and the listener that closes it. */
public class ExitHelper {
	final Activity activity;
	final GameListener listener;
	final RecordCallback recordCallback;

	ExitHelper(Activity activity, GameListener listener, RecordCallback recordCallback) {
		this.activity = activity;
		this.listener = listener;
		this.recordCallback = recordCallback;
	}
}
