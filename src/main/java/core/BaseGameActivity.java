/*
 * Hosts the game engine and turns Android's life cycle into an ordered set of hooks for the
 * subclass. onCreate builds the Engine and puts its view into the layout's background container.
 * Each resume posts loadGame, which builds the scene only once and runs the startup actions once
 * per launching intent. Pausing makes the subclass give the audio up and flags the shared
 * AudioEngine as released; resumes after the first load ask for the audio back through
 * reloadAudio.
 */
package core;

import ads.AdConfig;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import audio.AudioEngine;
import br.com.dalvelio.electropads.R;
import engine.Engine;
import kits.Kit;
import kits.KitManager;
import ralvaria.com.kolbaudiolib.player.OboePlayer;
import soundplayer.SoundPlayer;
import support.ActivityHelper;

/**
 * The activity that owns the game engine. It calls its screen's hooks in its life cycle: on
 * create initAppState, registerLaunchers and requestAdConsent; once the layout is measured
 * loadTextures, setupGameView, onSceneLoaded and onGameReady; then checkStartupActions once per
 * launching intent; on pause onGamePaused and releaseAudio, on a later resume reloadAudio.
 */
public abstract class BaseGameActivity extends AppCompatActivity {
    /** The screen's pixel scale. */
    public static class Screen {
        /**
         * Set from the display density in onCreate, for example 2.0 at 320 dpi; it stays 1 before
         * that.
         */
        public float scale = 1;
    }

    public final Screen screen = new Screen();
    public Engine engine;
    public ActivityHelper activityHelper;
    public boolean reviewChecked;
    public boolean audioStarted;
    /**
     * Set once loadGame has built the scene; until then, onResume skips reloadAudio.
     */
    public boolean gameLoaded;
    /**
     * Starts true so the first loadGame runs checkStartupActions; onNewIntent sets it again for
     * each new intent.
     */
    public boolean startupPending = true;

    public abstract void initAppState();

    public abstract void loadTextures();

    public abstract void setupGameView();

    public abstract void onSceneLoaded();

    public abstract void onGameReady();

    public abstract void checkStartupActions();

    public abstract void requestAdConsent();

    public abstract void onGamePaused();

    public abstract void releaseAudio();

    public abstract void reloadAudio();

    public abstract void onSettingsChanged();

    public abstract void updateUi();

    public abstract void openPreferences();

    public abstract void onKitLoadFailed();

    public abstract void onKitsLoaded();

    /** The ad configuration of the app. */
    public abstract AdConfig getAppConfig();

    /**
     * Empty by default; it runs in onCreate, where androidx requires activity result launchers to
     * be registered before the activity is started.
     */
    public void registerLaunchers() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAppState();
        screen.scale = getResources().getDisplayMetrics().density;
        // The Engine is built after the scale is set, and its view goes into the background
        // container whose queue loadGame is later posted to.
        engine = new Engine(this);
        setContentView(R.layout.main);
        ((ViewGroup) findViewById(R.id.background)).addView(engine.view);
        registerLaunchers();
        requestAdConsent();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent; the loadGame posted by the following
        // onResume then runs the startup actions for it.
        setIntent(intent);
        startupPending = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        Pad.enabled = true;
        // Skipped on the first resume, before loadGame has built the scene.
        if (gameLoaded) reloadAudio();
        // after the screen's own onResume, and once the layout gives the scene its size
        findViewById(R.id.background).post(this::loadGame);
    }

    /**
     * Runs on every resume. The scene hooks run only on the first call, in the order textures,
     * view, scene, ready, and checkStartupActions runs whenever startupPending is set. For
     * example, a new intent while the screen is open sets startupPending, so the next resume runs
     * only the startup actions.
     */
    private void loadGame() {
        // A posted run can arrive after finish was called; in that case it does nothing.
        if (isFinishing()) return;
        if (!gameLoaded) {
            loadTextures();
            setupGameView();
            onSceneLoaded();
            // gameLoaded is set before onGameReady, so that hook and anything it triggers already
            // see the scene as loaded.
            gameLoaded = true;
            onGameReady();
        }
        if (startupPending) {
            // Cleared before the call, so the actions run once per intent even if
            // checkStartupActions throws.
            startupPending = false;
            checkStartupActions();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onGamePaused();
        releaseAudio();
        // Set after releaseAudio, so the flag is raised only once the subclass has given the audio
        // up.
        AudioEngine.getInstance().released = true;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // another screen, such as the preferences, was on top
        onSettingsChanged();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            openPreferences();
            // Returning true consumes the menu key, so the default key handling doesn't also run.
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    public void launchActivity(Intent intent) {
        // Uses the helper's registered launcher when there is one; otherwise it falls back to
        // startActivity, which delivers no result back.
        if (activityHelper != null && activityHelper.launcher != null) {
            activityHelper.launcher.launch(intent);
        } else {
            startActivity(intent);
        }
    }

    public void launchForResult(Intent intent, ActivityResultLauncher<Intent> launcher) {
        launcher.launch(intent);
    }

    public void runOnUi(Runnable task) {
        runOnUiThread(task);
    }

    /** Shows the kit list, after asking the kit server for it again when reload is set; a chosen kit goes to selectKit. */
    public void openKitList(boolean reload) {
        KitManager kitManager = KitManager.getInstance();
        if (reload) kitManager.loadKits(this, this, true);
        List<Kit> kits = kitManager.kits;
        // The names keep the order of kitManager.kits, so the position that the list reports is
        // the index KitActionListener kind 1 looks up there.
        String[] names = new String[kits.size()];
        for (int i = 0; i < names.length; i++) names[i] = kits.get(i).name;
        new AlertDialog.Builder(this)
                .setTitle(R.string.kits_title)
                .setItems(names, new KitActionListener(this, 1))
                .show();
    }

    /** Starts the audio of the main screen's activity, loading the current kit's sounds again after they were released. */
    public static void startAudio() {
        // Does the same as AppState.startAudio, passing null when no activity is set or it has
        // been collected.
        Activity activity = AppState.activity == null ? null : AppState.activity.get();
        AudioEngine.getInstance().start(activity);
    }

    /**
     * Each call makes a new OboePlayer behind the SoundPlayer type, so callers depend only on the
     * interface.
     */
    public static SoundPlayer createPlayer(Context context) {
        return new OboePlayer(context);
    }
}
