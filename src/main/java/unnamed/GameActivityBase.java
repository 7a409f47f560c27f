/*
 * Sets up an OpenGL game screen and ties it to the activity lifecycle. onCreate reads two stored
 * flags and publishes this activity through static holders. It then registers result callbacks,
 * sizes a landscape camera from the real display metrics, and builds the engine and its render
 * surface. onResume and onWindowFocusChanged both call loadGameScene, but only while the activity
 * is paused, resumed and focused at once; the first such call loads every atlas, the font and the
 * lesson layout, and each later call only re-queues GPU resources and restarts the engine. onPause
 * undoes the running state and releases the wake lock.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import br.com.dalvelio.pads.MainActivity;
import br.com.dalvelio.pads.R;

import com.ralvaria.kolb_general.pedals.PedalEditorActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;
import org.anddev.andengine.opengl.view.RenderSurfaceView;

public abstract class GameActivityBase extends BaseActivity {
    /**
     * True from onCreate until loadGameScene finishes, and set again by onPause; it stops a second
     * load while running and a second pause while paused.
     */
    public boolean paused;
    /**
     * True only between onResume and onPause; it is one of the three conditions loadGameScene
     * waits for.
     */
    public boolean resumed;
    /**
     * Last value passed to onWindowFocusChanged, kept so onResume can tell whether focus already
     * arrived.
     */
    public boolean hasWindowFocus;
    /**
     * Set once, after the first full asset load, so later resumes skip atlas and lesson creation
     * and only re-upload what exists.
     */
    public boolean resourcesLoaded;
    public GameEngine engine;
    public RenderSurfaceView surfaceView;
    /**
     * A new lock is created on each loadGameScene, and onPause releases it only if it is still
     * held.
     */
    public PowerManager.WakeLock wakeLock;

    /**
     * Only appends under the queue's own monitor, so it is safe to call from any thread; the
     * runnable runs whenever the engine next drains the queue. It needs onCreate to have assigned
     * engine, otherwise the field read throws a NullPointerException.
     */
    public final void runOnUpdateThread(final Runnable pRunnable) {
        final RunnableQueue updateQueue = this.engine.updateQueue;
        synchronized (updateQueue) {
            updateQueue.runnables.add(pRunnable);
        }
    }

    @Override
    public void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        // Starting paused lets the first onResume plus window-focus pair trigger loadGameScene.
        this.paused = true;
        // The lifecycle code reads and writes MainActivity fields, so this only works when the
        // concrete activity is a MainActivity; any other subclass fails here with a
        // ClassCastException.
        final MainActivity mainActivity = (MainActivity) GameActivityBase.this;
        final PreferencesAccessorFactory preferencesFactory = PreferencesAccessor.factory;
        final PreferencesAccessor preferencesAccessor = preferencesFactory.getInstance(mainActivity);
        final SharedPreferences sharedPreferences = preferencesAccessor.preferences;
        final Object defaultValue = Boolean.FALSE;
        // The full key is the accessor's keyPrefix followed by the suffix, so each prefix has its
        // own flag.
        final String checkedKey = preferencesAccessor.keyPrefix.concat(".liteversionchecked");
        // Typed preference read; the stored type is chosen by the requested class
        final KotlinClassRef valueType = KotlinClasses.of(Boolean.class);
        final Class<Boolean> booleanType = boolean.class;
        final boolean isBooleanType = valueType.equals(KotlinClasses.of(booleanType));
        final Class<Long> longType = long.class;
        final Class<Float> floatType = float.class;
        final Class<Integer> intType = int.class;
        Boolean liteVersionChecked;
        // The read is chosen by the requested type. Boolean uses getBoolean with default false,
        // the numeric types go through PreferenceReader with defaultValue, and String falls back
        // to defaultValue when nothing is stored. Any other type is reported through
        // IllegalStateLogger.
        if (isBooleanType) {
            liteVersionChecked = sharedPreferences.getBoolean(checkedKey, false);
        } else if (valueType.equals(KotlinClasses.of(intType))) {
            liteVersionChecked = (Boolean) (Object) PreferenceReader.readInt((Integer) defaultValue, sharedPreferences, checkedKey);
        } else if (valueType.equals(KotlinClasses.of(floatType))) {
            liteVersionChecked = (Boolean) (Object) PreferenceReader.readFloat((Float) defaultValue, sharedPreferences, checkedKey);
        } else if (valueType.equals(KotlinClasses.of(longType))) {
            liteVersionChecked = (Boolean) (Object) PreferenceReader.readLong((Long) defaultValue, sharedPreferences, checkedKey);
        } else {
            if (!valueType.equals(KotlinClasses.of(String.class))) {
                IllegalStateLogger.fail(PreferenceReader.message(KotlinClasses.of(Boolean.class), "Unsupported type "));
                // Returning here leaves onCreate after super.onCreate, before the engine, window
                // and content view are set up.
                return;
            }
            final Object string = sharedPreferences.getString(checkedKey, null);
            liteVersionChecked = (Boolean) (string == null ? defaultValue : string);
        }
        // On the first run the checked flag is still false, so it is written true. On API levels
        // below 29 the lite-version flag is also written true at the same moment. Later runs find
        // the checked flag set and skip both writes.
        if (!liteVersionChecked) {
            preferencesFactory.getInstance(mainActivity).put(".liteversionchecked", Boolean.TRUE);
            if (Build.VERSION.SDK_INT < 29) {
                preferencesFactory.getInstance(mainActivity).put(".liteversion", Boolean.TRUE);
            }
        }
        final PreferencesAccessor liteVersionAccessor = preferencesFactory.getInstance(mainActivity);
        final SharedPreferences liteVersionPreferences = liteVersionAccessor.preferences;
        final String liteVersionKey = liteVersionAccessor.keyPrefix.concat(".liteversion");
        final KotlinClassRef liteVersionType = KotlinClasses.of(Boolean.class);
        Boolean liteVersion;
        if (liteVersionType.equals(KotlinClasses.of(booleanType))) {
            liteVersionPreferences.getBoolean(liteVersionKey, false);
        } else if (liteVersionType.equals(KotlinClasses.of(intType))) {
            liteVersion = (Boolean) (Object) PreferenceReader.readInt((Integer) defaultValue, liteVersionPreferences, liteVersionKey);
        } else if (liteVersionType.equals(KotlinClasses.of(floatType))) {
            liteVersion = (Boolean) (Object) PreferenceReader.readFloat((Float) defaultValue, liteVersionPreferences, liteVersionKey);
        } else if (liteVersionType.equals(KotlinClasses.of(longType))) {
            liteVersion = (Boolean) (Object) PreferenceReader.readLong((Long) defaultValue, liteVersionPreferences, liteVersionKey);
        } else {
            if (!liteVersionType.equals(KotlinClasses.of(String.class))) {
                IllegalStateLogger.fail(PreferenceReader.message(KotlinClasses.of(Boolean.class), "Unsupported type "));
                return;
            }
            final String string = liteVersionPreferences.getString(liteVersionKey, null);
            liteVersion = (Boolean) (string != null ? string : defaultValue);
        }
        // Set on the activity instance without regard to the stored lite-version value.
        mainActivity.liteVersionChecked = true;
        // Each static holder below receives this activity or its application context, so other
        // classes can reach them without a reference; every new onCreate overwrites them.
        final AppContextHolder contextHolder = AppContextHolder.INSTANCE;
        contextHolder.context = mainActivity.getApplicationContext();
        PadSurface.activity = mainActivity;
        PedalEditorActivity.hostActivity = mainActivity;
        GlobalFlags.initialized = true;
        ActivityHolder.activity = mainActivity;
        // Resets the echo-delay DSP parameter to 80 whenever the activity is created, whatever
        // value it held before.
        DspParameter.DSP_ECHO_DELAY.value = 80.0f;
        final PreferencesAccessor sessionPreferences = preferencesFactory.getInstance(mainActivity);
        SessionContext.activity = mainActivity;
        SessionContext.preferences = sessionPreferences;
        // All seven registrations use the same contract tag and differ only in the callback's byte
        // tag; the returned launchers are kept on the activity for later launches.
        mainActivity.kitLauncher = (ResultLauncher) mainActivity.registerForResult(new ResultContract((byte) 3), new ResultCallback(mainActivity, (byte) 3));
        mainActivity.recordingsLauncher = (ResultLauncher) mainActivity.registerForResult(new ResultContract((byte) 3), new ResultCallback(mainActivity, (byte) 0));
        mainActivity.loopsLauncher = (ResultLauncher) mainActivity.registerForResult(new ResultContract((byte) 3), new ResultCallback(mainActivity, (byte) 1));
        mainActivity.registerForResult(new ResultContract((byte) 3), new ResultCallback(mainActivity, (byte) 2));
        mainActivity.padEditorLauncher = (ResultLauncher) mainActivity.registerForResult(new ResultContract((byte) 3), new ResultCallback(mainActivity, (byte) 6));
        mainActivity.settingsLauncher = (ResultLauncher) mainActivity.registerForResult(new ResultContract((byte) 3), new ResultCallback(mainActivity, (byte) 7));
        mainActivity.lessonsLauncher = (ResultLauncher) mainActivity.registerForResult(new ResultContract((byte) 3), new ResultCallback(mainActivity, (byte) 8));
        mainActivity.displayMetrics = new DisplayMetrics();
        // getRealMetrics reports the full physical display rather than the area left after system
        // decorations, so the camera covers the whole screen.
        mainActivity.getWindowManager().getDefaultDisplay().getRealMetrics(mainActivity.getDisplayMetrics());
        final int swidth = mainActivity.getDisplayMetrics().widthPixels;
        final int sheight = mainActivity.getDisplayMetrics().heightPixels;
        // The longer side always becomes the camera width, so the camera is landscape whatever the
        // current rotation; portrait metrics of 1080x2340 give a 2340x1080 camera.
        final int mCameraWidth = Math.max(swidth, sheight);
        final int mCameraHeight = Math.min(swidth, sheight);
        final GameCamera camera = new GameCamera();
        camera.minX = 0.0f;
        camera.maxX = mCameraWidth + 0.0f;
        camera.minY = 0.0f;
        camera.maxY = 0.0f + mCameraHeight;
        mainActivity.camera = camera;
        int mOrientation;
        // The sensor-orientation preference is saved on the activity and picks engine orientation
        // 3 when on, 1 when off; the switch below maps its ordinal to a requested screen
        // orientation.
        mainActivity.sensorOrientation = PreferencesAccessor.factory.getInstance(mainActivity).isSensorOrientation();
        if (PreferencesAccessor.factory.getInstance(mainActivity).isSensorOrientation()) {
            mOrientation = 3;
        } else {
            mOrientation = 1;
        }
        // The engine resolution uses the same landscape width and height as the camera.
        final ScreenResolution resolution = new ScreenResolution(mCameraWidth, mCameraHeight, (byte) 1);
        final GameCamera engineCamera = mainActivity.camera;
        // The throw null only runs if throwUninitialized returns, so a missing camera always stops
        // creation here.
        if (engineCamera == null) {
            ViewModelChecker.throwUninitialized("mCamera");
            throw null;
        }
        final EngineSettings engineOptions = new EngineSettings(mOrientation, resolution, engineCamera);
        // The update-thread priority must be on the settings before the engine is constructed from
        // them.
        engineOptions.updateThreadPriority = -4;
        final GameEngine mEngine = new GameEngine(engineOptions);
        // Touch support is optional. When it is supported and the SDK level is at least 5, the
        // controller and engine are linked both ways. Otherwise the MultiTouchException, like any
        // other failure here, is swallowed by the empty catch, and the engine goes on without a
        // touchController assigned here.
        try {
            if (MultiTouchSupport.isSupported(mainActivity)) {
                final MultiTouchController touchHandler = new MultiTouchController((byte) 0);
                if (Integer.parseInt(Build.VERSION.SDK) >= 5) {
                    mEngine.touchController = touchHandler;
                    touchHandler.engine = mEngine;
                } else {
                    throw new MultiTouchException();
                }
            }
        } catch (Throwable t) {}
        // engine is assigned only after touch setup; runOnUpdateThread and every lifecycle method
        // read it.
        this.engine = mEngine;
        final EngineSettings engineOptions2 = this.engine.settings;
        engineOptions2.getClass();
        // Window flags and requestFeature come before setContentView, because Android rejects
        // requestFeature once content has been added.
        final Window window = this.getWindow();
        window.addFlags(1024);
        window.clearFlags(2048);
        window.requestFeature(1);
        // Only orientation ordinals 0, 1 and 2 request an orientation; any other ordinal leaves
        // the activity's default.
        switch (PreferenceReader.ordinalOf(engineOptions2.orientation)) {
            case 0: {
                this.setRequestedOrientation(0);
                break;
            }
            case 1: {
                this.setRequestedOrientation(1);
                break;
            }
            case 2: {
                this.setRequestedOrientation(6);
                break;
            }
        }
        // The layout is inflated only after the window features are fixed. The GL surface view
        // comes from it and draws with the engine as its renderer.
        mainActivity.setContentView(R.layout.main);
        (mainActivity.surfaceView = (RenderSurfaceView) mainActivity.findViewById(R.id.pads_opengl_surfaceview)).setEGLConfigChooser(false);
        mainActivity.surfaceView.setRenderer(mainActivity.engine);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Interrupting the update thread is how destruction stops engine updates; the engine
        // object itself is not cleared.
        this.engine.updateThread.interrupt();
        this.engine.settings.getClass();
    }

    @Override
    public void onPause() {
        // resumed is cleared before anything else, so a focus change arriving during the pause
        // cannot start a load.
        this.resumed = false;
        // Only the first onPause after a load does the work; repeated calls while already paused
        // just reach super.onPause.
        if (!this.paused) {
            this.paused = true;
            if (this.wakeLock != null) {
                if (this.wakeLock.isHeld()) {
                    this.wakeLock.release();
                }
            }
            this.engine.getClass();
            final GameEngine engine = this.engine;
            // running is cleared under the engine's monitor, the same lock loadGameScene's engine
            // start path competes with.
            synchronized (engine) {
                if (engine.running) {
                    engine.running = false;
                }
            }
            // The surface is paused after the engine stops running.
            this.surfaceView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
        // Whichever of onResume or onWindowFocusChanged arrives second starts the load, because
        // each needs the other's flag. For example, resume then focus loads from the focus
        // callback.
        if (this.paused && this.hasWindowFocus) {
            this.loadGameScene();
        }
    }

    @Override
    public void onWindowFocusChanged(final boolean pHasWindowFocus) {
        super.onWindowFocusChanged(pHasWindowFocus);
        this.hasWindowFocus = pHasWindowFocus;
        // Mirrors the onResume check; gaining focus while paused but not resumed does nothing.
        if (pHasWindowFocus && this.resumed && this.paused) {
            this.loadGameScene();
        }
    }

    /**
     * Runs on the UI thread after resume and focus, by which point the views have been laid out.
     * The first call builds scenes, atlases, the font and the rhythm lesson, and starts loading
     * pad sounds. Every call then re-queues textures, glyphs and buffers, takes a wake lock and
     * starts the engine.
     */
    public final void loadGameScene() {
        if (!this.resourcesLoaded) {
            final MainActivity mainActivity = (MainActivity) this;
            mainActivity.mainScene = new GameScene();
            mainActivity.getMainScene().touchAreasEnabled = true;
            // The engine's scene is a separate GameScene from mainScene; only mainScene has touch
            // areas enabled here.
            mainActivity.engine.scene = new GameScene();
            MenuResources mMenuResourcesManager = null;
            final LinearLayout crossPromoView = (LinearLayout) mainActivity.findViewById(R.id.crosspromoview);
            // On API 28 and above the safe margin keeps the larger of its current value and the
            // left or right inset, so it never shrinks. For a stored 0 with insets left 80 and
            // right 0 it becomes 80; a positive result is saved and applied as the cross-promo
            // view's right margin.
            if (Build.VERSION.SDK_INT >= 28) {
                final SafeInsets inset = ScreenUtils.getSafeInsets(mainActivity);
                mainActivity.safeMargin = Math.max(mainActivity.safeMargin, Math.max(inset.left, inset.right));
                if (mainActivity.safeMargin > 0) {
                    PreferencesAccessor.factory.getInstance(mainActivity).put(".safemargin", mainActivity.safeMargin);
                    final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
                    layoutParams.setMargins(0, 0, mainActivity.safeMargin, 0);
                    crossPromoView.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
                }
            }
            final int screenHeight = ScreenUtils.getScreenHeight(mainActivity);
            final float density = mainActivity.getResources().getDisplayMetrics().density;
            // Takes 70% of the screen height in dp, rounded. For example, 1080 px at density 2.75
            // is 392.7 dp, and 392.7 × 0.7 is 274.9, which rounds to 275. That value is passed to
            // BoxSizes.forWidth, and the height it returns is the candidate note height.
            final int heightDp = MathUtils.roundToInt(screenHeight / density * 0.7f);
            final int noteHeight = BoxSizes.forWidth(mainActivity, heightDp, 2).height;
            final int minimumHeight;
            // Note height is clamped up to BoxSize.MINIMUM.height, then width is 6.4 times it, so
            // a height of 50 gives a width of 320.
            if (noteHeight < (minimumHeight = BoxSize.MINIMUM.height)) {
                mainActivity.noteHeight = minimumHeight;
            }
            else {
                mainActivity.noteHeight = noteHeight;
            }
            mainActivity.noteWidth = MathUtils.roundToInt(mainActivity.noteHeight * 6.4f);
            // Menu regions sit on a 256-pixel grid inside this 1024x2048 atlas. prepare runs
            // before any region is placed, and the atlas is handed to the texture manager only
            // after all regions are in.
            final TextureSheet menuTextureAtlas = new TextureSheet(1024, 2048, TextureFilterMode.DEFAULT);
            menuTextureAtlas.prepare();
            mainActivity.menuResources = new MenuResources();
            // Asset names below resolve under gfx/; the path is set again before the game atlas is
            // filled.
            TextureRegionLoader.setAssetBasePath("gfx/");
            mMenuResourcesManager = mainActivity.getMenuResources();
            mMenuResourcesManager.backButton = TextureRegionLoader.loadRegion(menuTextureAtlas, mainActivity, "bt_back.png", 0, 0);
            mainActivity.getMenuResources().configButton = TextureRegionLoader.loadRegion(menuTextureAtlas, mainActivity, "bt_config.png", 256, 0);
            mainActivity.getMenuResources().playButton = TextureRegionLoader.loadRegion(menuTextureAtlas, mainActivity, "bt_play.png", 512, 0);
            mainActivity.getMenuResources().recordButton = TextureRegionLoader.loadRegion(menuTextureAtlas, mainActivity, "bt_record.png", 768, 0);
            mainActivity.getMenuResources().next10Button = TextureRegionLoader.loadRegion(menuTextureAtlas, mainActivity, "bt_next10.png", 0, 256);
            mainActivity.getMenuResources().back10Button = TextureRegionLoader.loadRegion(menuTextureAtlas, mainActivity, "bt_back10.png", 256, 256);
            mainActivity.getMenuResources().pauseButton = TextureRegionLoader.loadRegion(menuTextureAtlas, mainActivity, "bt_pause.png", 512, 256);
            mainActivity.getMenuResources().flipButton = TextureRegionLoader.loadRegion(menuTextureAtlas, mainActivity, "bt_flip.png", 768, 256);
            mainActivity.getMenuResources().setupDrumButton = TextureRegionLoader.loadRegion(menuTextureAtlas, mainActivity, "bt_setup_drum.png", 0, 512);
            mainActivity.getMenuResources().setupGuitarButton = TextureRegionLoader.loadRegion(menuTextureAtlas, mainActivity, "bt_setup_guitar.png", 256, 512);
            mainActivity.getMenuResources().setupBassButton = TextureRegionLoader.loadRegion(menuTextureAtlas, mainActivity, "bt_setup_bass.png", 512, 512);
            mainActivity.getMenuResources().chordsButton = TextureRegionLoader.loadRegion(menuTextureAtlas, mainActivity, "bt_chords.png", 768, 512);
            mainActivity.getMenuResources().howToPlayButton = TextureRegionLoader.loadRegion(menuTextureAtlas, mainActivity, "bt_how_to_play.png", 0, 768);
            mainActivity.getMenuResources().skipButton = TextureRegionLoader.loadRegion(menuTextureAtlas, mainActivity, "bt_skip.png", 768, 768);
            // The countdown image is cut into a 2x2 grid of tiles within one region.
            mainActivity.getMenuResources().loopCountdown = TextureRegionLoader.loadTiledRegion(menuTextureAtlas, mainActivity, "loop_countdown.png", 0, 1024, 2, 2);
            mainActivity.getMenuResources().listen = TextureRegionLoader.loadRegion(menuTextureAtlas, mainActivity, "listen.png", 512, 1024);
            mainActivity.getMenuResources().start = TextureRegionLoader.loadRegion(menuTextureAtlas, mainActivity, "start.png", 512, 1280);
            mainActivity.getMenuResources().premiumHeader = TextureRegionLoader.loadRegion(menuTextureAtlas, mainActivity, "premium_header.png", 0, 1536);
            mainActivity.getMenuResources().setupPercussionButton = TextureRegionLoader.loadRegion(menuTextureAtlas, mainActivity, "bt_setup_percussion.png", 0, 1792);
            mainActivity.getMenuResources().header = TextureRegionLoader.loadRegion(menuTextureAtlas, mainActivity, "header.png", 257, 1792);
            TextureRegionLoader.loadRegion(menuTextureAtlas, mainActivity, "header_background.png", 256, 1792);
            mainActivity.getMenuResources().logo = TextureRegionLoader.loadRegion(menuTextureAtlas, mainActivity, "logo.png", 286, 1792);
            mainActivity.engine.textureManager.load(menuTextureAtlas);
            final TextureSheet padTextureAtlas = new TextureSheet(1024, 1024, TextureFilterMode.DEFAULT);
            padTextureAtlas.prepare();
            mainActivity.getMenuResources().tablaLoopButton = TextureRegionLoader.loadRegion(padTextureAtlas, mainActivity, "bt_tabla_loop.png", 0, 0);
            mainActivity.getMenuResources().stopButton = TextureRegionLoader.loadRegion(padTextureAtlas, mainActivity, "bt_stop.png", 256, 0);
            mainActivity.getMenuResources().addDrumButton = TextureRegionLoader.loadRegion(padTextureAtlas, mainActivity, "bt_adddrum.png", 512, 0);
            mainActivity.getMenuResources().trashButton = TextureRegionLoader.loadRegion(padTextureAtlas, mainActivity, "bt_trash.png", 768, 0);
            mainActivity.getMenuResources().upButton = TextureRegionLoader.loadRegion(padTextureAtlas, mainActivity, "bt_up.png", 0, 256);
            mainActivity.getMenuResources().editDrumButton = TextureRegionLoader.loadRegion(padTextureAtlas, mainActivity, "bt_editdrum.png", 256, 256);
            mainActivity.getMenuResources().removeAdsButton = TextureRegionLoader.loadRegion(padTextureAtlas, mainActivity, "bt_remove_ads.png", 512, 256);
            mainActivity.getMenuResources().guideIcon = TextureRegionLoader.loadRegion(padTextureAtlas, mainActivity, "guia_icon.png", 768, 256);
            mainActivity.getMenuResources().metronomeLesson = TextureRegionLoader.loadTiledRegion(padTextureAtlas, mainActivity, "metronomo_lesson.png", 0, 512, 3, 1);
            mainActivity.getMenuResources().backSixteenthButton = TextureRegionLoader.loadRegion(padTextureAtlas, mainActivity, "bt_back_sixteenth.png", 0, 768);
            // This atlas holds the font's glyphs and uses the FONT filter mode; it is not prepared
            // like the other atlases.
            final TextureSheet menuAndLessonTextureAtlas = new TextureSheet(1024, 1024, TextureFilterMode.FONT);
            final GameCamera camera = mainActivity.camera;
            if (camera == null) {
                ViewModelChecker.throwUninitialized("mCamera");
                throw null;
            }
            // Font size is 5% of the camera width, so a 2340-wide camera gives 117.
            final float mFontScale = (camera.maxX - camera.minX) * 0.05f;
            // font resource
            final Typeface mFontData = FontResources.getFont(2131296256, mainActivity);
            mainActivity.font = new GameFont(menuAndLessonTextureAtlas, mFontData, mFontScale, -1);
            // This Paint gets the same typeface and size as the GL font and is passed to
            // RhythmLesson.
            final Paint mPaint = new Paint(1);
            mPaint.setTypeface(mFontData);
            mPaint.setTextSize(mFontScale);
            final FontRegistry fontRegistry = mainActivity.engine.fontManager;
            final GameFont menuFont = mainActivity.font;
            if (menuFont == null) {
                ViewModelChecker.throwUninitialized("font");
                throw null;
            }
            // The font must be registered with the engine's font manager before its atlas is
            // loaded below.
            fontRegistry.load(menuFont);
            final TextureRegistry textureRegistry = mainActivity.engine.textureManager;
            final TextureSheet[] padAndFontAtlases = {padTextureAtlas, menuAndLessonTextureAtlas};
            // Loads in reverse array order: the font atlas first, then the pad atlas.
            for (int index = 1; index >= 0; index--) {
                textureRegistry.load(padAndFontAtlases[index]);
            }
            // Lesson graphics go into a 2048x1024 atlas, uploaded once all regions below are
            // placed.
            final TextureSheet lessonTextureAtlas = new TextureSheet(2048, 1024, TextureFilterMode.DEFAULT);
            lessonTextureAtlas.prepare();
            mainActivity.getMenuResources().scoreBackground = TextureRegionLoader.loadRegion(lessonTextureAtlas, mainActivity, "partitura_background.png", 0, 0);
            mainActivity.getMenuResources();
            TextureRegionLoader.loadRegion(lessonTextureAtlas, mainActivity, "semicolcheia.png", 1290, 0);
            mainActivity.getMenuResources();
            TextureRegionLoader.loadRegion(lessonTextureAtlas, mainActivity, "colcheia.png", 1380, 0);
            mainActivity.getMenuResources();
            TextureRegionLoader.loadRegion(lessonTextureAtlas, mainActivity, "tercina.png", 1470, 0);
            mainActivity.getMenuResources();
            TextureRegionLoader.loadRegion(lessonTextureAtlas, mainActivity, "sextina.png", 1560, 0);
            mainActivity.getMenuResources();
            TextureRegionLoader.loadRegion(lessonTextureAtlas, mainActivity, "octina.png", 1650, 0);
            mainActivity.getMenuResources().sixteenthArea = TextureRegionLoader.loadRegion(lessonTextureAtlas, mainActivity, "sixteenth_area.png", 1290, 30);
            mainActivity.getMenuResources().notePlay = TextureRegionLoader.loadRegion(lessonTextureAtlas, mainActivity, "note_play.png", 1750, 0);
            // Each createNoteTiles call takes a tile count and an index. The straight-note fields
            // share one NoteTiles instance and the dashed-note fields share another, so any change
            // to one affects every field holding it.
            final NoteTiles straightNoteTiles = MainActivity.createNoteTiles(lessonTextureAtlas, 1, 0);
            final NoteTiles dashedNoteTiles = MainActivity.createNoteTiles(lessonTextureAtlas, 2, 1);
            mainActivity.getMenuResources().firstStraightNote = straightNoteTiles;
            mainActivity.getMenuResources().secondStraightNote = straightNoteTiles;
            mainActivity.getMenuResources().firstDashedNote = dashedNoteTiles;
            mainActivity.getMenuResources().secondDashedNote = dashedNoteTiles;
            mainActivity.getMenuResources().thirdDashedNote = dashedNoteTiles;
            mainActivity.getMenuResources().fourthDashedNote = dashedNoteTiles;
            mainActivity.getMenuResources().fifthDashedNote = dashedNoteTiles;
            mainActivity.getMenuResources().seventhTileNote = MainActivity.createNoteTiles(lessonTextureAtlas, 7, 2);
            mainActivity.getMenuResources().tenthTileNote = MainActivity.createNoteTiles(lessonTextureAtlas, 10, 3);
            mainActivity.getMenuResources().eleventhTileNote = MainActivity.createNoteTiles(lessonTextureAtlas, 11, 4);
            mainActivity.getMenuResources().twelfthTileNote = MainActivity.createNoteTiles(lessonTextureAtlas, 12, 5);
            mainActivity.getMenuResources().quarterRest = TextureRegionLoader.loadRegion(lessonTextureAtlas, mainActivity, "pausa_seminima.png", 264, 180);
            mainActivity.getMenuResources().eighthRest = TextureRegionLoader.loadRegion(lessonTextureAtlas, mainActivity, "pausa_colcheia.png", 288, 180);
            mainActivity.getMenuResources().sixteenthRest = TextureRegionLoader.loadRegion(lessonTextureAtlas, mainActivity, "pausa_semicolcheia.png", 312, 180);
            mainActivity.getMenuResources().thirtySecondRest = TextureRegionLoader.loadRegion(lessonTextureAtlas, mainActivity, "pausa_fusa.png", 336, 180);
            mainActivity.engine.textureManager.load(lessonTextureAtlas);
            // Width and height come from the laid-out rhythm area view; they would be 0 before
            // layout, which is why this runs only after window focus.
            final LinearLayout LessonBaseLayer = (LinearLayout) mainActivity.findViewById(R.id.im_rhythm_area);
            final int glWidth = LessonBaseLayer.getWidth();
            final int glHeight = LessonBaseLayer.getHeight();
            final float displayScale = mainActivity.getDisplayMetrics().density;
            final MenuResources sprites = mainActivity.getMenuResources();
            final int vNoteWidth = mainActivity.noteWidth;
            final int vNoteHeight = mainActivity.noteHeight;
            final int defaultOffsetX = mainActivity.safeMargin;
            final GameFont font = mainActivity.font;
            if (font == null) {
                ViewModelChecker.throwUninitialized("font");
                throw null;
            }
            mainActivity.rhythmLesson = new RhythmLesson(glWidth, glHeight, displayScale, sprites, mainActivity, vNoteWidth, vNoteHeight, defaultOffsetX, font, mPaint);
            final float sixteenthAreaTop = mainActivity.getRhythmLesson().getSixteenthArea().y;
            // Bottom of the sixteenth area relative to the lesson's offsetY, converted to dp. For
            // example, y 40, height 600, offsetY 0 at density 2 gives 320. If noteWidth was 300 it
            // is widened to 320, and it is never narrowed here.
            final float sixteenthAreaHeight = (mainActivity.getRhythmLesson().getSixteenthArea().height + sixteenthAreaTop - mainActivity.getRhythmLesson().offsetY) / mainActivity.getDisplayMetrics().density;
            if (sixteenthAreaHeight > mainActivity.noteWidth) {
                mainActivity.noteWidth = MathUtils.roundToInt(sixteenthAreaHeight);
            }
            final int newVNoteWidth2 = mainActivity.noteWidth;
            final int newVNoteHeight = mainActivity.noteHeight;
            // noteSize takes the final width and height, after the lesson-based widening.
            mainActivity.noteSize = new BoxSize(newVNoteWidth2, newVNoteHeight);
            mainActivity.padTextures = new PadTextures(0);
            TextureRegionLoader.setAssetBasePath("gfx/");
            // The extra atlas must exist before loadExtraTextures fills it; it is uploaded in the
            // loop further down.
            mainActivity.extraTextureAtlas = new TextureSheet(1024, 512, TextureFilterMode.DEFAULT);
            mainActivity.loadExtraTextures();
            final TextureSheet gameTextureAtlas = new TextureSheet(2048, 1024, TextureFilterMode.DEFAULT);
            gameTextureAtlas.prepare();
            mainActivity.padTextures.pads = TextureRegionLoader.loadTiledRegion(gameTextureAtlas, mainActivity, "pads.png", 0, 0, 4, 4);
            mainActivity.padTextures.pads = TextureRegionLoader.loadTiledRegion(gameTextureAtlas, mainActivity, "pads.png", 0, 0, 4, 4);
            mainActivity.padTextures.side = TextureRegionLoader.loadRegion(gameTextureAtlas, mainActivity, "side.png", 1024, 0);
            mainActivity.padTextures.groups = TextureRegionLoader.loadTiledRegion(gameTextureAtlas, mainActivity, "groups.png", 1024, 502, 1, 2);
            mainActivity.padTextures.editButton = TextureRegionLoader.loadTiledRegion(gameTextureAtlas, mainActivity, "bt_edit.png", 1024, 762, 2, 1);
            mainActivity.padTextures.kitButton = TextureRegionLoader.loadRegion(gameTextureAtlas, mainActivity, "bt_kit.png", 1024, 888);
            // The balloon file name carries the language string. If loading that name throws, the
            // English image is used at the same atlas position; the badge below follows the same
            // pattern.
            try {
                mainActivity.padTextures.balloon = TextureRegionLoader.loadRegion(gameTextureAtlas, mainActivity, "ballon_" + mainActivity.getString(R.string.language) + ".png", 1296, 0);
            }
            catch (Exception e) {
                mainActivity.padTextures.balloon = TextureRegionLoader.loadRegion(gameTextureAtlas, mainActivity, "ballon_en.png", 1296, 0);
            }
            mainActivity.padTextures.loopStopIcon = TextureRegionLoader.loadRegion(gameTextureAtlas, mainActivity, "pad_loop_stop.png", 1296, 256);
            mainActivity.padTextures.editedIcon = TextureRegionLoader.loadRegion(gameTextureAtlas, mainActivity, "pad_edited_icon.png", 1296, 512);
            mainActivity.padTextures.loopIcon = TextureRegionLoader.loadRegion(gameTextureAtlas, mainActivity, "pad_loop_icon.png", 1296, 768);
            try {
                mainActivity.padTextures.badge = TextureRegionLoader.loadRegion(gameTextureAtlas, mainActivity, "badge_" + mainActivity.getString(R.string.language) + ".png", 1808, 0);
            }
            catch (Exception e) {
                mainActivity.padTextures.badge = TextureRegionLoader.loadRegion(gameTextureAtlas, mainActivity, "badge_en.png", 1808, 0);
            }
            mainActivity.padTextures.youtubeButton = TextureRegionLoader.loadRegion(gameTextureAtlas, mainActivity, "bt_youtube.png", 1808, 64);
            final TextureRegistry gameTextureRegistry = mainActivity.engine.textureManager;
            final TextureSheet[] gameAtlases = {gameTextureAtlas, mainActivity.extraTextureAtlas};
            // Uploads the extra atlas first, then the game atlas.
            for (int index = 1; index >= 0; index--) {
                gameTextureRegistry.load(gameAtlases[index]);
            }
            FontAssets.basePath = "font/";
            // Pad sounds load in the background; resourcesLoaded is set right after the task
            // starts, not when it finishes.
            final PadSoundLoaderTask initPadSoundsTask = new PadSoundLoaderTask(mainActivity);
            initPadSoundsTask.execute(new Void[0]);
            this.resourcesLoaded = true;
        }
        // Clearing paused here is what lets the next onPause release the wake lock and stop the
        // engine.
        this.paused = false;
        this.engine.settings.getClass();
        this.wakeLock = ((PowerManager)this.getSystemService("power")).newWakeLock(536870922, "org.anddev.andengine:WakeLock");
        try {
            // acquire throws SecurityException when the wake-lock permission is missing; that is
            // only logged, and the engine still starts without the lock.
            this.wakeLock.acquire();
        }
        catch (SecurityException s) {
            DebugLog.error("You have to add\n\t<uses-permission android:name=\"android.permission.WAKE_LOCK\"/>\nto your AndroidManifest.xml !", s);
        }
        final GameEngine engine = this.engine;
        final TextureRegistry textureManager = engine.textureManager;
        // Marks every managed texture unloaded, moves all loaded ones back to the to-load list,
        // and drops any pending unloads from the managed set. This way nothing is treated as
        // already on the GPU when the surface resumes.
        synchronized (textureManager) {
            final Iterator iterator = ((HashSet) textureManager.managedTextures).iterator();
            while (iterator.hasNext()) {
                ((TextureSheet) iterator.next()).loaded = false;
            }
            ((ArrayList) textureManager.texturesToLoad).addAll((ArrayList) textureManager.loadedTextures);
            ((ArrayList) textureManager.loadedTextures).clear();
            ((HashSet) textureManager.managedTextures).removeAll((ArrayList) textureManager.texturesToUnload);
            ((ArrayList) textureManager.texturesToUnload).clear();
        }
        final FontRegistry fontManager = engine.fontManager;
        // Each font's existing glyphs are appended to its glyphsToLoad list under the font's own
        // lock, so they are sent again.
        synchronized (fontManager) {
            final ArrayList fonts = fontManager.fonts;
            for (int i = fonts.size() - 1; i >= 0; --i) {
                final GameFont font2 = (GameFont) fonts.get(i);
                synchronized (font2) {
                    final ArrayList glyphsToLoad = font2.glyphsToLoad;
                    final SparseArray glyphs = font2.glyphs;
                    for (int j = glyphs.size() - 1; j >= 0; --j) {
                        glyphsToLoad.add((Glyph) glyphs.valueAt(j));
                    }
                }
            }
        }
        // The registry becomes the static activeInstance and is locked. Its loaded buffers are
        // flagged unloaded and moved to buffersToLoad, the same re-upload pattern used for
        // textures.
        synchronized (BufferRegistry.activeInstance = engine.bufferRegistry) {
            final ArrayList loadedBuffers = BufferRegistry.loadedBuffers;
            for (int k = loadedBuffers.size() - 1; k >= 0; --k) {
                ((GpuBuffer) loadedBuffers.get(k)).loaded = false;
            }
            BufferRegistry.buffersToLoad.addAll(loadedBuffers);
            loadedBuffers.clear();
        }
        // The surface resumes before the engine starts, so the engine has a surface to draw on.
        this.surfaceView.onResume();
        this.engine.start();
    }

    /**
     * The byte is passed straight to BaseActivity.
     */
    public GameActivityBase(byte b) {
        super(b);
    }
}
