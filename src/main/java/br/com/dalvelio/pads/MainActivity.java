/*
 * Main pad screen. It builds the textures and the PadScene, loads the saved kit, and sends kits
 * that arrive by notification id, by an opened file or by download on to KitManager and
 * OpenKitActivity. onCreate keeps a content stream from the launching intent in pendingKitStream,
 * and onResume keeps the intent's kit_id extra in kitId. checkStartupActions serves kitId first,
 * the pending stream second, and only otherwise counts launches for a review prompt. Pads form two
 * pages of 15 that toggleKitPage slides with an engine timer, sharing kitPage and the animating
 * flag. AppState and Pad get static references back to this activity.
 */
package br.com.dalvelio.pads;

import ads.AdConfig;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import audio.AudioEngine;

import br.com.dalvelio.electropads.R;
import br.com.dalvelio.pads.pns.FCMService;

import callbacks.CompletionHandler;
import callbacks.InstallationIdListener;
import callbacks.LauncherCallback;
import callbacks.ResultHandler;
import callbacks.TopicListener;
import callbacks.UiTask;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ralvaria.security.SecurityHandler;

import common.ConsentUpdateListener;
import common.KitChangeDialog;
import common.KitDownloadDialog;
import common.UserSettings;

import core.AppState;
import core.BaseGameActivity;
import core.ConsentCallback;
import core.KitCallback;
import core.KitDownloadListener;
import core.KitRequestCallback;
import core.OpenKitTask;
import core.Pad;
import core.PadScene;
import core.PadTextures;
import core.TaskCallback;

import engine.FileTextureSource;
import engine.FontFactory;
import engine.Sprite;
import engine.Texture;
import engine.TextureAtlas;
import engine.TextureManager;
import engine.TextureOptions;
import engine.TextureRegionFactory;
import engine.TimerCallback;
import engine.TimerHandler;

import files.FileHelper;

import games.GameHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Arrays;

import kits.Kit;
import kits.KitManager;

import ralvaria.com.kolbaudiolib.core.OboeAudioCore;
import ralvaria.com.kolbaudiolib.player.OboePlayer;

import results.ResultCallback;

import settings.AppSettings;

import signing.AppSignature;

import support.ActivityHelper;



public class MainActivity extends BaseGameActivity implements KitDownloadListener {
    public static final int DEFAULT_PAGE = 0;
    public PadScene padView;
    public PadTextures padTextures;
    /**
     * Current pad page, 0 or 1; toggleKitPage flips it and copies it into Pad.currentPage.
     */
    public int kitPage = DEFAULT_PAGE;
    /**
     * True while a page slide runs; toggleKitPage ignores taps until the timer callback clears it.
     */
    public boolean animating = false;
    /**
     * Stream opened in onCreate from the intent data. importPendingKit clears it after an attempt,
     * but not when it first has to ask for storage permission.
     */
    public InputStream pendingKitStream = null;
    public GameHelper gameHelper;
    public TextureAtlas backgroundTexture;
    /**
     * String from the intent's kit_id extra, set in each onResume; checkStartupActions parses it
     * to an int.
     */
    public String kitId;
    public ActivityResultLauncher<String> storagePermissionLauncher;
    public ActivityResultLauncher<Intent> pickKitFileLauncher;
    public ActivityResultLauncher<Intent> pickBackgroundLauncher;
    public ActivityResultLauncher<Intent> openKitLauncher;

    @Override
    public final void setupGameView() {
        View layout = findViewById(R.id.background);
        // The scene takes the laid-out size of the background view; Android reports 0 for both
        // sizes before layout.
        padView = new PadScene(layout.getWidth(), layout.getHeight(), screen.scale, padTextures, this, this, engine);
        // The kit list is loaded before the saved kit is loaded by id. The preference holds the
        // current kit id and gives 1 when unset.
        KitManager.getInstance().loadKits(this, this, true);
        KitManager kitManager = KitManager.getInstance();
        SharedPreferences preferences = AppSettings.getInstance(this).preferences;
        App.getInstance();
        kitManager.loadKit(preferences.getInt("com.example.electropads.currentkit", 1), this, this);
    }

