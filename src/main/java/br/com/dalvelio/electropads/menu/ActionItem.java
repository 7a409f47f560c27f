/*
 * An immutable value holder: actionId is what ActionMenu's listener receives, and title and icon
 * are what the row shows.
 */
package br.com.dalvelio.electropads.menu;

import android.graphics.drawable.Drawable;

/** One entry of an ActionMenu: its id, title and icon. */
public class ActionItem {
	public final int actionId;
	public final String title;
	public final Drawable icon;

	public ActionItem(int actionId, String title, Drawable icon) {
		this.actionId = actionId;
		this.title = title;
		this.icon = icon;
	}
}
