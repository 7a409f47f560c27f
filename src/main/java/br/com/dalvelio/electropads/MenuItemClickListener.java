/*
 * Action-menu handler that maps item ids 0 to 6 to settings, the about dialog, two external links,
 * an AppBrain interstitial, the remove-ads purchase and the back action; any other id does
 * nothing.
 */
package br.com.dalvelio.electropads;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import br.com.dalvelio.electropads.menu.ActionMenu;

import com.appbrain.AppBrain;

/** Routes the menu's items: preferences, about, rate, Facebook page, more apps, remove ads and exit. */
public class MenuItemClickListener implements ActionMenu.OnActionItemClickListener {
	private final ElectroPadsActivity activity;

	MenuItemClickListener(ElectroPadsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(ActionMenu source, int position, int actionId) {
		switch (actionId) {
		case 0:
			activity.startActivity(new Intent(activity, PreferencesActivity.class));
			break;
		case 1:
			new AlertDialog.Builder(activity).setTitle(R.string.menu_about).setMessage(R.string.about_message)
					.setPositiveButton(R.string.dialog_ok, null).show();
			break;
		case 2:
			// Store details page for this app's own package name.
			view("market://details?id=" + activity.getPackageName());
			break;
		case 3:
			view(activity.getString(R.string.facebook_url));
			break;
		case 4:
			AppBrain.getAds().showInterstitial(activity);
			break;
		case 5:
			activity.adManager.removeAds();
			break;
		case 6:
			activity.handleBackPress();
			break;
		default:
			break;
		}
	}

	/**
	 * A failure to start the view intent, such as no app handling the URI, is swallowed, so the
	 * menu keeps working.
	 */
	private void view(String uri) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
		} catch (Exception e) {
		}
	}
}