    @Override
    public final void openPreferences() {
        Intent i = new Intent(getBaseContext(), PreferencesActivity.class);
        launchActivity(i);
    }

    @Override
    public final void loadTextures() {
        padTextures = new PadTextures();
        TextureRegionFactory.setAssetBasePath("gfx/");

        // Both backgroundTexture and padTextures must exist before loadDefaultBackground, which
        // clears this atlas and writes padTextures.background.
        backgroundTexture = new TextureAtlas(1024, 512, TextureOptions.DEFAULT);
        loadDefaultBackground();

        // All pad graphics share one 2048 by 1024 atlas laid out in columns: pad tiles from x 0;
        // side, groups and the edit and kit buttons at x 1024; balloon and loop and edited icons
        // at 1296; badge and video button at 1808. The y values stack images within a column.
        TextureAtlas padAtlas = new TextureAtlas(2048, 1024, TextureOptions.DEFAULT);
        padAtlas.clearTextureAtlasSources();
        // The two trailing numbers give the tile grid: pads.png is cut 4 by 4 into 16 regions,
        // groups.png 1 by 2, bt_edit.png 2 by 1.
        padTextures.pads = TextureRegionFactory.createTiledFromAsset(padAtlas, this, "pads.png", 0, 0, 4, 4);
        padTextures.side = TextureRegionFactory.createFromAsset(padAtlas, this, "side.png", 1024, 0);
        padTextures.groups = TextureRegionFactory.createTiledFromAsset(padAtlas, this, "groups.png", 1024, 502, 1, 2);
        padTextures.editButton = TextureRegionFactory.createTiledFromAsset(padAtlas, this, "bt_edit.png", 1024, 762, 2, 1);
        padTextures.kitButton = TextureRegionFactory.createFromAsset(padAtlas, this, "bt_kit.png", 1024, 888);
        // Balloon and badge file names are built from the prefix string resource, so the chosen
        // image follows that resource value.
        padTextures.balloon = TextureRegionFactory.createFromAsset(padAtlas, this, "ballon_" + getString(R.string.prefix) + ".png", 1296, 0);
        padTextures.loopStop = TextureRegionFactory.createFromAsset(padAtlas, this, "pad_loop_stop.png", 1296, 256);
        padTextures.editedIcon = TextureRegionFactory.createFromAsset(padAtlas, this, "pad_edited_icon.png", 1296, 512);
        padTextures.loopIcon = TextureRegionFactory.createFromAsset(padAtlas, this, "pad_loop_icon.png", 1296, 768);
        padTextures.badge = TextureRegionFactory.createFromAsset(padAtlas, this, "badge_" + getString(R.string.prefix) + ".png", 1808, 0);
        padTextures.youtubeButton = TextureRegionFactory.createFromAsset(padAtlas, this, "bt_youtube.png", 1808, 64);

        TextureManager textureManager = engine.textureManager;
        Texture[] textures = new Texture[2];
        textures[0] = padAtlas;
        textures[1] = backgroundTexture;
        // Counts down, so the background atlas (index 1) is loaded before the pad atlas (index 0).
        for (int i = 1; i >= 0; i--) {
            textureManager.loadTexture(textures[i]);
        }
        FontFactory.setAssetBasePath("font/");
    }

    @Override
    public final void onSceneLoaded() {

    }

    @Override
    public final void onGameReady() {

    }

    @Override
    public final void onSettingsChanged() {

    }

    @Override
    public final void onGamePaused() {
        // Audio stops whenever the game pauses.
        AppState.stopAudio();
    }

    @Override
    public final void updateUi() {
        // UI refresh is handed to runOnUi as a UiTask bound to this activity.
        runOnUi(new UiTask(this));
    }

    @Override
    public final void onKitLoadFailed() {

    }

