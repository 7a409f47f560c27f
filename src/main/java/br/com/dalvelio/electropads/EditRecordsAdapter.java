/*
 * List adapter over record names that builds one button per row. A tap deletes that record through
 * the activity's recordManager, reloads the names and redraws the editable list.
 */
package br.com.dalvelio.electropads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

/** The saved records' names, each a button that deletes its record. */
public class EditRecordsAdapter extends ArrayAdapter<String> {
	private final RecordActivity activity;

	EditRecordsAdapter(Context context, RecordActivity activity, String[] names) {
		super(context, 0, names);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final String name = getItem(position);
		// A new Button is built on every call and convertView is not used, so each row's listener
		// holds its own final name.
		Button row = new Button(getContext());
		row.setText(getContext().getString(R.string.record_delete, name));
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.recordManager.delete(name);
				activity.recordNames = activity.recordManager.getRecords();
				activity.showEditableRecords();
			}
		});
		return row;
	}
}
