/*
 * Flips RecordActivity's editing flag and redraws the list: delete buttons while editing, the
 * normal list otherwise.
 */
package br.com.dalvelio.electropads;

import android.view.View;

/** Switches the records list between playing and deleting. */
public class EditClickListener implements View.OnClickListener {
	private final RecordActivity activity;

	EditClickListener(RecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.editing = !activity.editing;
		if (activity.editing) activity.showEditableRecords();
		else activity.refreshRecords();
	}
}
