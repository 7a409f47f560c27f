/*
 * Builds a vertical list of text rows inside a PopupWindow. Each addItem appends a row with the
 * item's title, an optional icon and a click handler. The handler closes the popup and reports the
 * item's position and id to listener. show drops the popup below an anchor view.
 */
package br.com.dalvelio.electropads.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A popup list of action items shown under an anchor view. */
public class ActionMenu {
	/** Told which item was clicked. */
	public interface OnActionItemClickListener {
		void onItemClick(ActionMenu source, int position, int actionId);
	}

	public OnActionItemClickListener listener;
	public final List<ActionItem> items = new ArrayList<ActionItem>();
	private final Context context;
	private final LinearLayout list;
	private final PopupWindow window;

	public ActionMenu(Context context) {
		this.context = context;
		list = new LinearLayout(context);
		list.setOrientation(LinearLayout.VERTICAL);
		list.setBackgroundColor(Color.rgb(0x26, 0x32, 0x38));
		// The final true makes the window focusable, so the back key and touches outside close it.
		window = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background drawable lets outside touches dismiss the popup; it is transparent, so only
		// the list's own colour shows.
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	public void addItem(final ActionItem item) {
		// The position is read before adding, so it is the item's zero-based index: 0 for the
		// first row.
		final int position = items.size();
		items.add(item);
		// This is 12 dp in pixels. At density 2.0 it is 24 px, which gives a 48×48 px icon and 12
		// px of vertical padding.
		int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
		TextView row = new TextView(context);
		row.setText(item.title);
		row.setTextColor(Color.WHITE);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setPadding(padding, padding / 2, padding * 2, padding / 2);
		row.setCompoundDrawablePadding(padding);
		if (item.icon != null) {
			item.icon.setBounds(0, 0, padding * 2, padding * 2);
			row.setCompoundDrawables(item.icon, null, null, null);
		}
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				window.dismiss();
				// listener is read at click time, so it can be set before or after the items are
				// added.
				if (listener != null) listener.onItemClick(ActionMenu.this, position, item.actionId);
			}
		});
		list.addView(row);
	}

	public void show(View anchor) {
		window.showAsDropDown(anchor);
	}

	public void dismiss() {
		window.dismiss();
	}
}
