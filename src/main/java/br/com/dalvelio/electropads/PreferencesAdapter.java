/*
 * Adapter whose rows are check boxes built fresh in each getView. The row position picks the
 * RecordingStore flag: 0 vibrate, 1 repeat, any other position immersive mode. Reading and writing
 * use the same mapping, so the items must be ordered to match.
 */
package br.com.dalvelio.electropads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.List;

/** The settings' rows: vibrate, repeat and immersive mode, each a check box that stores its value. */
public class PreferencesAdapter extends BaseAdapter {
	private final Context context;
	private final List items;

	PreferencesAdapter(Context context, PreferencesActivity activity, List items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CheckBox row = new CheckBox(context);
		// items holds the labels; an element that is not a String throws ClassCastException here.
		row.setText((String) items.get(position));
		row.setChecked(position == 0 ? RecordingStore.vibrate : position == 1 ? RecordingStore.repeat : RecordingStore.immersiveMode);
		// The listener is attached after setChecked, so setting the initial value does not write
		// back to the store.
		row.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean checked) {
				if (position == 0) RecordingStore.setVibrate(checked);
				else if (position == 1) RecordingStore.setRepeat(checked);
				else RecordingStore.setImmersiveMode(checked);
			}
		});
		return row;
	}
}