    @Override
    public final void reloadAudio() {
        BaseGameActivity.startAudio();
    }

    @Override
    public final void onKitsLoaded() {

    }

    @Override
    public final void checkStartupActions() {

        // A kit id from the intent wins over a pending file import and over the review prompt.
        if(kitId != null) {
            // openKit returns false only when KitManager has no kit with this id. The list is then
            // reloaded and OpenKitTask retries the same id after 5000 ms.
            if (!openKit(Integer.parseInt(kitId))) {
                KitManager.getInstance().loadKits(this, this, true);
                new Handler().postDelayed(new OpenKitTask(this, Integer.parseInt(kitId)), 5000);
            }
        } else if(pendingKitStream != null){
            importPendingKit();
        } else {
            // Premium users skip both the launch counter and the review request.
            if(!UserSettings.getInstance(this).isPremium()) {
                reviewChecked = true;
                final String PREFS_NAME = getPackageName() + ".flowreview";
                final String KEY_LAUNCH_COUNT = "launch_count";
                final int THRESHOLD = 3;
                // The counter lives in a private preferences file named after the package. It
                // grows by one each time this branch runs, and apply saves it asynchronously.
                SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                long count = prefs.getLong(KEY_LAUNCH_COUNT, 0) + 1;
                prefs.edit().putLong(KEY_LAUNCH_COUNT, count).apply();

                // Ask for an in-app review from the third launch on
                if (count >= THRESHOLD) {
                    Log.e("xxx", "flowReview: ");
                    Context baseContext = getBaseContext();
                    Context applicationContext = baseContext.getApplicationContext();
                    // Prefers the application context and falls back to the base context when that
                    // is null.
                    Context context = applicationContext != null ? applicationContext : baseContext;
                    ReviewManager reviewManager = ReviewManagerFactory.create(context);
                    // Without the Play Store the task fails with a ReviewException, so the listener
                    // below still receives a completed task.
                    Task task = reviewManager.requestReviewFlow();
                    // The review manager and this activity go to CompletionHandler, which receives
                    // the finished request task.
                    CompletionHandler listener = new CompletionHandler(reviewManager, this, 6);
                    task.addOnCompleteListener(listener);
                }

            }
        }
    }

    @Override
    public final void releaseAudio() {
        // Releases every Oboe audio core, then asks the runtime for a garbage collection.
        OboeAudioCore.Companion.releaseAll();
        System.gc();
    }

    @Override
    public final void initAppState() {
        // AppState gets only a weak reference, while Pad.activity is a plain static field that
        // holds the activity strongly.
        AppState.activity = new WeakReference<>(this);
        Pad.activity = this;
        zl.c_2.a = true;
    }


    @Override
    public final void requestAdConsent() {
        // Both branches run through this one callback; on the update path it is handed to
        // ConsentUpdateListener.
        ConsentCallback callback = new ConsentCallback(this);
        // A consent update is requested only while the status is still UNKNOWN and the request comes
        // from the EEA or from an unknown place. Every other case goes straight to proceed().
        boolean gdrp_eea = ConsentInformation.getInstance(this).getConsentStatus() == ConsentStatus.UNKNOWN && ConsentInformation.getInstance(this).isRequestLocationInEeaOrUnknown();

        if (gdrp_eea) {
            String[] publisherIds = {"pub-0000000000000000"};
            ConsentInformation.getInstance(this).requestConsentInfoUpdate(publisherIds, new ConsentUpdateListener(this, callback));
        } else {
            callback.proceed();
        }
    }

    @Override
    public final AdConfig getAppConfig() {
        // The ad configuration is built from the app_id string resource.
        return new AdConfig(getString(R.string.app_id));
    }

