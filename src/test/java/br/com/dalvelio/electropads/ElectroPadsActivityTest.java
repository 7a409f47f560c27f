/*
 * Drives the pads screen under Robolectric by dispatching touches at sprite centres and checks
 * what the engine's sound manager records. The same way it exercises the kit, background, menu and
 * preferences screens and voice and session recording. setUp reloads RecordingStore before each
 * test, and waitFor polls conditions that settle only after the main looper and engine threads
 * run.
 */
package br.com.dalvelio.electropads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ElectroPadsActivityTest {
	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// RecordingStore keeps static fields, so reloading them here keeps one test's choices from
		// leaking into the next.
		RecordingStore.load(app.getSharedPreferences(app.getPackageName(), 0));
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception {
		// Runs up to 300 rounds, each advancing the looper 20 ms of simulated time and sleeping 5
		// ms of real time for other threads. The final assert fails if the condition never held
		// within those 6 simulated seconds.
		for (int i = 0; i < 300 && !condition.call(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(5);
		}
		assertTrue(condition.call());
	}

	private ElectroPadsActivity startPads() throws Exception {
		final ElectroPadsActivity activity = Robolectric.buildActivity(ElectroPadsActivity.class).setup().get();
		// Touches need the engine running, the scene built and all 15 group C pads loaded before
		// they can hit anything.
		waitFor(() -> activity.engineRunning && activity.controller.groupC.size() == 15 && activity.scene != null);
		return activity;
	}

	/** Touches a sprite of the screen through the render view. */
	private static void touch(ElectroPadsActivity activity, Sprite sprite, int action) {
		RenderSurfaceView view = (RenderSurfaceView) activity.findViewById(R.id.renderSurface);
		// Scales scene coordinates to view pixels. With a view 1462 wide and a camera 731 wide, sx
		// is 2, so a sprite at x 100 and 50 wide is touched at (100 + 25) * 2 = 250.
		float sx = view.getWidth() / activity.getEngine().getCamera().getWidth(), sy = view.getHeight() / activity.getEngine().getCamera().getHeight();
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (sprite.x + sprite.width / 2) * sx, (sprite.y + sprite.height / 2) * sy, 0));
	}

	private static void tap(ElectroPadsActivity activity, Sprite sprite) {
		touch(activity, sprite, MotionEvent.ACTION_DOWN);
		touch(activity, sprite, MotionEvent.ACTION_UP);
	}

	private static Sprite pad(ElectroPadsActivity activity, int number) {
		return activity.game.pads.get(number).sprite;
	}

	private static String lastPlayed(ElectroPadsActivity activity) {
		List<String> played = activity.getEngine().getSoundManager().played;
		// Returns null when nothing has played yet, so assertEquals reports a missing sound
		// instead of throwing.
		return played.isEmpty() ? null : played.get(played.size() - 1);
	}

	@Test
	public void padsOfTheThreeGroupsPlayTheirKitsAndTheKitDialogSwitchesKits() throws Exception {
		final ElectroPadsActivity activity = startPads();
		assertEquals(15 + 10, activity.scene.touchAreas.size());

		tap(activity, pad(activity, 0));
		assertEquals("sfx/K10.ogg", lastPlayed(activity));

		tap(activity, activity.game.groupButtons[1]);
		tap(activity, pad(activity, 3));
		assertEquals("sfx/K23.ogg", lastPlayed(activity));
		assertEquals(4, activity.game.groupButtons[1].getCurrentTileIndex());

		tap(activity, activity.game.kitButton);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(7, dialog.getListView().getAdapter().getCount());
		// Item 4 of the seven kits sets group B's kit to 5. The swap of pad sources is not
		// immediate, so it is polled before tapping, and the kit is also checked as saved in
		// Preferences.
		shadowOf(dialog).clickOnItem(4);
		waitFor(() -> RecordingStore.kitGroupB == 5 && activity.controller.groupB.get(3).sound.source.equals("sfx/K53.ogg"));
		tap(activity, pad(activity, 3));
		assertEquals("sfx/K53.ogg", lastPlayed(activity));
		assertEquals(5, Preferences.getGroupBKit());
	}

	@Test
	public void theBackgroundButtonCyclesTheGroupsBackgroundAndKeepsIt() throws Exception {
		ElectroPadsActivity activity = startPads();
		// The third group button sets background tile 10, and the background button then steps 10
		// to 11 and wraps to 0.
		tap(activity, activity.game.groupButtons[2]);
		assertEquals(10, activity.game.background.getCurrentTileIndex());
		Sprite backgroundButton = activity.game.buttons.get(4);
		tap(activity, backgroundButton);
		assertEquals(11, activity.game.background.getCurrentTileIndex());
		tap(activity, backgroundButton);
		assertEquals(0, activity.game.background.getCurrentTileIndex());
		// Reloading from the preferences shows the wrapped value was saved for group C while group
		// B's stayed at 6.
		RecordingStore.load(app.getSharedPreferences(app.getPackageName(), 0));
		assertEquals(0, RecordingStore.backgroundGroupC);
		assertEquals(6, RecordingStore.backgroundGroupB);
	}

	@Test
	public void holdingAPadWithRepeatLoopsItAndATouchStopsIt() throws Exception {
		ElectroPadsActivity activity = startPads();
		touch(activity, pad(activity, 1), MotionEvent.ACTION_DOWN);
		// Holding for 800 simulated ms without lifting turns the held pad into a loop, shown by
		// tile 3.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
		assertTrue(activity.controller.groupA.get(1).isLooping());
		assertEquals(3, activity.game.pads.get(1).sprite.getCurrentTileIndex());
		touch(activity, pad(activity, 1), MotionEvent.ACTION_UP);
		// After the hold ends, a separate tap stops the loop and removes the pad's sound from the
		// playing set.
		tap(activity, pad(activity, 1));
		assertFalse(activity.controller.groupA.get(1).isLooping());
		assertFalse(activity.getEngine().getSoundManager().playing.contains("sfx/K11.ogg"));
	}

	@Test
	public void menuOpensPreferencesRemoveAdsStaysUnpaidAndExitCloses() throws Exception {
		ElectroPadsActivity activity = startPads();
		// The last button opens a popup of seven entries: entry 0 starts PreferencesActivity,
		// entry 5 shows the remove-ads failure toast and leaves adsRemoved false, and entry 6
		// finishes the screen. The latest popup is fetched again after each reopening.
		tap(activity, activity.game.buttons.get(activity.game.buttons.size() - 1));
		ViewGroup menu = (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView();
		assertEquals(7, menu.getChildCount());
		menu.getChildAt(0).performClick();
		assertEquals(PreferencesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		tap(activity, activity.game.buttons.get(activity.game.buttons.size() - 1));
		menu = (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView();
		menu.getChildAt(5).performClick();
		assertEquals(app.getString(R.string.remove_ads_failed), ShadowToast.getTextOfLatestToast());
		assertFalse(RecordingStore.adsRemoved);

		tap(activity, activity.game.buttons.get(activity.game.buttons.size() - 1));
		menu = (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView();
		menu.getChildAt(6).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void preferencesStoreVibrateAndImmersiveModeRestartsTheApp() {
		ActivityController<PreferencesActivity> controller = Robolectric.buildActivity(PreferencesActivity.class).setup();
		ListView list = (ListView) controller.get().findViewById(R.id.listView);
		assertEquals(3, list.getAdapter().getCount());
		// getView builds the row itself; row 0 is the vibrate CheckBox, and clicking it writes
		// that key as true at once.
		CheckBox vibrate = (CheckBox) list.getAdapter().getView(0, null, list);
		assertFalse(vibrate.isChecked());
		vibrate.performClick();
		assertTrue(RecordingStore.preferences.getBoolean("com.example.electropads.vibrate", false));

		CheckBox immersive = (CheckBox) list.getAdapter().getView(2, null, list);
		assertTrue(immersive.isChecked());
		immersive.performClick();
		// After unchecking immersive mode, pausing and stopping the screen leaves the setting off
		// and some activity started to restart the app.
		controller.pause().stop();
		assertFalse(Preferences.isImmersiveMode());
		assertTrue(shadowOf(controller.get()).getNextStartedActivity() != null);
	}

	@Test
	public void aVoiceRecordedForAPadIsWhatThePadPlaysAfterwards() throws Exception {
		ElectroPadsActivity activity = startPads();
		tap(activity, activity.game.voiceButton);
		// The started intent is reused below, so the recorder screen gets its pad target from it.
		tap(activity, pad(activity, 4));
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(RecordVoiceActivity.class.getName(), started.getComponent().getClassName());

		// The grant comes before setup, so pressing record can start the MediaRecorder without a
		// permission request.
		shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
		ActivityController<RecordVoiceActivity> voice = Robolectric.buildActivity(RecordVoiceActivity.class, started).setup();
		Button record = (Button) voice.get().findViewById(R.id.buttonRecord);
		record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		String path = shadowOf(voice.get().recorder).getOutputPath();
		// K1_4.wav is recorded into an existing directory, and after release and destroy its path
		// is what getUserSamplePath(1, 4) returns.
		assertEquals("K1_4.wav", new File(path).getName());
		assertTrue(new File(path).getParentFile().isDirectory());
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(voice.get().recorder).getState());
		record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		assertTrue(voice.get().isFinishing());
		voice.pause().stop().destroy();
		assertEquals(path, RecordingStore.getUserSamplePath(1, 4));

		final ElectroPadsActivity game = activity;
		// The pads screen picks up the new sample asynchronously, so its source is polled before
		// the final taps.
		waitFor(() -> game.controller.groupA.get(4).sound.source.equals(path));
		tap(activity, activity.game.voiceButton);
		tap(activity, pad(activity, 4));
		assertEquals(path, lastPlayed(activity));
	}

	@Test
	public void aRefusedMicrophoneRecordsNothing() {
		// setRecordTarget supplies the target (2, 9) because this activity is built without an
		// intent.
		RecordVoiceActivity.setRecordTarget(2, 9);
		shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
		ActivityController<RecordVoiceActivity> voice = Robolectric.buildActivity(RecordVoiceActivity.class).setup();
		assertFalse(voice.get().findViewById(R.id.buttonDefault).isEnabled());
		View record = voice.get().findViewById(R.id.buttonRecord);
		// With the microphone denied, pressing record only requests the permission: no recorder is
		// made and nothing is stored for (2, 9).
		record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(voice.get()).getLastRequestedPermission().requestedPermissions[0]);
		assertEquals(null, voice.get().recorder);
		voice.pause().stop().destroy();
		assertEquals("", RecordingStore.getUserSamplePath(2, 9));
	}

	@Test
	public void aRecordedSessionIsListedAndPlayedBack() throws Exception {
		final ElectroPadsActivity activity = startPads();
		PadsScreen game = activity.game;
		tap(activity, game.recordButton);
		// Waiting for elapsed to pass zero lets the pad tap land inside the session rather than at
		// its start.
		waitFor(() -> activity.recorder.recording && activity.recorder.elapsed > 0);
		tap(activity, pad(activity, 2));
		tap(activity, game.recordButton);
		// Tapping record again ends the session and saves it as the only record.
		assertEquals(1, activity.recorder.getRecords().length);

		// Clearing the log makes the later check prove that K12 came from playback, not from the
		// tap while recording.
		activity.getEngine().getSoundManager().played.clear();
		tap(activity, game.playButton);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(RecordActivity.class.getName(), started.getComponent().getClassName());
		RecordActivity records = Robolectric.buildActivity(RecordActivity.class, started).setup().get();
		// Choosing the first record finishes the list screen; the pads screen then replays pad 2's
		// K12 and clears its playing flag when done.
		records.listView.performItemClick(null, 0, 0);
		assertTrue(records.isFinishing());
		waitFor(() -> activity.getEngine().getSoundManager().played.contains("sfx/K12.ogg") && !activity.playing);
	}
}
