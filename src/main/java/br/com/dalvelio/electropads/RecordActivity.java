/*
 * Lists saved recordings taken from the shared Recorder.instance. EditClickListener switches
 * between the normal list, whose items go to RecordClickListener, and an editable list with item
 * clicks turned off. Both views close the screen once no names are left.
 */
package br.com.dalvelio.electropads;

import android.os.Bundle;

public class RecordActivity extends DialogActivity {
	boolean editing = false;
	String[] recordNames;
	Recorder recordManager;

	final void refreshRecords() {
		this.editButton.setText(R.string.dialog_edit);
		this.listView.setAdapter(new RecordsAdapter(this, this, recordNames));

		this.listView.setOnItemClickListener(new RecordClickListener(this));

		if (recordNames.length == 0) finish();
	}

	final void showEditableRecords() {
		this.editButton.setText(R.string.dialog_ok);
		this.listView.setAdapter(new EditRecordsAdapter(this, this, recordNames));

		this.listView.setOnItemClickListener(null);

		if (recordNames.length == 0) finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.titleView.setText(R.string.record_records);

		this.editButton.setOnClickListener(new EditClickListener(this));

		// Recorder.instance must exist before this screen opens, and the names are read only once,
		// here.
		this.recordManager = Recorder.instance;
		this.recordNames = this.recordManager.getRecords();

		refreshRecords();
	}
}