    public final void toggleKitPage() {
        // A call during a running slide changes nothing except the Pad.currentPage assignment at
        // the end.
        if (!animating) {
            animating = true;
            final int previousPage = kitPage;
            if (previousPage == 0) {
                kitPage = 1;
                padView.pageButton.setCurrentTileIndex(1);
            } else if (previousPage == 1) {
                kitPage = 0;
                padView.pageButton.setCurrentTileIndex(0);
            }
            // All 30 sprites are shown so the page sliding out and the page sliding in are both
            // visible during the move.
            for (int i = 0; i < 30; i++) {
                padView.pads.get(i).sprite.visible = true;
            }
            // A 0.001 s timer that is reset on each tick, so it fires again on the next engine
            // update. After 12 moves it unregisters itself.
            engine.registerUpdateHandler(new TimerHandler(0.001f, new TimerCallback() {
                // Each of the 12 steps moves by width*8/12, 8 pad widths in total. For example, a
                // width of 90 gives 60 per step and 720 overall.
                final float distance = padView.pads.get(0).sprite.width * 8.0f / 12.0f;
                int count = 0;

                @Override
                public void onTimePassed(TimerHandler handler) {
                    if (count < 12) {
                        count++;
                        for (int i = 0; i < 30; i++) {
                            Sprite visual = padView.pads.get(i).sprite;
                            // Leaving page 0 slides pads left (x decreases); leaving page 1 slides
                            // them right.
                            if (previousPage == 0) {
                                visual.setPosition(visual.x - distance, visual.y);
                            } else if (previousPage == 1) {
                                visual.setPosition(visual.x + distance, visual.y);
                            }
                        }

                        handler.reset();
                    } else {
                        animating = false;
                        engine.unregisterUpdateHandler(handler);
                        // Only the new page's sprites stay visible: page 0 keeps pads 0 to 14,
                        // page 1 keeps 15 to 29.
                        if(kitPage == 0){
                            for (int i = 15; i < 30; i++) {
                                padView.pads.get(i).sprite.visible = false;
                            }
                        } else {
                            for (int i = 0; i < 15; i++) {
                                padView.pads.get(i).sprite.visible = false;
                            }
                        }
                    }
                }
            }));
        }

        // Runs on every call. kitPage already holds the target page, so an ignored call just
        // writes the same value again.
        Pad.currentPage = kitPage;
    }

