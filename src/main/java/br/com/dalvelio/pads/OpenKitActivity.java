/*
 * Kit detail screen opened by MainActivity, showing a kit's name and thumbnail with one action
 * button, in fullscreen. The type extra picks the mode: 0 imports a kit that MainActivity has
 * unpacked, taking the name from the name extra. Type 1 downloads the kit that KitManager finds by
 * the kit_id extra and loads its thumbnail with Glide. Both modes attach the same
 * KitActionListener to the button.
 */
package br.com.dalvelio.pads;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import br.com.dalvelio.electropads.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import common.UserSettings;

import core.KitActionListener;

import kits.Kit;
import kits.KitManager;

public class OpenKitActivity extends AppCompatActivity {
	public static final int DEFAULT_TYPE = 0;
	/**
	 * Set only in download mode.
	 */
	public String kitThumbnailUrl;
	public String kitName;
	/**
	 * Taken from the type extra; a missing extra gives 0, which means import mode.
	 */
	public int kitType;
	public Toolbar toolbar;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			try {
				// On API 28 and up, the layout may extend into display cutouts on the short edges;
				// errors here are ignored.
				getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			} catch (Exception e) {
			}
		}
		// Calling this directly applies the immersive setup at once instead of waiting for the
		// first focus event.
		onWindowFocusChanged(true);
		setContentView(R.layout.open_kit);

		if (!UserSettings.getInstance(getApplicationContext()).isPortraitEnabled()) {
			// Landscape is locked unless portrait is enabled in the user settings.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		this.toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().show();
		// The toolbar's navigation icon acts as back.
		toolbar.setNavigationOnClickListener(v -> onBackPressed());

		int extraPadding = UserSettings.getInstance(this).getNotchPadding();
		// Notch padding is added on the left and right only when it is positive.
		if (extraPadding > 0) {
			try {
				toolbar.setPadding(extraPadding, 0, extraPadding, 0);
			} catch (Exception e) {
			}
		}

		ImageView layoutThumbnail = findViewById(R.id.layoutThumbnail);
		TextView textName = findViewById(R.id.textName);
		ImageView imageDownload = findViewById(R.id.imageDownload);
		LinearLayout layoutDownload = findViewById(R.id.layoutDownload);
		TextView textDownload = findViewById(R.id.textDownload);
		kitType = getIntent().getIntExtra("type", 0);

		if (kitType == 0) {

			getSupportActionBar().setTitle(R.string.kits_import_kit);
			textDownload.setText(R.string.kits_import);
			imageDownload.setImageResource(R.drawable.bt_import_black);
			kitName = getIntent().getStringExtra("name");
			layoutThumbnail.setImageResource(R.drawable.thumbnail);

		} else if (kitType == 1) {

			try {
				// If no kit has the id that MainActivity puts, kit is null, kit.name throws and the
				// screen closes.
				int kitId = getIntent().getIntExtra("kit_id", 0);
				Kit kit = KitManager.getInstance().getKit(kitId);
				kitName = kit.name;
				kitThumbnailUrl = kit.thumbnailUrl;
				RequestManager requestManager = Glide.with(this);
				RequestBuilder<Drawable> request = requestManager.asDrawable();
				request = request.load(kitThumbnailUrl);
				request.placeholder(R.drawable.ic_progress).into(layoutThumbnail);
				getSupportActionBar().setTitle(R.string.kits_download_kit);
				textDownload.setText(R.string.kits_download);

				// Premium users see the plain download icon; others see the reward icon.
				if (UserSettings.getInstance(getApplicationContext()).isPremium())
					imageDownload.setImageResource(R.drawable.bt_download);
				else
					imageDownload.setImageResource(R.drawable.bt_reward_black);
			} catch (NullPointerException e) {
				finish();
			}

		}

		// For a type other than 0 or 1, kitName is still null here.
		textName.setText(kitName);

		layoutDownload.setOnClickListener(new KitActionListener(this, 0));
	}

	@Override
	public final synchronized void onWindowFocusChanged(boolean hasFocus) {

		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
			Window window = getWindow();
			View decorView = getWindow().getDecorView();
			// The settings are reapplied each time focus returns.
			WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(window, decorView);

			windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
			windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
			}
		}

	}
}
