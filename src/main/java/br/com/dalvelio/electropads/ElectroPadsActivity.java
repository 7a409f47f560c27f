/*
 * Hosts the AndEngine pad game. It builds the engine from the display size, packs every sprite
 * into one texture atlas, creates PadsScreen and PadController, and then receives their callbacks
 * through RecordCallback and GameListener. Touches flow from the controller into onPadTouched,
 * which logs the event to the Recorder and then plays, loops or stops the matching PadSound.
 * RecordingStore is the shared static settings store; it is reloaded in onLoadEngine,
 * onLoadResources and onResume, and written back directly. Sound banks are released in onStop and
 * rebuilt on background threads in onStart, with engineRunning recording which of the two happened
 * last.
 */
package br.com.dalvelio.electropads;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import br.com.dalvelio.electropads.billing.BillingHelper;
import br.com.dalvelio.electropads.menu.ActionItem;
import br.com.dalvelio.electropads.menu.ActionMenu;

import com.appbrain.AppBrain;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.extension.input.touch.controller.MultiTouch;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class ElectroPadsActivity extends LayoutGameActivity implements RecordCallback, GameListener {
	private Camera screenSize;
	private DisplayMetrics displayMetrics;
	private int adHeight, adWidth;
	/**
	 * Set by the first back press. Any later press while it is set goes straight to finish().
	 */
	private boolean exitRequested = false;
	/**
	 * engineRunning is set true in onLoadResources and false in onStop, and onStart and
	 * onRecordingSaved check it before reloading sounds. playing is true while recorded playback
	 * is active and is cleared on pause.
	 */
	boolean engineRunning = false, playing = false;
	RelativeLayout mainLayout;
	LinearLayout backgroundLayout;
	ProgressDialog progressDialog;
	ProgressBar loadingBar;
	PadController controller;
	PadsScreen game;
	Recorder recorder;
	protected GameTextures sprites;
	ExitHelper menu;
	AdManager adManager;
	private AdView adView;
	private AdRequest adRequest;
	Scene scene;

	/**
	 * Posts SetFlagRunnable to the UI thread, so the flag changes after this returns. The method
	 * is synchronized on the activity, but the runnable itself runs later, outside that lock.
	 */
	synchronized void setFlagOnUiThread(Boolean value) {
		runOnUiThread(new SetFlagRunnable(this, value));
	}

	final void initMenu() {
		menu = new ExitHelper(this, this, this);
	}

	/**
	 * Creates a new tracker from the analytics_id resource on every call and sends a single
	 * app-view hit named after app_name with " - Android" appended.
	 */
	final void sendScreenView() {
		String trackingId = getResources().getString(R.string.analytics_id);
		String screenName = getResources().getString(R.string.app_name) + " - Android";
		Tracker tracker = GoogleAnalytics.getInstance(this).newTracker(trackingId);
		tracker.setScreenName(screenName);
		tracker.send(new HitBuilders.AppViewBuilder().build());
	}

	@Override
	public final void onLoadComplete() {
		// The 0.001 s timer makes LoadCompleteTimerCallback run on the engine's update thread once
		// an update passes that time, not inside this call.
		mEngine.registerUpdateHandler(new TimerHandler(0.001f, new LoadCompleteTimerCallback(this)));

		// Rate-prompt bookkeeping lives in its own preferences file, named after the package plus
		// ".apprater". Once either flag is set, nothing below runs and the launch count stops
		// growing.
		SharedPreferences sharedPreferences = getSharedPreferences(getPackageName() + ".apprater", 0);

		if ((sharedPreferences.getBoolean("dontshow", false)) || (sharedPreferences.getBoolean("rateclicked", false))) {
			return;
		}

		SharedPreferences.Editor editor = sharedPreferences.edit();

		long launch_count = sharedPreferences.getLong("launch_count", 0L);
		long date_firstLaunch = sharedPreferences.getLong("date_firstlaunch", 0L);

		launch_count += 1L;
		editor.putLong("launch_count", launch_count);

		// A stored 0 means no first launch has been recorded, so the current time is saved once
		// and kept from then on.
		if (date_firstLaunch == 0L) {
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", date_firstLaunch);
		}

		// Both thresholds must hold: at least five counted launches and 172800000 ms (48 hours)
		// since the first launch. For example, a fifth launch one day after the first shows
		// nothing, while a sixth launch three days after the first shows the dialog.
		if (launch_count >= 5L) {
			if (System.currentTimeMillis() >= date_firstLaunch + 172800000L) {
				String name = getString(R.string.app_name);
				String title = String.format(getString(R.string.rate), new Object[] { name });
				String message = String.format(getString(R.string.rate_message), new Object[] { name });
				String btnLater = getString(R.string.rate_later);
				String btnCancel = getString(R.string.rate_cancel);

				AlertDialog dlg = new AlertDialog.Builder(this).create();

				dlg.setTitle(title);
				dlg.setMessage(message);
				dlg.setIcon(R.drawable.ic_launcher);
				// All three buttons get the same editor, so their choices go into the same pending
				// edit. The "rate now" button reuses the title text as its label.
				dlg.setButton(title, new RateNowListener(editor, this));
				dlg.setButton2(btnLater, new RateLaterListener(editor));
				dlg.setButton3(btnCancel, new RateCancelListener(editor));

				dlg.show();
			}
		}
		// Commits the new count and first-launch date even when the dialog is shown, because
		// show() returns without waiting for a choice.
		editor.commit();
	}

	/**
	 * Switches the play button between tiles 0 and 1, and the sprites of pads 4, 9 and 14 between
	 * tiles 4 and 5. true draws the active tiles and false restores the idle ones.
	 */
	void setRecordingState(boolean Active) {
		if (Active) {
			game.playButton.setCurrentTileIndex(1);
			game.pads.get(4).sprite.setCurrentTileIndex(5);
			game.pads.get(9).sprite.setCurrentTileIndex(5);
			game.pads.get(14).sprite.setCurrentTileIndex(5);
		}
		else {
			game.playButton.setCurrentTileIndex(0);
			game.pads.get(4).sprite.setCurrentTileIndex(4);
			game.pads.get(9).sprite.setCurrentTileIndex(4);
			game.pads.get(14).sprite.setCurrentTileIndex(4);
		}
	}

	/**
	 * The first call sets exitRequested and calls closeActivity through the ExitHelper; unless ads
	 * were removed, it first requests an AppBrain interstitial. Any later call only calls
	 * finish(). Exceptions are swallowed, so a back press never throws out of here.
	 */
	final void handleBackPress() {
		try {
			if (!exitRequested) {
				exitRequested = true;
				ExitHelper exitHelper = this.menu;
				// without removed ads an interstitial is shown before closing
				if (RecordingStore.adsRemoved) {
					exitHelper.listener.closeActivity();
				} else {
					AppBrain.getAds().showInterstitial(exitHelper.activity);
					exitHelper.listener.closeActivity();
				}
			} else {
				finish();
			}
		} catch (Exception e) {
		}
	}

	@Override
	public final void startBackgroundWork() {
		// The two tasks run on separate threads, so no order between them is guaranteed.
		new Thread(new BackgroundStartTask(this)).start();
		new Thread(new BackgroundTask(this)).start();
	}

	@Override
	public final void closeActivity() {
		finish();
	}

	@Override
	@TargetApi(17)
	public final Engine onLoadEngine() {
		// Settings are loaded first because the immersive-mode decision below reads them.
		RecordingStore.load(getSharedPreferences(getPackageName(), 0));

		displayMetrics = new DisplayMetrics();

		// decide once, from the screen aspect ratios, whether immersive mode is used
		if ((android.os.Build.VERSION.SDK_INT >= 19) && (!RecordingStore.immersiveModeVerified)) {
			// Both sets of metrics are reduced to long side over short side, so orientation does
			// not matter. With a real display of 1920x1080 (about 1.777) and an app area of
			// 1920x1008 (about 1.905), the real ratio is in range and immersive mode stays on. It
			// is turned off only when the real ratio falls outside 1.71 to 1.78 while the app-area
			// ratio falls inside.
			DisplayMetrics realDisplayMetrics = new DisplayMetrics();
			DisplayMetrics smallDisplayMetrics = new DisplayMetrics();

			getWindowManager().getDefaultDisplay().getRealMetrics(realDisplayMetrics);
			getWindowManager().getDefaultDisplay().getMetrics(smallDisplayMetrics);

			float w1 = realDisplayMetrics.widthPixels > realDisplayMetrics.heightPixels ? realDisplayMetrics.widthPixels : realDisplayMetrics.heightPixels;
			float h1 = realDisplayMetrics.widthPixels > realDisplayMetrics.heightPixels ? realDisplayMetrics.heightPixels : realDisplayMetrics.widthPixels;

			float w2 = smallDisplayMetrics.widthPixels > smallDisplayMetrics.heightPixels ? smallDisplayMetrics.widthPixels : smallDisplayMetrics.heightPixels;
			float h2 = smallDisplayMetrics.widthPixels > smallDisplayMetrics.heightPixels ? smallDisplayMetrics.heightPixels : smallDisplayMetrics.widthPixels;

			float a1 = w1 / h1;
			float a2 = w2 / h2;

			boolean tela1 = a1 > 1.71f && a1 < 1.78f;
			boolean tela2 = a2 > 1.71f && a2 < 1.78f;

			if (!tela1 && tela2) RecordingStore.setImmersiveMode(false);
			else RecordingStore.setImmersiveMode(true);

			// Setting immersiveModeVerified skips this block for the rest of the process. It is
			// also written to preferences under the verifyimmersivemode key.
			RecordingStore.immersiveModeVerified = true;
			RecordingStore.preferences.edit().putBoolean("com.example.electropads.verifyimmersivemode", RecordingStore.immersiveModeVerified).commit();
		}

		// In immersive mode the camera covers the full real display; otherwise it matches the
		// app's usable area.
		if ((android.os.Build.VERSION.SDK_INT >= 19) && (RecordingStore.immersiveMode == true)) {
			getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
		}
		else {
			getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		}

		// The camera takes the chosen metrics in pixels. RatioResolutionPolicy is given the same
		// width and height, so the render surface keeps that aspect ratio.
		this.screenSize = new Camera(displayMetrics.widthPixels, displayMetrics.heightPixels);

		EngineOptions engineOptions = new EngineOptions(ScreenOrientation.SENSOR_LANDSCAPE, 
				new RatioResolutionPolicy(this.screenSize.getWidth(), this.screenSize.getHeight()), this.screenSize);
		engineOptions.setNeedsSound(true);
		// Gives the engine's update thread THREAD_PRIORITY_URGENT_AUDIO. This is the thread on
		// which the TimerHandlers and the posted RecordTimer run.
		engineOptions.setUpdateThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);

		Engine engine = new Engine(engineOptions);

		// A MultiTouchException leaves the engine with its default touch controller.
		try {
			if (MultiTouch.isSupported(this))
				engine.setTouchController(new MultiTouchController());
		}
		catch (MultiTouchException e) {
		}

		return engine;
	}

	public final void onLoadResources() {
		// Reloads settings from the package-named preferences file, the same one that onLoadEngine
		// and onResume read.
		RecordingStore.load(getSharedPreferences(getPackageName(), 0));

		// If the vibrator service cannot be obtained, Pad.vibrator keeps its previous value.
		try {
			Pad.vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		} catch (Exception e) {}

		this.sprites = new GameTextures();
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");	
		// All sprite images share one atlas at fixed pixel offsets. Tiled regions take columns and
		// then rows, so pads.png is cut into 3 by 2 tiles and bt_voz.png into 2 by 1. Every region
		// is created before loadTextures sends the atlas to the texture manager.
		BitmapTextureAtlas texturePack = new BitmapTextureAtlas(TextureOptions.BILINEAR);
		this.sprites.backgrounds = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(texturePack, this, "fundos.jpg", 1, 0, 3, 4);
		this.sprites.pads = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(texturePack, this, "pads.png", 1260, 0, 3, 2);
		this.sprites.kits = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(texturePack, this, "kits.png", 1260, 400, 3, 2);
		this.sprites.groups = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(texturePack, this, "groups.png", 1260, 615, 3, 2);
		this.sprites.voiceButton = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(texturePack, this, "bt_voz.png", 1267, 939, 2, 1);
		this.sprites.backgroundButton = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(texturePack, this, "bt_fundo.png", 1482, 940, 2, 1);
		this.sprites.logo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texturePack, this, "logo.png", 1264, 853);
		this.sprites.stopLoopButton = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texturePack, this, "bt_stop_loop.png", 1848, 0);
		this.sprites.configButton = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texturePack, this, "bt_config.png", 1858, 197);
		this.sprites.playButton = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texturePack, this, "bt_play.png", 1929, 197);
		this.sprites.stopButton = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texturePack, this, "bt_stop.png", 1861, 367);
		this.sprites.recordActiveButton = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texturePack, this, "bt_record_ativo.png", 1860, 282);
		this.sprites.recordInactiveButton = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texturePack, this, "bt_record_inativo.png", 1940, 283);
		this.sprites.header = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texturePack, this, "cabecalho.png", 0, 0);
		this.sprites.sidebar = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texturePack, this, "lateral.png", 1811, 470);
		mEngine.getTextureManager().loadTextures(texturePack);
		// SoundFactory is reset before its asset path is set, so sounds loaded later resolve under
		// sfx/.
		SoundFactory.reset();
		SoundFactory.setAssetBasePath("sfx/");
		// adWidth and adHeight are assigned only in onResume, when adView is first found; until
		// then they are 0. PadsScreen receives whatever values they hold at this point.
		this.game = new PadsScreen(this.screenSize.getWidth(), this.screenSize.getHeight(), displayMetrics.density, this.sprites, this, adWidth, adHeight);
		this.controller = new PadController(this.game, this, this);
		this.engineRunning = true;
		// Pad and RecordVoiceActivity keep static references to this controller and to this
		// activity. That is how pads and voice recording reach back here.
		Pad.controller = this.controller;
		RecordVoiceActivity.setRecordCallback(this);

		// Posts ResourcesLoadedRunnable to the UI thread, where view changes must happen.
		runOnUiThread(new ResourcesLoadedRunnable(this));

		// adView may already have been looked up in onResume; AdManager gets that same banner
		// instance.
		if (adView == null) { adView = (AdView) findViewById(R.id.adView); }
		this.adManager = new AdManager(this, adView);
	}

	@Override
	protected final int getLayoutID() {
		return R.layout.electropads;
	}

	@Override
	protected final int getRenderSurfaceViewID() {
		return R.id.renderSurface;
	}

	@Override
	public final void onRecordingSaved() {
		// Reloads sounds only while the engine holds them. After onStop, engineRunning is false
		// and no reload is started here.
		if (engineRunning) loadSounds(new String[] { "1", "2", "3" });
	}

	@Override
	public final Scene onLoadScene() {
		return new Scene();
	}

	@Override
	protected void onActivityResult(int code, int result, Intent data) {
		try { 
			// The billing helper sees every result first, and super.onActivityResult runs only
			// when the helper returns false. Any exception, including one raised because adManager
			// or its billingHelper is unset, is swallowed.
			if (adManager.billingHelper.handleActivityResult(code, result, data)) { } else { super.onActivityResult(code, result, data); }
		}
		catch(Exception e) {}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Tears the billing helper down inline. Setup is marked undone, and the service is unbound
		// only when both a connection and a context exist. Then disposed is set, every reference
		// is cleared, and adManager drops the helper.
		try {
			if (adView != null) { adView.destroy(); }
			if (this.adManager != null) {
				AdManager adManager = this.adManager;
				if (adManager.billingHelper != null) {
					BillingHelper billingHelper = adManager.billingHelper;
					billingHelper.logDebug("Disposing.");
					billingHelper.setupDone = false;
					if (billingHelper.serviceConnection != null) {
						billingHelper.logDebug("Unbinding from service.");
						if (billingHelper.context != null) {
							billingHelper.context.unbindService(billingHelper.serviceConnection);
						}
					}
					billingHelper.disposed = true;
					billingHelper.context = null;
					billingHelper.serviceConnection = null;
					billingHelper.service = null;
					billingHelper.listener = null;
				}
				adManager.billingHelper = null;
			}
		}
		catch(Exception e) {}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed, returning true after handleBackPress; every other key keeps the
		// default handling.
		boolean result = true;

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			handleBackPress();
			break;
		default:
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	@Override
	protected void onPause() {
		// playing is cleared first, so stopAll does not call stopPlayback again. stopAll
		// dereferences recorder, so it runs only once recorder has been set.
		playing = false;

		try {
			if (adView != null) { adView.pause(); }
			if (recorder != null) stopAll();
		}
		catch (Exception e) {}

		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Settings are reloaded on every resume, so values saved while another activity was in
		// front are picked up here.
		RecordingStore.load(getSharedPreferences(getPackageName(), 0));

		// The first resume looks up the banner and reads its size. adHeight and adWidth then keep
		// these values for PadsScreen in onLoadResources.
		if (adView == null) {
			adView = (AdView) findViewById(R.id.adView);
			adHeight = adView.getAdSize().getHeight();
			adWidth = adView.getAdSize().getWidth();

			mainLayout = (RelativeLayout) findViewById(R.id.geral);
		}

		// With ads removed, the banner is hidden and disabled. Otherwise the first resume with ads
		// builds one AdRequest and loads it, and later resumes only call resume() on the banner.
		if (RecordingStore.adsRemoved) {
			adView.setVisibility(View.INVISIBLE);
			adView.setEnabled(false);
		} else {
			adView.setVisibility(View.VISIBLE);
			adView.setEnabled(true);

			if (adRequest == null) {
				adView.setAdListener(new BannerAdListener(this));

				adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
			}
			else { adView.resume(); }
		}

		if (loadingBar == null) { loadingBar = (ProgressBar) findViewById(R.id.loading); }
		if (backgroundLayout == null) { backgroundLayout = (LinearLayout) findViewById(R.id.fundo); }
	}

	@Override
	public void onStart() {
		super.onStart();
		GoogleAnalytics.getInstance(this).reportActivityStart(this);

		// Sounds are rebuilt here only when the controller exists and onStop has released the
		// sound bank, and the rebuild runs on two separate threads. On the very first start
		// controller is still null, so onLoadResources does the loading instead.
		if ((this.controller != null) && (!this.engineRunning)) {
			new Thread(new ResumeStartTask(this)).start();
			new Thread(new ResumeTask(this)).start();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);

		// Releases the sound bank when the activity leaves the foreground and marks the engine as
		// not running. onStart and onRecordingSaved check that flag before reloading.
		if ((this.controller != null) && (this.engineRunning)) {
			controller.soundBank.release();
			controller.soundBank = null;
			System.gc();
			this.engineRunning = false;
		}
	}

	@Override
	@TargetApi(11)
	public synchronized void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// While immersive mode is on, the flags are reapplied on every focus gain, not only once.
		if ((hasFocus) && (android.os.Build.VERSION.SDK_INT >= 19)) {
			if (RecordingStore.immersiveMode == true) {
				getWindow().getDecorView().setSystemUiVisibility(5894);
			}
		}
	}

	@Override
	public final void onPadEvent(int pad, int padNumber, int recordingVolume) {
		// Reached through controller.listener from onPadTouched, so every touched pad is added to
		// the recorder with its group, its pad number and the function value.
		recorder.addEvent(pad, padNumber, recordingVolume);
	}

	@Override
	public final void onPadTouched(int pad, int padNumber, int function) {
		// The event is recorded before the sound acts. pad selects group A, B or C (1 to 3), and
		// function selects play, loop or stop (1 to 3); any other value of either does nothing.
		// For example, pad 2 with function 2 calls loop(false) on the groupB sound at padNumber.
		controller.listener.onPadEvent(pad, padNumber, function);

		PadSound sound = null;
		switch (pad) {
		case 1:
			sound = controller.groupA.get(padNumber);
			break;
		case 2:
			sound = controller.groupB.get(padNumber);
			break;
		case 3:
			sound = controller.groupC.get(padNumber);
			break;
		default:
			break;
		}

		if (sound != null) {
			switch (function) {
			case 1:
				sound.play(false);
				break;
			case 2:
				sound.loop(false);
				break;
			case 3:
				sound.stop();
				break;
			default:
				break;
			}
		}
	}

	@Override
	public final void createMenu() {
		// All sounds and playback stop before the menu opens.
		stopAll();

		RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.guia);

		ActionMenu menu = new ActionMenu(this);

		// Item ids are fixed, so exit is always 6 even when items 4 and 5 are left out after ads
		// are removed. The ids are therefore not always consecutive.
		menu.addItem(new ActionItem(0, getResources().getString(R.string.menu_preferences), getResources().getDrawable(R.drawable.ic_preferences)));
		menu.addItem(new ActionItem(1, getResources().getString(R.string.menu_about), getResources().getDrawable(R.drawable.ic_about)));
		menu.addItem(new ActionItem(2, getResources().getString(R.string.menu_rate), getResources().getDrawable(R.drawable.ic_rate)));
		menu.addItem(new ActionItem(3, getResources().getString(R.string.menu_facebook), getResources().getDrawable(R.drawable.ic_facebook)));

		if (!RecordingStore.adsRemoved) {
			menu.addItem(new ActionItem(4, getResources().getString(R.string.menu_more_apps), getResources().getDrawable(R.drawable.ic_more_apps)));
			menu.addItem(new ActionItem(5, getResources().getString(R.string.menu_remove_ads), getResources().getDrawable(R.drawable.ic_remove_ads)));
		}

		menu.addItem(new ActionItem(6, getResources().getString(R.string.menu_exit), getResources().getDrawable(R.drawable.ic_exit)));

		menu.listener = new MenuItemClickListener(this);
		menu.show(mainLayout);
	}

	@Override
	public final void cycleGroup() {
		// background starts at 0 and takes next only when next is at most 11, so values cycle from
		// 0 to 11. For example, a stored 11 gives next 12, and that group returns to 0.
		int background = 0;

		// advance the current group's background, wrapping after the last of 12
		switch (controller.currentGroup) {
		case 1: {
			int next = RecordingStore.backgroundGroupA + 1;
			if (next <= 11) {
				background = next;
			}
			RecordingStore.backgroundGroupA = background;
			// Each case updates the in-memory value, writes it under that group's key and then
			// shows the new background tile. A currentGroup outside 1 to 3 changes nothing.
			RecordingStore.preferences.edit().putInt("com.example.electropads.groupafundo", background).commit();
			controller.listener.showKit(RecordingStore.backgroundGroupA);
			break;
		}
		case 2: {
			int next = RecordingStore.backgroundGroupB + 1;
			if (next <= 11) {
				background = next;
			}
			RecordingStore.backgroundGroupB = background;
			RecordingStore.preferences.edit().putInt("com.example.electropads.groupbfundo", background).commit();
			controller.listener.showKit(RecordingStore.backgroundGroupB);
			break;
		}
		case 3: {
			int next = RecordingStore.backgroundGroupC + 1;
			if (next <= 11) {
				background = next;
			}
			RecordingStore.backgroundGroupC = background;
			RecordingStore.preferences.edit().putInt("com.example.electropads.groupcfundo", background).commit();
			controller.listener.showKit(RecordingStore.backgroundGroupC);
			break;
		}
		default:
			break;
		}
	}

	@Override
	public final void showKitDialog() {
		stopAll();

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		String title = "";
		int kit = 0;

		switch (controller.currentGroup) {
		case 1:
			title = getResources().getString(R.string.dialog_kit_group_a);
			kit = RecordingStore.kitGroupA;
			break;
		case 2:
			title = getResources().getString(R.string.dialog_kit_group_b);
			kit = RecordingStore.kitGroupB;
			break;
		case 3:
			title = getResources().getString(R.string.dialog_kit_group_c);
			kit = RecordingStore.kitGroupC;
			break;
		default:
			break;
		}

		builder.setTitle(title);
		String[] kits = getResources().getStringArray(R.array.kits);
		// The decrement turns the stored kit number into a 0-based list index, so kit 3 checks the
		// third entry. With no valid group, kit becomes -1 and no item is checked.
		kit--;
		builder.setSingleChoiceItems(kits, kit, new KitChoiceListener(this));
		builder.create().show();
	}

	@Override
	public final void showKit(int pad) {
		// The parameter carries a background tile index, as passed by cycleGroup.
		game.background.setVisible(true);
		game.background.setCurrentTileIndex(pad);
	}

	@Override
	public final void openRecords() {
		stopAll();

		try {
			// Opens RecordActivity only when at least one recording exists, since RecordActivity
			// finishes itself on an empty list. If getRecords throws, the same "no record found"
			// toast is shown.
			if (recorder.getRecords().length > 0) {
				Intent intent = new Intent(recorder.activity, RecordActivity.class);
				recorder.activity.startActivity(intent);
			} else {
				Toast.makeText(recorder.activity, R.string.record_no_record_found, Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			Toast.makeText(recorder.activity, R.string.record_no_record_found, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void loadSounds(String info[]) {
		// As in startBackgroundWork, the two tasks run on their own threads with no fixed order.
		// info is passed only to LoadSoundsTask.
		new Thread(new LoadSoundsStartTask(this)).start();
		new Thread(new LoadSoundsTask(this, info)).start();
	}

	@Override
	public final void onKitChanged(int kit) {
		controller.changeKit(kit);
	}

	@Override
	public final void openRecordVoice(int pad) {
		switch (controller.currentGroup) {
		case 1:
			// The record target is the current group's kit plus the pad. With no valid group no
			// target is set, but RecordVoiceActivity still starts.
			RecordVoiceActivity.setRecordTarget(RecordingStore.kitGroupA, pad);
			break;
		case 2:
			RecordVoiceActivity.setRecordTarget(RecordingStore.kitGroupB, pad);
			break;
		case 3:
			RecordVoiceActivity.setRecordTarget(RecordingStore.kitGroupC, pad);
			break;
		default:
			break;
		}
		startActivity(new Intent(this, RecordVoiceActivity.class));
	}

	@Override
	public final void startPlayback() {
		// Live pad sounds and recording always stop first. The call then toggles, so a second call
		// while playing ends playback.
		controller.stop();
		recorder.stop();

		if (playing) {
			stopPlayback();
		}
		else {
			playing = true;
			setRecordingState(true);

			try {
				// PlaybackTimerCallback is scheduled 0.5 s later on the update thread. If
				// registering fails, the failure is ignored and playing stays true with the active
				// tiles shown.
				mEngine.registerUpdateHandler(new TimerHandler(0.5f, new PlaybackTimerCallback(this)));
			} catch (Exception e) {}
		}
	}

	@Override
	public final void stopPlayback() {
		playing = false;
		setRecordingState(false);
	}

	@Override
	public final boolean isPlaying() { return playing; }

	@Override
	public final void startRecording() {
		if (this.playing) { this.stopPlayback(); }

		// A call while already recording changes nothing. The header stores the three kits back to
		// back, so kits 2, 5 and 1 give "K251\n". elapsed and events are reset, and RecordTimer is
		// posted to the update thread only when no timer is running.
		if (!recorder.recording) {
			recorder.header = "K" + RecordingStore.kitGroupA + RecordingStore.kitGroupB + RecordingStore.kitGroupC + "\n";
			recorder.recording = true;
			recorder.elapsed = 0L;
			recorder.resetEvents(recorder.events);
			if (!recorder.timerRunning) {
				recorder.activity.runOnUpdateThread(new RecordTimer(recorder));
			}
		}
	}

	@Override
	public final void stopAll() {
		// Stops live pad sounds and recording, then ends playback and restores the idle tiles only
		// if playback is active.
		controller.stop();
		recorder.stop();

		if (playing) stopPlayback();
	}
}