    /**
     * Indicator tile 1 shows playing and 0 stopped; each pad's animation starts or stops to match.
     * A padView not yet built by setupGameView lands in the catch, which only prints the trace.
     */
    public final void setPadsPlaying(boolean playing) {
        try {

            if (playing) {
                padView.playIndicator.setCurrentTileIndex(1);
            } else {
                padView.playIndicator.setCurrentTileIndex(0);
            }

            for (int i = 0; i < padView.pads.size(); i++) {
                if (playing) padView.pads.get(i).animation.start();
                else padView.pads.get(i).animation.stop();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void registerLaunchers() {
        // Android requires registerForActivityResult before the activity is started, so every
        // launcher is created in this hook, after the base class's own.
        super.registerLaunchers();
        pickKitFileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(this, 1));
        storagePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResultHandler(this, 2));
        pickBackgroundLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LauncherCallback(this));
        openKitLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TaskCallback(this));
    }

    @Override
    public final void onKitDownloaded(int id, File downloadedFile) {
        // An id of -1 reports a failed download.
        if (id == -1) {
            Toast.makeText(this, R.string.kits_download_error, Toast.LENGTH_SHORT).show();
        } else {
            // The archive goes into a fixed kit folder, cleared first so old files can't mix in.
            // It is then renamed with the id, so id 12 becomes kit12.
            File destDir = new File(new FileHelper(this).getBaseDir(), "kit");
            FileHelper.delete(destDir);
            try {
                FileInputStream stream = new FileInputStream(downloadedFile);
                boolean noError = new FileHelper(this).unzip(stream, destDir);
                // A failed unzip or a missing file returns before the rename and before the temp
                // download is deleted.
                if(!noError) return;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }

            boolean noError = destDir.renameTo(new File(new FileHelper(this).getBaseDir(), "kit" + id));
            // The temp download is removed whether or not the rename worked.
            FileHelper.delete(new File(new FileHelper(this).getBaseDir(), "download_temp_path"));

            if (noError) {
                // With justDownloaded true, selectKit loads the kit at once instead of showing the
                // change dialog.
                KitManager.getInstance().loadKits(this, this, false);
                selectKit(id, true);
            }
        }
    }

    public final void importPendingKit() {
        // This return comes before the try, so the finally block doesn't run and pendingKitStream
        // is kept for after the permission answer.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            storagePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
            return;
        }
        try {
            // The realpads folder is wiped before each import.
            File destDir = new File(new FileHelper(this).getBaseDir(), "realpads");
            FileHelper.delete(destDir);
            boolean noError = new FileHelper(this).unzip(pendingKitStream, destDir);
            if(!noError) return;
            // Only the kit name is read from kit.json. Without that file nothing is launched, but
            // the stream is still cleared.
            File kit = new File(destDir, "kit.json");
            if(kit.exists()){
                FileInputStream stream = new FileInputStream(kit);
                Kit request = new Kit(stream, this);
                Intent addKit = new Intent(getBaseContext(), OpenKitActivity.class);
                // Type 0 opens OpenKitActivity in import mode.
                addKit.putExtra("type", 0);
                addKit.putExtra("name", request.name);
                launchForResult(addKit, openKitLauncher);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Cleared after success, failure or a missing kit.json alike.
            pendingKitStream = null;
        }
    }

    public final void loadDefaultBackground() {
        // Restores gfx/ because loadBackground sets the base path to an empty string.
        TextureRegionFactory.setAssetBasePath("gfx/");
        // Clearing the atlas sources lets the new image replace the previous one at 0,0.
        backgroundTexture.clearTextureAtlasSources();
        padTextures.background = TextureRegionFactory.createFromAsset(backgroundTexture, this, "background.jpg", 0, 0);
    }

    public final void loadBackground() {
        try {
            Kit kit = AppState.currentKit;
            String backgroundPath = kit.path + File.separator + "background.jpg";
            // Source type 0 means the kit sits in the app assets under kit.path; other types read
            // background.jpg from a file path.
            if(kit.sourceType == 0) {
                if (Arrays.asList(getResources().getAssets().list(kit.path)).contains("background.jpg")) {
                    // The base path is emptied because backgroundPath already holds the full asset
                    // path.
                    TextureRegionFactory.setAssetBasePath("");
                    backgroundTexture.clearTextureAtlasSources();
                    padTextures.background = TextureRegionFactory.createFromAsset(backgroundTexture, this, backgroundPath, 0, 0);
                    return;
                }
            } else {
                File backgroundFile = new File(backgroundPath);
                if (backgroundFile.exists()) {
                    padTextures.background = TextureRegionFactory.createFromSource(backgroundTexture, new FileTextureSource(backgroundFile), 0, 0);
                    return;
                }
            }
            // Falls back to the default background when the kit has no background.jpg, and also on
            // any exception, such as a null currentKit or a failed asset listing.
            loadDefaultBackground();
        } catch (Exception e) {
            loadDefaultBackground();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            Intent intent = getIntent();
            Uri data = intent.getData();
            if (data != null) {
                // The stream is kept for checkStartupActions and importPendingKit. If opening
                // fails, the trace is printed and pendingKitStream stays null.
                pendingKitStream = getContentResolver().openInputStream(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Firebase installation id
        FirebaseApp firebaseApp = FirebaseApp.initializeApp(this);
        Preconditions.checkArgument(true, "Null is not a valid value of FirebaseApp.");
        // Requests the installation id; InstallationIdListener receives the result.
        FirebaseInstallations.getInstance(firebaseApp).getId().addOnCompleteListener(InstallationIdListener.INSTANCE);

        // Messaging
        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance();
        }
        // Subscribes this device to the all topic; TopicListener receives the outcome.
        messaging.subscribeToTopic("all")
                .addOnCompleteListener(TopicListener.INSTANCE);
        FCMService.Companion.setup();

        // The helper and its launcher are created only once; an existing helper is kept.
        if (activityHelper == null) {
            activityHelper = ActivityHelper.create(this, true);
            activityHelper.launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultHandler(null, 14));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing stops audio, disables pads and stops every pad animation.
        AppState.stopAudio();
        Pad.enabled = false;
        setPadsPlaying(false);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Audio restarts on every resume, and the play indicator resets to stopped once the scene
        // exists.
        BaseGameActivity.startAudio();
        if (padView != null) {
            padView.playIndicator.setCurrentTileIndex(0);
        }

        // audioStarted limits this block to the first resume. A player is created only if
        // AudioEngine has none yet.
        if(!audioStarted) {
            AppState.startAudio();
            audioStarted = true;
            if (AudioEngine.getInstance().player == null) {
                AudioEngine.getInstance().player = (OboePlayer) BaseGameActivity.createPlayer(this);
            }
        }

        // Read again on each resume; null when the intent carries no kit_id.
        kitId = getIntent().getStringExtra("kit_id");
        Log.d("pads_notification","kit_id: " + kitId);

    }

    @Override
    public final void onStart() {
        super.onStart();
        // On each start, the signature from AppSignature is passed to SecurityHandler.
        SecurityHandler.Companion.applyIdwhima(new SecurityHandler(), AppSignature.INSTANCE.get(this));
    }

    /**
     * Returns true whenever the id is known, whether it opens the download screen or loads the
     * kit.
     */
    public final boolean openKit(int kitId) {
        Kit request = KitManager.getInstance().getKit(kitId);
        if (request != null) {
            if (!request.downloaded) {
                // Here kit_id goes as an int, and type 1 puts OpenKitActivity in download mode.
                Intent intent = new Intent(this, OpenKitActivity.class);
                intent.putExtra("kit_id", kitId);
                intent.putExtra("type", 1);
                openKitLauncher.launch(intent);
            } else {
                KitManager kitManager = KitManager.getInstance();
                SharedPreferences preferences = AppSettings.getInstance(this).preferences;
                App.getInstance();
                kitManager.loadKit(kitId, this, this);
            }
            return true;
        }

        return false;
    }

    public final void selectKit(int id, boolean justDownloaded) {
        Kit kit = KitManager.getInstance().getKit(id);
        try {
            // An unknown id opens the kit list instead.
            if (kit == null) {
                openKitList(true);
                return;
            }
            if (kit.downloaded) {
                if (justDownloaded) {
                    KitManager.getInstance().loadKit(id, this, this);
                    return;
                }
                // A downloaded kit chosen from elsewhere asks for confirmation in KitChangeDialog
                // before switching.
                KitChangeDialog.INSTANCE.show(this, new KitCallback(this, id));
                return;
            }
            // A kit not yet downloaded shows the download dialog.
            KitDownloadDialog.INSTANCE.show(this, new KitRequestCallback(this, kit));
        } catch (Exception e) {
            // Any exception shows a need-to-download message and opens the kit list.
            Toast.makeText(this, getString(R.string.need_to_download_kit), Toast.LENGTH_LONG).show();
            openKitList(true);
        }
    }

    // Maps a note number to a 1-based pad number, note 48 being the first pad
    public final int getPadForNote(int note) {
        Kit kit = AppState.currentKit;
        int padCount;
        // Double-page kits have 30 pads; others have 15.
        if (kit.doublePage) {
            padCount = 30;
        } else {
            padCount = 15;
        }
        // Java's % keeps the sign of the left operand, hence the correction below. With 15 pads:
        // note 63 gives 15 % 15 + 1 = 1; note 47 gives -1 % 15 + 1 = 0, corrected to 15; note 34
        // gives -14 + 1 = -13, corrected to 2.
        int pad = (note - 48) % padCount + 1;
        return pad <= 0 ? pad + padCount : pad;
    }
}
