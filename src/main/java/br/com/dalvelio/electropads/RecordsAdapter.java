/*
 * Binds the given names to the platform's one-line list rows, in the array's order.
 */
package br.com.dalvelio.electropads;

import android.content.Context;
import android.widget.ArrayAdapter;

/** The saved records' names. */
public class RecordsAdapter extends ArrayAdapter<String> {
	RecordsAdapter(Context context, RecordActivity activity, String[] names) {
		super(context, android.R.layout.simple_list_item_1, names);
	}
}
