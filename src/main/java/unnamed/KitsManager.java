/*
 * Serves as several unrelated helpers in one class: each constructor sets kind and fills the five
 * Object fields context, kitDirectory, kitList, userKitList and kitCache with whatever its role
 * needs, and each method casts those fields back to the types it expects, so a method works only
 * on an instance built by the matching constructor. In the kit catalogue role, loadKits gathers
 * bundled asset kits, downloaded kit folders, user kits and a cached online list, and getKit,
 * containsKit, updateKit, loadKit and downloadKit then search or act on those lists. Other roles
 * trim video cache folders, build an ad banner, request a messaging token, route local broadcasts,
 * track activities for view matching, serve timed subtitle cues, lazily resolve a view model,
 * cache media source factories, mirror keyed state values and hand encoded events to a scheduler.
 * get dispatches on kind to build one of three component objects from five providers held in the
 * fields.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;

import br.com.dalvelio.pads.App;
import br.com.dalvelio.pads.MainActivity;

import com.applovin.adview.AppLovinAdView;
import com.applovin.mediation.AppLovinUtils;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.FacebookException;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.cloudmessaging.zzv;
import com.google.android.gms.cloudmessaging.zzw;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.util.concurrent.NamedThreadFactory;
import com.google.android.gms.internal.cloudmessaging.zzm;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.ralvaria.kolb_general.login.LoginActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class KitsManager implements ReadyCallback, LazyProvider, CueTimeline, ComponentProvider, ResultCallback, LazyValue, TaskCallback {
    public static KitsManager defaultInstance;
    /**
     * Shared broadcast-routing instance, created lazily by getInstance under instanceLock.
     */
    public static KitsManager appInstance;
    /**
     * Shared catalogue instance returned by getDefaultInstance; downloadKit looks kits up through
     * it rather than through this.
     */
    public static KitsManager fallbackInstance;
    public static final LockObject kitLock = new LockObject((byte) 10);
    /**
     * Guards the lazy creation of appInstance so concurrent getInstance calls share one object.
     */
    public static final Object instanceLock = new Object();
    // Selects which of the behaviours of this class an instance provides.
    public final byte kind;
    /**
     * Role-dependent slot: the kit list in the catalogue role, the cache root path string in the
     * video cache role, the main-thread Handler for activity tracking, the Context for broadcasts,
     * the subtitle root node, the initial-value map for keyed state, or the first provider for
     * get.
     */
    public Object context;
    /**
     * Role-dependent slot: the cached online kit list, the reward-video folder path, the
     * action-to-records map for broadcasts, the weak set of tracked activities, the sorted
     * event-time array for subtitles, or the FirebaseAppRef for messaging.
     */
    public Object kitDirectory;
    /**
     * Role-dependent slot: pending kit updates applied by loadKits, the brand video folder path,
     * the queue of pending broadcasts, the ordered set of matcher tasks, the read-only embedded
     * font map, or the Installations used for token requests.
     */
    public Object kitList;
    /**
     * Role-dependent slot: the user kit list filled by loadUserKits, the splash video folder path,
     * the broadcast Handler, the current set for activity matching, the image-data map for
     * subtitle cues, or the payload transformer for events.
     */
    public Object userKitList;
    /**
     * Role-dependent slot: the activity stored by downloadKit, the default video folder path, the
     * receiver-to-records map that also serves as the broadcast lock, saved sets keyed by activity
     * hash code, the media factory cache, the resolved view model, or the banner adapter.
     */
    public Object kitCache;

    /**
     * Builds three ContextBinding objects tagged 0, 1 and 2 on the application context, plus a
     * LegacyBinding when running below API level 28; context keeps the Context that was passed in,
     * not its application context.
     */
    public KitsManager(Context context, KitsManager kitsManager) {
        this.kind = 10;
        // requireNonNull throws NullPointerException right here when the application context is
        // null, before any field is set.
        Context applicationContext = (Context) Objects.requireNonNull(context.getApplicationContext());
        ContextBinding binding = new ContextBinding(applicationContext, kitsManager, (byte) 0);
        Context applicationContext2 = (Context) Objects.requireNonNull(context.getApplicationContext());
        ContextBinding binding2 = new ContextBinding(applicationContext2, kitsManager, (byte) 1);
        LegacyBinding legacyBinding = null;
        // On API level 28 and above no LegacyBinding is made, so userKitList stays null for this
        // role.
        if (Build.VERSION.SDK_INT < 28) {
            Context applicationContext3 = context.getApplicationContext();
            // getClass serves only as a null check on the application context.
            applicationContext3.getClass();
            String name = LegacyBindingConfig.NAME;
            legacyBinding = new LegacyBinding(applicationContext3, kitsManager);
        }
        Context applicationContext4 = (Context) Objects.requireNonNull(context.getApplicationContext());
        ContextBinding binding3 = new ContextBinding(applicationContext4, kitsManager, (byte) 2);
        this.context = context;
        this.kitDirectory = binding;
        this.kitList = binding2;
        this.userKitList = legacyBinding;
        this.kitCache = binding3;
    }

    /**
     * Stores five arbitrary objects with a caller-chosen kind; this is how roles such as 7 and 4,
     * whose fields are providers read by get, and other roles are assembled.
     */
    public KitsManager(Object first, Object second, Object third, Object fourth, Object fifth, byte kind) {
        this.kind = kind;
        this.context = first;
        this.kitDirectory = second;
        this.kitList = third;
        this.userKitList = fourth;
        this.kitCache = fifth;
    }

    /**
     * Banner role: onReady later reads the adapter from kitCache, the Context, the server Bundle
     * holding the zone id, and the two ad size descriptions.
     */
    public KitsManager(BannerAdapter adapter, Context context, Bundle bundle, AppLovinAdSize appLovinAdSize, AdSize adSize) {
        this.kind = 2;
        this.kitCache = adapter;
        this.context = context;
        this.kitDirectory = bundle;
        this.kitList = appLovinAdSize;
        this.userKitList = adSize;
    }

    /**
     * Media factory role: kitCache and kitDirectory start as empty maps, and getMediaSourceFactory
     * fills kitCache with one supplier per content type.
     */
    public KitsManager(SourceConfig sourceConfig, ListenerSet listenerSet) {
        this.kind = 3;
        this.context = sourceConfig;
        this.userKitList = listenerSet;
        this.kitCache = new HashMap();
        this.kitDirectory = new HashMap();
    }

    /**
     * Lazy view model role: kitCache starts null and getValue resolves and stores the model on
     * first use.
     */
    public KitsManager(ClassReference modelClass, ActivityHolder storeOwner, TaskRunner factoryProducer, ActivityHolder extrasOwner) {
        this.kind = 13;
        this.context = modelClass;
        this.kitDirectory = storeOwner;
        this.kitList = factoryProducer;
        this.userKitList = extrasOwner;
    }

    /**
     * Subtitle timeline role: the node tree in context is queried per timestamp by getCues, while
     * kitDirectory holds the distinct event times the tree reports.
     */
    public KitsManager(TimedNode root, HashMap<String, byte[]> hashMap, HashMap<String, RegionStyle> hashMap2, HashMap<String, String> hashMap3) {
        this.kind = 12;
        this.context = root;
        this.kitCache = hashMap2;
        this.userKitList = hashMap3;
        // The font map is exposed through a read-only view, so getCues cannot change it through
        // this field.
        this.kitList = Collections.unmodifiableMap(hashMap);
        // A TreeSet both sorts and removes duplicates, e.g. reported times 1200, 0, 500, 500
        // become the array [0, 500, 1200] that the getEventTime methods search.
        TreeSet treeSet = new TreeSet();
        root.collectEventTimes(treeSet, false);
        long[] jArr = new long[treeSet.size()];
        Iterator it = treeSet.iterator();
        int i = 0;
        while (it.hasNext()) {
            jArr[i] = ((Long) it.next()).longValue();
            i++;
        }
        this.kitDirectory = jArr;
    }

    /**
     * Leaves every Object field null; callers must fill the fields a role needs, e.g. the
     * catalogue instance from getDefaultInstance gets its list only from loadKits.
     */
    public KitsManager(byte b) {
        this.kind = b;
    }

    /**
     * Keyed state role: context holds a copy of the initial values in insertion order, kitList and
     * userKitList map keys to MutableValue objects that putValue pushes new values into, and
     * kitCache holds a StateKeeper bound to this.
     */
    public KitsManager(Map<String, Object> map) {
        this.kind = 8;
        map.getClass();
        this.context = new LinkedHashMap(map);
        this.kitDirectory = new LinkedHashMap();
        this.kitList = new LinkedHashMap();
        this.userKitList = new LinkedHashMap();
        this.kitCache = new StateKeeper(this, (byte) 3);
    }

    /**
     * Activity tracking role: activities are held in a weakly keyed set so tracking does not keep
     * them alive, kitList keeps matcher tasks in insertion order, userKitList is the current set
     * and kitCache saves sets per activity hash code.
     */
    public KitsManager() {
        this.kind = 0;
        this.context = new Handler(Looper.getMainLooper());
        Set activities = Collections.newSetFromMap(new WeakHashMap<>());
        activities.getClass();
        this.kitDirectory = activities;
        this.kitList = new LinkedHashSet<>();
        this.userKitList = new HashSet<>();
        this.kitCache = new HashMap<>();
    }

    /**
     * Broadcast role: kitCache maps receivers to their records, kitDirectory maps actions to
     * records, kitList queues matched broadcasts and userKitList is a Handler on the given
     * context's main looper that receives message 1.
     */
    public KitsManager(Context context) {
        this.kind = 1;
        this.kitCache = new HashMap();
        this.kitDirectory = new HashMap();
        this.kitList = new ArrayList();
        this.context = context;
        this.userKitList = new BroadcastHandler(this, context.getMainLooper(), (byte) 2);
    }

    /**
     * Executor role: work handed to the given executor is serialised through a SerialExecutor,
     * which is also wrapped as an ExecutorContext and used to create the scope stored in
     * userKitList; kitCache posts through the main-thread Handler.
     */
    public KitsManager(Executor executor) {
        this.kind = 14;
        this.context = new Handler(Looper.getMainLooper());
        this.kitCache = new HandlerExecutor(this, (byte) 2);
        SerialExecutor serialExecutor = new SerialExecutor(executor);
        this.kitDirectory = serialExecutor;
        ExecutorContext executorContext = ExecutorContexts.asContext(serialExecutor);
        this.kitList = executorContext;
        Executor serialExecutor2 = new SerialExecutor(executor);
        ExecutorContexts.asContext(serialExecutor2);
        this.userKitList = ScopeFactory.create((ExecutorContext) executorContext);
    }

    /**
     * Messaging role: builds its own cloud messaging client in context and keeps the app,
     * installations, RPC helper and metadata that fetchMessagingToken and isInstallationIdEnabled
     * read.
     */
    public KitsManager(Context context, FirebaseAppRef app, Installations installations, RpcHelper rpcHelper, GmsMetadata metadata) {
        this.kind = 5;
        Api api = zzm.l;
        GoogleApi.Settings settings = GoogleApi.Settings.c;
        Api.ApiOptions.NoOptions noOptions = Api.ApiOptions.ap;
        zzm client = new zzm(context, null, api, noOptions, settings);
        this.context = client;
        this.kitDirectory = app;
        this.kitList = installations;
        this.userKitList = rpcHelper;
        this.kitCache = metadata;
    }

    /**
     * Rewrites kit.json inside kitPath with a new id and/or name; a null argument leaves that key
     * as it was, and any failure is swallowed, leaving the caller no sign that nothing changed.
     */
    public static void updateKitJson(String kitPath, String newId, String newName) {
        try {
            // Example: kitPath "/files/kits/kit7" gives "/files/kits/kit7/kit.json".
            String stringFromFile = new StringBuilder().append(kitPath).append(File.separator).append("kit.json").toString();
            FileReader reader = new FileReader(stringFromFile);
            StringBuffer buffer = new StringBuffer();
            // Reads one char at a time until read returns -1, so the whole file lands in the
            // buffer before parsing.
            while (true) {
                int cp = reader.read();
                if (cp == -1) {
                    break;
                }
                buffer.append((char) cp);
            }
            reader.close();
            String json = buffer.toString();
            JSONObject kitjson = new JSONObject(json);
            if (newId != null) {
                kitjson.put("id", newId);
            }
            if (newName != null) {
                kitjson.put("name", newName);
            }
            // FileWriter opens the file for overwrite, so the old contents are replaced by the
            // re-serialised JSON object.
            Writer output = new FileWriter(stringFromFile);
            output.append(kitjson.toString());
            output.flush();
            output.close();
        } catch (Exception e) {

        }
    }

    /**
     * Finds the first kit in the main list with the given id and updates it; bundled kits (type 0)
     * keep their version code and version, while name is replaced even by null and description
     * only by a non-null value. Kits only in the user list are not touched.
     */
    public void updateKit(int kitId, int versionCode, String version, String name, String description) {
        ArrayList kits = (ArrayList) this.context;
        for (int i = 0; i < kits.size(); i++) {
            KitData kit = (KitData) kits.get(i);
            if (kit.getId() == kitId) {
                if (kit.type != 0) {
                    kit.setVersionCode(versionCode);
                    kit.version = version;
                }
                kit.name = name;
                if (description != null) {
                    kit.description = description;
                    // Both branches stop the search, so a later kit with the same id stays
                    // unchanged.
                    break;
                }
                break;
            }
        }
    }

    /**
     * Searches only the main list in context, not the user kits; a null or wrongly typed context
     * is caught and reported as not found.
     */
    public boolean containsKit(int id) {
        try {
            for (Object kit : (ArrayList) this.context) {
                if (((KitData) kit).getId() == id) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Deletes every file from sorted position start onward whose absolute path is not in keptPaths.
     * Nothing is deleted when start is negative, the array is null, or the array has start or fewer
     * entries. Any Throwable is caught here.
     */
    public static void deleteStaleFiles(File[] files, int start, HashSet<String> keptPaths) {
        try {
            if (start >= 0 && files != null && files.length > start) {
                List asList = Arrays.asList(files);
                // Arrays.asList writes through to the array, so the sort reorders files in place
                // and start then counts positions in the comparator's order.
                Collections.sort(asList, new KindComparator((byte) 8));
                while (start < asList.size()) {
                    // A path that is in use stays even past start, so a folder can remain above
                    // its limit after cleanup.
                    if (!keptPaths.contains(((File) asList.get(start)).getAbsolutePath())) {
                        ((File) asList.get(start)).delete();
                    }
                    start++;
                }
            }
        } catch (Throwable th) {
            com.bytedance.sdk.openadsdk.fpz.rz.kgy(th, "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5O1kmNAq89Se0o2wC9as+F", "duspnAKfaMSIT/NUnjitOFc=", "WOIolBGfaMSITw==", 187);
        }
    }

    /**
     * Collects absolute paths of the primary and temp cache files for every non-null active loader
     * and every preload entry that has a video, so cleanup can spare files that are still being
     * played or preloaded.
     */
    public static HashSet<String> collectKitPaths() {
        HashSet<String> hashSet = new HashSet<>();
        for (VideoLoader loader : (Collection<VideoLoader>) VideoLoader.active.values()) {
            if (loader != null) {
                VideoModel video = loader.video;
                hashSet.add(CacheFiles.primaryFile(video.cacheDir(), video.fileName()).getAbsolutePath());
                hashSet.add(CacheFiles.tempFile(video.cacheDir(), video.fileName()).getAbsolutePath());
            }
        }
        for (PreloadEntry entry : (Collection<PreloadEntry>) PreloadCache.entries.values()) {
            if (entry == null) {
                continue;
            } else {
                VideoModel video2 = entry.video;
                if (video2 != null) {
                    hashSet.add(CacheFiles.primaryFile(video2.cacheDir(), video2.fileName()).getAbsolutePath());
                    hashSet.add(CacheFiles.tempFile(video2.cacheDir(), video2.fileName()).getAbsolutePath());
                }
            }
        }
        return hashSet;
    }

    /**
     * Trims each cache folder whose file count has reached its limit. Example: maxCount 10 with 12
     * files gives keep 8, so sorted positions 8 to 11 are deleted unless their paths are in use.
     * The in-use path set is built at most once per call and only if some folder needs trimming.
     */
    public synchronized void cleanupKitFiles() {
        ArrayList arrayList = getKitDirectories();
        HashSet<String> collectKitPaths = null;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            CacheFolder folder = (CacheFolder) it.next();
            // listFiles yields null when a folder cannot be listed, and such folders are skipped.
            if (folder.files != null && folder.files.length >= folder.maxCount) {
                if (collectKitPaths == null) {
                    collectKitPaths = collectKitPaths();
                }
                // Keep at most two fewer than the limit.
                int keep = folder.maxCount - 2;
                // A limit below 2 would give a negative start, which deleteStaleFiles treats as
                // delete nothing; clamping to 0 instead deletes every file not in use, e.g.
                // maxCount 1 gives keep 0.
                if (keep < 0) {
                    keep = 0;
                }
                deleteStaleFiles(folder.files, keep, collectKitPaths);
            }
        }
    }

    /**
     * Creates the broadcast-role instance once, from the application context so no activity is
     * retained; later calls return it and ignore their context argument.
     */
    public static KitsManager getInstance(Context context) {
        KitsManager kitsManager;
        synchronized (instanceLock) {
            if (appInstance == null) {
                appInstance = new KitsManager(context.getApplicationContext());
            }
            kitsManager = appInstance;
        }
        return kitsManager;
    }

    /**
     * Lazily creates the catalogue instance with kind 6 and all fields null, so getKit finds
     * nothing until loadKits has filled its lists.
     */
    public static KitsManager getDefaultInstance() {
        KitsManager kitsManager = fallbackInstance;
        if (kitsManager == null) {
            KitsManager kitsManager2 = new KitsManager((byte) 6);
            fallbackInstance = kitsManager2;
            return kitsManager2;
        }
        return kitsManager;
    }

    /**
     * Resolves the SDK and zone id, wraps a new ad view of the requested size in a FrameLayout
     * whose layout size comes from the two AdSize values, stores both in a BannerHolder on the
     * adapter, registers the adapter as display, click and event listener, then starts the ad
     * request.
     */
    @Override
    public void onReady() {
        BannerAdapter adapter = (BannerAdapter) this.kitCache;
        adapter.sdk = AppLovinSdk.getInstance((Context) this.context);
        adapter.zoneId = AppLovinUtils.retrieveZoneId((Bundle) this.kitDirectory);
        AppLovinAdSize appLovinAdSize = (AppLovinAdSize) this.kitList;
        Log.d("mh", "Requesting banner of size " + appLovinAdSize + " for zone: " + adapter.zoneId);
        AppLovinAdView adView;
        BannerViewFactory viewFactory = adapter.viewFactory;
        AppLovinSdk appLovinSdk = adapter.sdk;
        Context context = (Context) this.context;
        AdSize adSize = (AdSize) this.userKitList;
        viewFactory.getClass();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(AdSize.a(context, adSize.a), AdSize.a(context, adSize.b));
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(layoutParams);
        BannerHolder holder = new BannerHolder();
        adView = new AppLovinAdView(appLovinSdk, appLovinAdSize, context);
        holder.view = adView;
        frameLayout.addView(adView);
        holder.container = frameLayout;
        adapter.banner = holder;
        ((AppLovinAdView) holder.view).setAdDisplayListener(adapter);
        ((AppLovinAdView) adapter.banner.view).setAdClickListener(adapter);
        ((AppLovinAdView) adapter.banner.view).setAdViewEventListener(adapter);
        // Without a zone id (null or empty) the request is made by banner size; with one, by zone
        // id alone.
        if (TextUtils.isEmpty(adapter.zoneId)) {
            adapter.sdk.getAdService().loadNextAd(appLovinAdSize, adapter);
        } else {
            adapter.sdk.getAdService().loadNextAdForZoneId(adapter.zoneId, adapter);
        }
    }

    /**
     * Lazily builds and caches the folder path under the cache root in context and creates the
     * folder on first use; example root "/cache/v" gives "/cache/v/video_reward_full". A failed
     * mkdirs is not detected here, but the folder then lists as null and cleanup skips it.
     */
    public String getVideoRewardFullDir() {
        if (this.kitDirectory == null) {
            this.kitDirectory = new StringBuilder().append((String) this.context).append(File.separator).append("video_reward_full").toString();
            File file = new File((String) this.kitDirectory);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return (String) this.kitDirectory;
    }

    /**
     * Same lazy pattern as the reward folder, cached in userKitList, for the splash video folder.
     */
    public String getVideoSplashDir() {
        if (this.userKitList != null) {
            return (String) this.userKitList;
        }
        this.userKitList = new StringBuilder().append((String) this.context).append(File.separator).append("video_splash").toString();
        File file = new File((String) this.userKitList);
        if (!file.exists()) {
            file.mkdirs();
        }
        return (String) this.userKitList;
    }

    /**
     * Same lazy pattern, cached in kitCache, for the default video folder.
     */
    public String getVideoDefaultDir() {
        if (this.kitCache != null) {
            return (String) this.kitCache;
        }
        this.kitCache = new StringBuilder().append((String) this.context).append(File.separator).append("video_default").toString();
        File file = new File((String) this.kitCache);
        if (!file.exists()) {
            file.mkdirs();
        }
        return (String) this.kitCache;
    }

    /**
     * Returns the four cache folders in a fixed order (reward full, splash, brand, default), each
     * paired with its own limit from CacheLimits; the brand path is built inline and cached in
     * kitList the same way the other getters cache theirs.
     */
    public ArrayList<CacheFolder> getKitDirectories() {
        ArrayList<CacheFolder> arrayList = new ArrayList<>();
        String videoRewardFullDir = getVideoRewardFullDir();
        File[] listFiles = new File(videoRewardFullDir).listFiles();
        arrayList.add(new CacheFolder(listFiles, CacheLimits.rewardFullLimit));
        String videoSplashDir = getVideoSplashDir();
        File[] listFiles2 = new File(videoSplashDir).listFiles();
        arrayList.add(new CacheFolder(listFiles2, CacheLimits.splashLimit));
        if (this.kitList == null) {
            this.kitList = new StringBuilder().append((String) this.context).append(File.separator).append("video_brand").toString();
            File file = new File((String) this.kitList);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        String str = (String) this.kitList;
        File[] listFiles3 = new File(str).listFiles();
        arrayList.add(new CacheFolder(listFiles3, CacheLimits.brandLimit));
        String videoDefaultDir = getVideoDefaultDir();
        File[] listFiles4 = new File(videoDefaultDir).listFiles();
        arrayList.add(new CacheFolder(listFiles4, CacheLimits.defaultLimit));
        return arrayList;
    }

    /**
     * Chooses between two token paths. With installation ids enabled and a GMS version code at or
     * above the threshold, it fetches the installation id and chains two TokenTaskContinuation
     * steps on a dedicated executor, returning that task directly. Otherwise it fills a request
     * bundle and sends it through the RPC client, and the result goes through TokenExtractor.
     */
    public Task fetchMessagingToken() {
        boolean enabled = isInstallationIdEnabled();
        if (enabled && ((GmsMetadata) this.kitCache).getGmsVersionCode() >= 261200000) {
            // Each call makes its own single-thread executor, whose thread is named after the
            // factory's label.
            ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("Firebase-Messaging-Network-Io"));
            Task taskRes = ((InstallationsImpl) ((Installations) this.kitList)).getId().continueWithTask(newSingleThreadExecutor, new TokenTaskContinuation(this, newSingleThreadExecutor, (byte) 1));
            return taskRes.continueWithTask(newSingleThreadExecutor, new TokenTaskContinuation(this, newSingleThreadExecutor, (byte) 0));
        }
        RpcHelper rpcHelper = (RpcHelper) this.userKitList;
        String senderId = GmsMetadata.getDefaultSenderId((FirebaseAppRef) rpcHelper.app);
        Bundle bundle = new Bundle();
        Task task = null;
        try {
            rpcHelper.setDefaultAttributes(senderId, enabled, bundle);
        } catch (InterruptedException | ExecutionException e) {
            // A failure while filling the bundle becomes a failed task, so callers see the error
            // through the returned task rather than a thrown exception.
            task = Tasks.forException(e);
        }
        if (task == null) {
            Rpc rpc = (Rpc) rpcHelper.rpc;
            DirectExecutor executor = DirectExecutor.INSTANCE;
            zzw metadata = rpc.c;
            // When metadata.b() is below 12000000, a nonzero metadata.a() sends the bundle through
            // rpc.b with an RpcFallback continuation, and a zero one fails with
            // MISSING_INSTANCEID_SERVICE; otherwise the messenger path below is taken.
            if (metadata.b() < 12000000) {
                task = metadata.a() != 0 ? rpc.b(bundle).continueWithTask(executor, new RpcFallback(rpc, bundle, (byte) 10))
                        : Tasks.forException(new IOException("MISSING_INSTANCEID_SERVICE"));
            } else {
                zzv messenger = zzv.a(rpc.b);
                int requestId;
                // Taking and incrementing the counter under the messenger's lock gives concurrent
                // callers distinct ids; example: with d at 5 this request uses 5 and d becomes 6.
                synchronized (messenger) {
                    requestId = messenger.d++;
                }
                task = messenger.b(new RpcMessage(requestId, 1, bundle, (byte) 1)).continueWith(executor, RpcResults.UNWRAP);
            }
        }
        return task.continueWith(new KindExecutor((byte) 2), new TokenExtractor(rpcHelper));
    }

    /**
     * Returns the task's own exception, or a generic ExecutionException when the task carries
     * none, so callers always get a non-null Exception to report.
     */
    public static Exception getTaskException(Task task) {
        if (task.getException() != null) {
            return task.getException();
        }
        return new ExecutionException(new RuntimeException("Unexpected Error"));
    }

    /**
     * Rebuilds the main kit list from scratch in this order: bundled asset folders, downloaded kit
     * folders, user kits, then the online list. A non-empty cached online list is merged without
     * network access; otherwise a fetch is started. refresh discards the cached online list first,
     * forcing that fetch.
     */
    public void loadKits(Context context, MainActivity mainActivity, Boolean refresh) {
        String[] list;
        if (refresh.booleanValue()) {
            this.kitDirectory = null;
        }
        this.context = new ArrayList<KitData>();
        try {
            // Lists top-level asset entries; an unreadable asset root is treated as no bundled
            // kits.
            list = context.getAssets().list("");
        } catch (IOException e) {
            e.printStackTrace();
            list = new String[0];
        }
        for (String str : list) {
            if (str.startsWith("kit")) {
                try {
                    InputStream open = context.getAssets().open(str + File.separator + "kit.json");
                    KitData kitData = new KitData(context, open);
                    // Bundled kits get a fixed version code and version string, are marked
                    // downloaded, and keep their asset folder name as path; type 0 later shields
                    // their version from updateKit.
                    kitData.setVersionCode(100000000);
                    kitData.type = 0;
                    kitData.downloaded = true;
                    kitData.path = str;
                    kitData.version = "1980-01-01-10-00";
                    ((ArrayList) this.context).add(kitData);
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        File[] listFiles = new KitStorage(context).getKitsDir().listFiles();
        for (File file : listFiles) {
            // The last path segment is the folder name; example "/files/kits/kit12" passes, while
            // "userkit3" does not start with "kit" and is left to loadUserKits.
            String[] split = file.getPath().split(File.separator);
            if (split.length != 0 && split[split.length - 1].startsWith("kit")) {
                try {
                    File file2 = new File(file, "kit.json");
                    if (file2.exists()) {
                        // file is the kit folder, so splitting on "kit.json" normally returns the
                        // whole path; example "/files/kits/kit12" reads
                        // "/files/kits/kit12/dto.json". readDto returns null when it is missing,
                        // and the kit then keeps the name and description from kit.json.
                        KitDto dto = KitsManager.readDto(new File(file.getAbsolutePath().split("kit.json")[0] + "/dto.json"));
                        KitData kitData2 = new KitData(context, new FileInputStream(file2));
                        kitData2.type = 1;
                        kitData2.downloaded = true;
                        kitData2.path = file.getAbsolutePath();
                        if (dto != null) {
                            if (dto.getName() != null) {
                                kitData2.name = dto.getName();
                            }
                            if (dto.getDescription() != null) {
                                kitData2.description = dto.getDescription();
                            }
                            kitData2.dto = dto;
                        }
                        ((ArrayList) this.context).add(kitData2);
                    }
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        }
        // Refills userKitList, which getKit searches after the main list.
        loadUserKits(context);
        ArrayList onlineKits = (ArrayList) this.kitDirectory;
        // Online kits whose id is already listed are skipped; since added ones join the main list,
        // a repeated id within the online list is added once.
        if (onlineKits != null && onlineKits.size() != 0) {
            Iterator it = onlineKits.iterator();
            while (it.hasNext()) {
                KitData next = (KitData) it.next();
                if (!containsKit(next.getId())) {
                    ((ArrayList) this.context).add(next);
                }
            }
            // Pending updates in kitList are applied after merging, so they can reach downloaded
            // and online kits alike.
            ArrayList updates = (ArrayList) this.kitList;
            if (updates != null) {
                for (Object item : updates) {
                    KitData next2 = (KitData) item;
                    updateKit(next2.getId(), next2.getVersionCode(), next2.version, next2.name, next2.description);
                }
            }
            return;
        }

        try {
            // An empty list is stored before the request; while it stays empty, each loadKits call
            // takes this branch and starts another request.
            this.kitDirectory = new ArrayList<KitData>();
            ApiRequest request = new ApiRequest(context.getString(2131951663), new KindCallback((byte) 6));
            KitListCallback callback = new KitListCallback(this, context, mainActivity);
            request.enqueue(new DispatchedCallback(DispatcherHolder.DEFAULT, callback));
        } catch (Exception e4) {
            e4.printStackTrace();
        }
    }

    /**
     * Scans the kits folder for entries named "userkit…" that contain kit.json and loads them as
     * type 2 into a fresh list in userKitList, which is also returned. A folder that fails to load
     * is skipped silently.
     */
    public List loadUserKits(Context context) {
        File[] listFiles = new KitStorage(context).getKitsDir().listFiles();
        this.userKitList = new ArrayList<KitData>();
        for (File file : listFiles) {
            String[] split = file.getPath().split(File.separator);
            if (split.length != 0 && split[split.length - 1].startsWith("userkit")) {
                try {
                    File file2 = new File(file, "kit.json");
                    if (file2.exists()) {
                        KitData kitData = new KitData(context, new FileInputStream(file2));
                        kitData.type = 2;
                        kitData.downloaded = true;
                        kitData.path = file.getAbsolutePath();
                        ((ArrayList) this.userKitList).add(kitData);
                    }
                } catch (Exception e) {
                }
            }
        }
        return (ArrayList) this.userKitList;
    }

    /**
     * Resets the loader, then tries to load the kit with this id and records it as current on
     * success. On failure it records whatever kit the loader holds and returns false, or, when the
     * loader holds none, retries once with kit 1.
     */
    public boolean loadKit(int id, Context context) {
        KitLoader loader = KitLoader.INSTANCE;
        KitLoader.reset();
        try {
            KitData kitData = getKit(id);
            if (kitData != null) {
                KitLoader.current = kitData;
                if (loader.load()) {
                    AppRecord.getInstance(context).setCurrentKit(id);
                    return true;
                }
            }
        } catch (Exception exception) {
            Log.e("KitsManager", "Could not load kit " + id, exception);
        }

        // When the kit was found, current now holds it, so its id is recorded even though loading
        // failed or threw.
        KitData current = KitLoader.current;
        if (current != null) {
            AppRecord.getInstance(context).setCurrentKit(current.getId());
            return false;
        }

        int buildType = App.buildType;
        // Only when no kit is current, e.g. the id was not found, does it fall back to kit 1; the
        // id check stops recursion after that single retry.
        if (id != 1) {
            return loadKit(1, context);
        }
        return false;
    }

    /**
     * Searches the main list first, then the user kits, returning the first id match; an id
     * present in both resolves to the main list entry. A wrongly typed field or other exception is
     * logged and yields null.
     */
    public KitData getKit(int id) {
        try {
            if (this.context != null) {
                Iterator it = ((ArrayList) this.context).iterator();

                while (it.hasNext()) {
                    KitData kitData = (KitData) it.next();
                    if (kitData.getId() == id) {
                        return kitData;
                    }
                }
            }

            if (this.userKitList != null) {
                Iterator it = ((ArrayList) this.userKitList).iterator();

                while (it.hasNext()) {
                    KitData kitData = (KitData) it.next();
                    if (kitData.getId() == id) {
                        return kitData;
                    }
                }
            }

            return null;
        } catch (Exception e) {
            Log.e("", "getKit: KitsManager");
            return null;
        }
    }

    public void downloadKit(int id, Context context) {
        // Stores the context in kitCache as an Activity, so a non-Activity context fails here with
        // ClassCastException before anything else runs.
        kitCache = (Activity) context;
        // Looks the kit up through the shared catalogue instance, so this instance's own lists are
        // not consulted.
        KitsManager kitsManager = getDefaultInstance();
        KitData kitData = kitsManager.getKit(id);
        ShareState shareState = new ShareState((Activity) kitCache, this);
        if (kitData != null) {
            // Kits already marked downloaded, including bundled ones, start no download; failures
            // while starting one are swallowed.
            if (!kitData.downloaded) {
                try {
                    Log.d("downloadDone", "downloadKit: " + context.getString(2131951663));
                    ApiRequest download = new ApiRequest(context.getString(2131951663), new KindCallback((byte) 6));
                    KindCallback callback = new KindCallback((byte) 5);
                    shareState.download(kitData.dto, download, new DispatchedCallback(DispatcherHolder.DEFAULT, callback));
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Code -1 hands a follow-up task to the UI thread; any other code installs the file on a fresh
     * background thread.
     */
    @Override
    public void onDownloadDone(Activity activity, int code, File file) {

        Log.d("downloadDone", "downloadDone: ");
        if (code == -1) {
            activity.runOnUiThread(new UiRunnable(this, (byte) 8));
        } else {
            ExecutorService installExecutor = Executors.newSingleThreadExecutor();
            installExecutor.execute(new KitInstallRunnable(this, activity, file, code));
            // shutdown lets the queued install task finish and then ends the thread, so no
            // executor is left running.
            installExecutor.shutdown();
        }
    }

    /**
     * Reads the boolean manifest meta-data flag for installation ids; false when there is no
     * meta-data, the key is absent or the package is not found.
     */
    public boolean isInstallationIdEnabled() {
        FirebaseAppRef app = (FirebaseAppRef) this.kitDirectory;
        app.checkNotDeleted();
        Context context = app.context;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundle = applicationInfo.metaData;
                if (bundle != null) {
                    if (bundle.containsKey("firebase_messaging_installation_id_enabled")) {
                        return applicationInfo.metaData.getBoolean("firebase_messaging_installation_id_enabled");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    /**
     * Builds a new object on every call from the five providers held in the fields: kind 7 gives a
     * SettingsFetcher, kind 4 an EventScheduler, and any other kind a MessagingComponents whose
     * app comes straight from the ValueHolder in context.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 7:
                return new SettingsFetcher((TimeSource) ((ComponentProvider) this.context).get(),
                        (Installations) ((ComponentProvider) this.kitDirectory).get(),
                        (AppInfo) ((ComponentProvider) this.kitList).get(),
                        (SettingsStore) ((ComponentProvider) this.userKitList).get(),
                        (ConfigRepository) ((ComponentProvider) this.kitCache).get());
            case 4:
                return new EventScheduler(
                        (Executor) ((LazyProvider) this.context).get(),
                        (BackendLookup) ((LazyProvider) this.kitDirectory).get(),
                        (SchedulerProvider) ((SchedulerProvider) this.kitList).get(),
                        (SyncGuard) ((LazyProvider) this.userKitList).get(),
                        (SyncGuard) ((LazyProvider) this.kitCache).get());
            default:
                return new MessagingComponents(
                        (FirebaseAppRef) ((ValueHolder) this.context).value,
                        (Installations) ((ComponentProvider) this.kitDirectory).get(),
                        (TransportSource) ((ComponentProvider) this.kitList).get(),
                        (HeartbeatSource) ((ComponentProvider) this.userKitList).get(),
                        (ClockSource) ((ComponentProvider) this.kitCache).get());
        }
    }

    /**
     * Resolves the view model once through a ModelProvider built from the login activity's store,
     * the factory from kitList and its default extras, then keeps it in kitCache for later calls.
     */
    @Override
    public Object getValue() {
        ScreenModel model = (ScreenModel) this.kitCache;
        if (model == null) {
            ModelStore viewModelStore = ((LoginActivity) ((ActivityHolder) this.kitDirectory).activity).getViewModelStore();
            ModelFactory factory = (ModelFactory) ((TaskRunner) this.kitList).invoke();
            ModelExtras defaultViewModelCreationExtras = ((LoginActivity) ((ActivityHolder) this.userKitList).activity).getDefaultViewModelCreationExtras();
            ModelProvider provider = new ModelProvider(viewModelStore, factory, defaultViewModelCreationExtras);
            ClassReference modelClass = (ClassReference) this.context;
            String qualifiedName = modelClass.getQualifiedName();
            if (qualifiedName != null) {
                // The key prefixes the class name with a fixed string, e.g.
                // "androidx.lifecycle.ViewModelProvider.DefaultKey:pkg.LoginModel", so each model
                // class gets its own slot in the store.
                return this.kitCache = provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            }
            // Local and anonymous classes have no qualified name and so cannot be given a key.
            Errors.illegalArgument("Local and anonymous classes can not be ViewModels");
            return null;
        }
        return model;
    }

    /**
     * Returns a cached supplier per content type, creating it on first request: types 0 to 3 load
     * a factory class by name, and type 4 wraps this instance instead. Any other type is rejected.
     * A class missing at run time makes forName throw, and that checked exception is rethrown
     * unchecked through sneakyThrow.
     */
    public FactorySupplier getMediaSourceFactory(int contentType) {
        try {
            HashMap factories = (HashMap) this.kitCache;
            FactorySupplier cached = (FactorySupplier) factories.get(contentType);
            if (cached != null) {
                return cached;
            }
            DataSourceProvider dataSourceProvider = (DataSourceProvider) this.kitList;
            dataSourceProvider.getClass();
            FactorySupplier supplier;
            if (contentType != 0) {
                if (contentType != 1) {
                    if (contentType != 2) {
                        if (contentType != 3) {
                            if (contentType != 4) {
                                // Unknown content types are rejected, and null is returned if the
                                // reporting call returns.
                                Errors.illegalArgument(Strings.concatInt(contentType, "Unrecognized contentType: "));
                                return null;
                            }
                            supplier = new FactoryLoader(this, dataSourceProvider, (byte) 3);
                        } else {
                            Class factoryClass = Class.forName("androidx.media3.exoplayer.rtsp.RtspMediaSource$Factory")
                                    .asSubclass(MediaFactory.class);
                            // Type 3 uses a loader that takes no data source provider.
                            supplier = new NoArgFactoryLoader(factoryClass, (byte) 0);
                        }
                    } else {
                        Class factoryClass = Class.forName("androidx.media3.exoplayer.hls.HlsMediaSource$Factory")
                                .asSubclass(MediaFactory.class);
                        supplier = new FactoryLoader(factoryClass, dataSourceProvider, (byte) 2);
                    }
                } else {
                    Class factoryClass = Class.forName("androidx.media3.exoplayer.smoothstreaming.SsMediaSource$Factory")
                            .asSubclass(MediaFactory.class);
                    supplier = new FactoryLoader(factoryClass, dataSourceProvider, (byte) 1);
                }
            } else {
                Class factoryClass = Class.forName("androidx.media3.exoplayer.dash.DashMediaSource$Factory")
                        .asSubclass(MediaFactory.class);
                supplier = new FactoryLoader(factoryClass, dataSourceProvider, (byte) 0);
            }
            // The int key is boxed, so later lookups with the same type number hit this entry.
            factories.put(contentType, supplier);
            return supplier;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Tracks a newly shown activity, on the main thread only. It adds the activity to the weak
     * set, restores any set saved for it by removeActivity, then queues matchers. Objects already
     * in crashedObjects are ignored, and any failure, including a call off the main thread, is
     * reported and this object stops working.
     */
    public void addActivity(Activity activity) {
        Set crashed = ErrorReporter.crashedObjects;
        if (!crashed.contains(this)) {
            try {
                if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                    throw new FacebookException("Can't add activity to CodelessMatcher on non-UI thread");
                }
                ((Set) this.kitDirectory).add(activity);
                ((HashSet) this.userKitList).clear();
                // Saved sets are keyed by hash code, so a set stored on removal comes back as the
                // live current set.
                HashSet hashSet = (HashSet) ((HashMap) this.kitCache).get(activity.hashCode());
                if (hashSet != null) {
                    this.userKitList = hashSet;
                }
                if (!crashed.contains(this)) {
                    try {
                        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                            notifyCodelessMatchers();
                        } else {
                            ((Handler) this.context).post(new DeferredRunnable(this, (byte) 12));
                        }
                    } catch (Throwable th) {
                        ErrorReporter.report(this, th);
                    }
                }
            } catch (Throwable th2) {
                ErrorReporter.report(this, th2);
            }
        }
    }

    /**
     * Stops tracking an activity, on the main thread only. It drops its queued matcher tasks and
     * saves a copy of the current set under its hash code for a later addActivity.
     */
    public void removeActivity(Activity activity) {
        if (!ErrorReporter.crashedObjects.contains(this)) {
            try {
                if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                    throw new FacebookException("Can't remove activity from CodelessMatcher on non-UI thread");
                }
                ((Set) this.kitDirectory).remove(activity);
                ((LinkedHashSet) this.kitList).clear();
                HashMap hashMap = (HashMap) this.kitCache;
                Integer valueOf = Integer.valueOf(activity.hashCode());
                // A clone is stored because the current set is cleared right after; storing the
                // set itself would save an empty set.
                Object clone = ((HashSet) this.userKitList).clone();
                clone.getClass();
                hashMap.put(valueOf, (HashSet) clone);
                ((HashSet) this.userKitList).clear();
            } catch (Throwable th) {
                ErrorReporter.report(this, th);
            }
        }
    }

    /**
     * Adds one record for this receiver and filter, listing it under the receiver and under each
     * action of the filter; registering the same pair twice adds two records. All three broadcast
     * methods lock on the receiver map, so they exclude each other.
     */
    public void registerReceiver(BroadcastReceiver broadcastReceiver, IntentFilter filter) {
        synchronized (((HashMap) this.kitCache)) {
            ReceiverRecord record = new ReceiverRecord(broadcastReceiver, filter);
            ArrayList records = (ArrayList) ((HashMap) this.kitCache).get(broadcastReceiver);
            if (records == null) {
                records = new ArrayList<>(1);
                ((HashMap) this.kitCache).put(broadcastReceiver, records);
            }
            records.add(record);
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList actionRecords = (ArrayList) ((HashMap) this.kitDirectory).get(action);
                if (actionRecords == null) {
                    actionRecords = new ArrayList<>(1);
                    ((HashMap) this.kitDirectory).put(action, actionRecords);
                }
                actionRecords.add(record);
            }
        }
    }

    /**
     * Removes every record of this receiver, marks it dead, and removes matching records from each
     * action list. It walks lists backwards so removals do not shift entries still to be visited,
     * and drops action lists that become empty.
     */
    public void unregisterReceiver(BroadcastReceiver broadcastReceiver) {
        synchronized (((HashMap) this.kitCache)) {
            HashMap hashMap = (HashMap) this.kitCache;
            ArrayList arrayList = (ArrayList) hashMap.remove(broadcastReceiver);
            if (arrayList != null) {
                for (int size = arrayList.size() - 1; size >= 0; size--) {
                    ReceiverRecord record = (ReceiverRecord) arrayList.get(size);
                    record.dead = true;
                    int i = 0;
                    while (i < record.filter.countActions()) {
                        String action = record.filter.getAction(i);
                        ArrayList arrayList2 = (ArrayList) ((HashMap) this.kitDirectory).get(action);
                        if (arrayList2 != null) {
                            for (int size2 = arrayList2.size() - 1; size2 >= 0; size2--) {
                                ReceiverRecord record2 = (ReceiverRecord) arrayList2.get(size2);
                                if (record2.receiver == broadcastReceiver) {
                                    record2.dead = true;
                                    arrayList2.remove(size2);
                                }
                            }
                            if (arrayList2.size() <= 0) {
                                ((HashMap) this.kitDirectory).remove(action);
                            }
                        }
                        i++;
                    }
                }
            }
        }
    }

    /**
     * Finds records registered for the intent's action, matches each filter against the intent,
     * and queues one entry with all matches in kitList. It then sends handler message 1 if none is
     * already pending, so several broadcasts can wait behind a single message.
     */
    public void dispatchBroadcast(Intent intent) {
        synchronized (((HashMap) this.kitCache)) {
            String action = intent.getAction();
            String resolveTypeIfNeeded = intent.resolveTypeIfNeeded(((Context) this.context).getContentResolver());
            Uri data = intent.getData();
            String scheme = intent.getScheme();
            Set<String> categories = intent.getCategories();
            boolean debug = false;
            // Flag value 8 is the intent's debug-log-resolution flag; it only switches on the
            // verbose log lines below.
            if ((intent.getFlags() & 8) != 0) {
                debug = true;
            }
            if (debug) {
                Log.v("LocalBroadcastManager", "Resolving type " + resolveTypeIfNeeded + " scheme " + scheme + " of intent " + intent);
            }
            ArrayList arrayList = (ArrayList) ((HashMap) this.kitDirectory).get(intent.getAction());
            if (arrayList != null) {
                if (debug) {
                    Log.v("LocalBroadcastManager", "Action list: " + arrayList);
                }
                ArrayList arrayList2 = null;
                for (int i1 = 0; i1 < arrayList.size(); i1++) {
                    ReceiverRecord record = (ReceiverRecord) arrayList.get(i1);
                    if (debug) {
                        Log.v("LocalBroadcastManager", "Matching against filter " + record.filter);
                    }
                    // broadcasting is set on match and reset after the loop, so a record listed
                    // twice under the same action is delivered once per broadcast.
                    if (record.broadcasting) {
                        if (debug) {
                            Log.v("LocalBroadcastManager", "  Filter's target already added");
                        }
                    } else {
                        int match = record.filter.match(action, resolveTypeIfNeeded, scheme, data, categories, "LocalBroadcastManager");
                        if (match >= 0) {
                            if (debug) {
                                Log.v("LocalBroadcastManager", "  Filter matched!  match=0x" + Integer.toHexString(match));
                            }
                            if (arrayList2 == null) {
                                arrayList2 = new ArrayList();
                            }
                            arrayList2.add(record);
                            record.broadcasting = true;
                        } else if (debug) {
                            // Negative match codes name the part that failed: -4 category, -3
                            // data, -2 action, -1 type.
                            Log.v("LocalBroadcastManager", "  Filter did not match: ".concat(match != -4 ? match != -3 ? match != -2 ? match != -1 ? "unknown reason" : "type" : "data" : "action" : "category"));
                        }
                    }
                }
                if (arrayList2 != null) {
                    for (int i2 = 0; i2 < arrayList2.size(); i2++) {
                        ((ReceiverRecord) arrayList2.get(i2)).broadcasting = false;
                    }
                    ((ArrayList) this.kitList).add(new AppRecord(intent, (ArrayList<ReceiverRecord>) arrayList2, (byte) 3));
                    if (!((BroadcastHandler) this.userKitList).hasMessages(1)) {
                        ((BroadcastHandler) this.userKitList).sendEmptyMessage(1);
                    }
                }
            }
        }
    }

    /**
     * Queues one MatcherTask per live tracked activity, built from its root view, the main-thread
     * Handler, the current set and the activity's simple class name; failures are reported and
     * disable this object like the other tracking methods.
     */
    public void notifyCodelessMatchers() {
        if (!ErrorReporter.crashedObjects.contains(this)) {
            try {
                for (Activity activity : (Set<Activity>) this.kitDirectory) {
                    if (activity != null) {
                        View view = ViewHierarchy.getRootView(activity);
                        ((LinkedHashSet) this.kitList).add(new MatcherTask(view, (Handler) this.context, (HashSet) this.userKitList, activity.getClass().getSimpleName()));
                    }
                }
            } catch (Throwable th) {
                ErrorReporter.report(this, th);
            }
        }
    }

    /**
     * Reads the whole file line by line, dropping line breaks, which is harmless for JSON, and
     * maps it to a KitDto; a missing or unreadable file gives null, and the reader is closed in
     * every case.
     */
    public static KitDto readDto(File file) {

        KitDto kitDto = null;
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(file));
            StringBuilder sb = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
            String json = sb.toString();
            JsonMapper mapper = new JsonMapper();
            kitDto = (KitDto) mapper.fromJson(json, new TypeHolder<>(KitDto.class));
        } catch (IOException e2) {
            e2.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
        }
        return kitDto;
    }

    /**
     * Indexes the sorted, duplicate-free event times; an index outside 0 to count - 1 throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public long getEventTime(int index) {
        return ((long[]) this.kitDirectory)[index];
    }

    @Override
    public int getEventTimeCount() {
        return ((long[]) this.kitDirectory).length;
    }

    /**
     * An index equal to the array length means no event time to report, which is returned as -1.
     */
    @Override
    public int getNextEventTimeIndex(long timeUs) {
        int indexOfEarlierOrEqualTimestampSearch = ArraySearch.ceilingIndex((long[]) this.kitDirectory, timeUs, false);
        if (indexOfEarlierOrEqualTimestampSearch < ((long[]) this.kitDirectory).length) {
            return indexOfEarlierOrEqualTimestampSearch;
        }
        return -1;
    }

    /**
     * Collects image and text cues active at timeUs from the node tree and applies region styles.
     * Image cues come first and are decoded from base64 data found by image id in userKitList;
     * text cues follow in region id order. A cue whose region has no style fails with
     * NullPointerException.
     */
    @Override
    public List getCues(long timeUs) {
        TimedNode root = (TimedNode) this.context;
        List<SubtitleCue> cues;
        Map<String, byte[]> nondecodableEmbeddedFontMap = (Map) this.kitList;
        HashMap<String, RegionStyle> regionDefinitionMap = (HashMap) this.kitCache;
        HashMap<String, String> fonts = (HashMap) this.userKitList;
        cues = new ArrayList();
        ArrayList<Pair> imageCues = new ArrayList();
        root.collectImages(timeUs, root.region, imageCues);
        TreeMap<String, CueBuilder> regionIdToTextCues = new TreeMap();
        root.collectTexts(timeUs, false, root.region, regionIdToTextCues);
        root.applyRegionStyles(timeUs, nondecodableEmbeddedFontMap, regionDefinitionMap, root.region, regionIdToTextCues);
        Iterator it = imageCues.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Pair imageCue = (Pair) it.next();
            String imageData = (String) fonts.get(imageCue.second);
            // Images with no data entry are skipped without a cue.
            if (imageData != null) {
                byte[] imageBytes = Base64.decode(imageData, Base64.DEFAULT);
                Bitmap decodeByteArray = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                RegionStyle style = regionDefinitionMap.get(imageCue.first);
                style.getClass();
                cues.add(new SubtitleCue(null, null, null, decodeByteArray, style.line, 0, style.lineAnchor, style.position, 0, Integer.MIN_VALUE, -3.4028235E38f, style.width, style.height, false, -16777216, style.verticalType, 0.0f));
            }
        }
        for (Map.Entry<String, CueBuilder> region : regionIdToTextCues.entrySet()) {
            RegionStyle style = regionDefinitionMap.get(region.getKey());
            style.getClass();
            CueBuilder cue = region.getValue();
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) cue.text;
            spannableStringBuilder.getClass();
            // Text covered by marker spans is removed before whitespace is normalised.
            Object[] spans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), MarkerSpan.class);
            int length = spans.length;
            for (int i = 0; i < length; i++) {
                spannableStringBuilder.replace(spannableStringBuilder.getSpanStart(spans[i]), spannableStringBuilder.getSpanEnd(spans[i]), "");
            }
            // Collapses each run of spaces to one by deleting all but the last; example "  a   b
            // \n c" becomes " a b \n c".
            for (int i2 = 0; i2 < spannableStringBuilder.length(); i2++) {
                if (spannableStringBuilder.charAt(i2) == ' ') {
                    int spaceStartIndex = i2 + 1;
                    int spaceEndIndex = spaceStartIndex;
                    while (spaceEndIndex < spannableStringBuilder.length() && spannableStringBuilder.charAt(spaceEndIndex) == ' ') {
                        spaceEndIndex++;
                    }
                    int spaceCount = spaceEndIndex - spaceStartIndex;
                    if (spaceCount > 0) {
                        spannableStringBuilder.delete(i2, i2 + spaceCount);
                    }
                }
            }
            // The following passes strip a leading space, a space after a newline, a trailing
            // space, a space before a newline and a trailing newline; the example continues as "a
            // b \n c", "a b \nc", then "a b\nc".
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(0) == ' ') {
                spannableStringBuilder.delete(0, 1);
            }
            for (int i3 = 0; i3 < spannableStringBuilder.length() - 1; i3++) {
                int newLineIndex = i3 + 1;
                if (spannableStringBuilder.charAt(i3) == '\n' && spannableStringBuilder.charAt(newLineIndex) == ' ') {
                    spannableStringBuilder.delete(newLineIndex, i3 + 2);
                }
            }
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == ' ') {
                spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            for (int i4 = 0; i4 < spannableStringBuilder.length() - 1; i4++) {
                int newLineEndIndex = i4 + 1;
                if (spannableStringBuilder.charAt(i4) == ' ' && spannableStringBuilder.charAt(newLineEndIndex) == '\n') {
                    spannableStringBuilder.delete(i4, newLineEndIndex);
                }
            }
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == '\n') {
                spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            // Region style overrides the cue's position and sizing just before it is built.
            cue.line = style.line;
            cue.lineType = style.lineType;
            cue.lineAnchor = style.lineAnchor;
            cue.position = style.position;
            cue.size = style.width;
            cue.textSize = style.textSize;
            cue.textSizeType = style.textSizeType;
            cue.verticalType = style.verticalType;
            cues.add(cue.build());
        }
        return cues;
    }

    /**
     * Stores the value under key, then pushes it to any MutableValue registered for that key in
     * either observer map. A null key throws before anything changes.
     */
    public void putValue(String key, Object value) {
        key.getClass();
        ((LinkedHashMap) context).put(key, value);
        MutableValue state = (MutableValue) ((LinkedHashMap) kitList).get(key);
        if (state != null) {
            state.setValue(value);
        }
        MutableValue state2 = (MutableValue) ((LinkedHashMap) userKitList).get(key);
        if (state2 != null) {
            state2.setValue(value);
        }
    }

    /**
     * Turns a request into a ScheduledEvent and queues it on the scheduler's executor for the
     * target at the request's priority. The event carries both clock readings, the transport name,
     * the payload passed through the transformer and wrapped with the encoding, and the product id
     * when present. A null transformer fails instead.
     */
    public void transformAndSend(EventRequest request, ScheduleCallback callback) {
        EventRuntime runtime = (EventRuntime) this.kitCache;
        TransportTarget target = (TransportTarget) this.context;
        String str = (String) this.kitDirectory;
        PayloadTransformer transformer = (PayloadTransformer) this.userKitList;
        if (transformer != null) {
            PayloadEncoding encoding = (PayloadEncoding) this.kitList;
            EventScheduler scheduler = runtime.scheduler;
            TransportTarget prioritized = target.withPriority(request.priority);
            EventBuilder builder = new EventBuilder(0);
            builder.metadata = new HashMap();
            builder.eventMillis = runtime.eventClock.getTime();
            builder.uptimeMillis = runtime.uptimeClock.getTime();
            builder.transportName = str;
            builder.payload = new EncodedBytes(encoding, (byte[]) transformer.apply(request.payload));
            builder.code = null;
            ProductInfo product = request.product;
            if (product != null) {
                builder.productId = product.id;
            }
            ScheduledEvent event = builder.build();
            scheduler.executor.execute(new ScheduleRunnable(scheduler, prioritized, callback, event, (byte) 0));
            return;
        }
        NullChecks.fail("Null transformer");
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased, so the throwable leaves as it is without a checked-exception
        // declaration; the RuntimeException return type only lets callers write throw
        // sneakyThrow(x).
        throw (T) thrown;
    }
}
