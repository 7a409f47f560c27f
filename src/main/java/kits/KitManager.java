/*
 * Singleton that owns the combined kit list and the current kit's players. loadKits rebuilds the
 * list on the calling thread and starts a background fetch of the server list. The fetch result is
 * merged on the main thread and reported through onKitsLoaded. loadKit uses the list to switch the
 * current kit. downloadKit writes an archive on its own thread and reports back on the main
 * thread.
 */
package kits;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import core.AppState;
import core.BaseGameActivity;
import core.KitDownloadListener;
import files.FileHelper;
import settings.AppSettings;

/**
 * The kit list (kits in the assets, kits on disk, then the kits the kit server lists), loading a
 * kit's sounds, and downloading a kit's archive.
 */
public class KitManager {
    /**
     * Created lazily under the class lock. kits itself is not synchronized, and the main-thread
     * posts below are what change it after a fetch.
     */
    private static KitManager instance;
    public final List<Kit> kits = new ArrayList<>();
    /**
     * Null until the first successful fetch, which is how loadKits knows a fetch is still needed.
     */
    public List<Kit> onlineKits;

    public static synchronized KitManager getInstance() {
        if (instance == null) {
            instance = new KitManager();
        }
        return instance;
    }

    /** Rebuilds the list from the assets and the disk; fetches the server's list when asked to or when none is held yet. */
    public void loadKits(Context context, BaseGameActivity activity, boolean reload) {
        // Cleared first, so a failure midway leaves only the kits read so far, plus the server
        // kits.
        kits.clear();
        try {
            Set<String> folders = new LinkedHashSet<>();
            for (String name : context.getAssets().list("")) {
                folders.add(name.split("/")[0]); // a host may list the files inside folders too
            }
            for (String name : folders) {
                // Only top-level asset or storage folders whose names start with "kit" are read as
                // kits.
                if (name.startsWith("kit")) {
                    Kit kit = new Kit(context.getAssets().open(name + "/kit.json"), context);
                    kit.path = name;
                    kit.sourceType = 0;
                    kit.downloaded = true;
                    kits.add(kit);
                }
            }
            File[] dirs = new FileHelper(context).getBaseDir().listFiles();
            for (File dir : dirs == null ? new File[0] : dirs) {
                File json = new File(dir, "kit.json");
                if (dir.getName().startsWith("kit") && json.exists()) {
                    Kit kit = new Kit(new FileInputStream(json), context);
                    kit.path = dir.getAbsolutePath();
                    kit.sourceType = 1;
                    kit.downloaded = true;
                    kits.add(kit);
                }
            }
        } catch (Exception e) {
            Log.e("KitManager", "loadKits", e);
        }
        // Runs after the local kits, so a local kit wins over a server kit with the same id.
        addOnlineKits();
        if (reload || onlineKits == null) {
            fetchOnlineKits(context, activity);
        }
    }

    private void addOnlineKits() {
        for (Kit kit : onlineKits == null ? new ArrayList<Kit>() : onlineKits) {
            // getKit skips server kits whose id is already listed, so repeated merges never add
            // duplicates.
            if (getKit(kit.id) == null) kits.add(kit);
        }
    }

    private void fetchOnlineKits(Context context, BaseGameActivity activity) {
        // The server address is read on the calling thread. Only the network work runs on the new
        // thread.
        String server = AppSettings.getInstance(context).getKitsServer();
        new Thread(() -> {
            List<Kit> list = new ArrayList<>();
            try {
                URL base = new URL(server);
                // Relative addresses resolve against the server address. With a base ending in
                // "/kits/", "k1.zip" becomes that folder's k1.zip, an absolute address stays as it
                // is, and a missing one resolves to the base itself.
                JSONArray entries = new JSONArray(Kit.readText(new URL(base, "kits.json").openStream()));
                for (int i = 0; i < entries.length(); i++) {
                    // thumbnail and archive addresses may be given relative to the server
                    entries.getJSONObject(i).put("thumbnail", new URL(base, entries.getJSONObject(i).optString("thumbnail")).toString());
                    entries.getJSONObject(i).put("archive", new URL(base, entries.getJSONObject(i).optString("archive")).toString());
                    list.add(new Kit(entries.getJSONObject(i)));
                }
            } catch (Exception e) {
                Log.e("KitManager", "kit list", e);
                // On failure onlineKits keeps its old value, and the activity is not told.
                return;
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                // Assigned on the main thread. A kit list rebuilt in the meantime still gets the
                // new server kits through the merge.
                onlineKits = list;
                addOnlineKits();
                if (activity != null) activity.onKitsLoaded();
            });
        }).start();
    }

    /**
     * Linear search that returns the first match in list order, so local kits shadow server ones.
     */
    public Kit getKit(int id) {
        for (Kit kit : kits) {
            if (kit.id == id) return kit;
        }
        return null;
    }

    /** Loads a downloaded kit's sounds and makes it the current kit, saved for the next start. */
    public boolean loadKit(int id, Context context, BaseGameActivity activity) {
        Kit kit = getKit(id);
        // A server kit that is not yet downloaded fails here, as does an unknown id.
        if (kit == null || !kit.downloaded) {
            activity.onKitLoadFailed();
            return false;
        }
        Kit previous = AppState.currentKit;
        // Reloading the same kit keeps its players. Switching releases the old kit's players
        // before the new sounds load.
        if (previous != null && previous != kit) {
            for (Kit.PadSound pad : previous.pads) {
                if (pad.player != null) pad.player.release();
                pad.player = null;
            }
        }
        loadSounds(kit, context);
        AppState.currentKit = kit;
        SharedPreferences preferences = AppSettings.getInstance(context).preferences;
        // The saved id is read back elsewhere to restore the kit on the next start.
        preferences.edit().putInt("com.example.electropads.currentkit", id).apply();
        activity.updateUi();
        return true;
    }

    /** Loads each pad's sound into its player, from the assets or from the kit's folder. */
    public void loadSounds(Kit kit, Context context) {
        for (Kit.PadSound pad : kit.pads) {
            // Existing players are reused, so reloading a kit only loads the files again.
            if (pad.player == null) pad.player = BaseGameActivity.createPlayer(context);
            // For an asset kit, path "kit3" and sound "a.wav" give "kit3/a.wav". A disk kit's path
            // is an absolute folder.
            String path = kit.path + File.separator + pad.sound;
            if (kit.sourceType == 0) {
                pad.player.loadAsset(path, pad.loop, true);
            } else {
                pad.player.loadFile(path, pad.loop, true);
            }
        }
    }

    /** Fetches a kit's archive into the download folder; tells the listener on the main thread, id -1 on failure. */
    public void downloadKit(Kit kit, Context context, KitDownloadListener listener) {
        File dir = new File(new FileHelper(context).getBaseDir(), "download_temp_path");
        dir.mkdirs();
        // One file per kit id, so a repeated download of the same kit writes to the same zip.
        File file = new File(dir, "kit" + kit.id + ".zip");
        new Thread(() -> {
            boolean done;
            try (InputStream in = new URL(kit.archiveUrl).openStream(); OutputStream out = new FileOutputStream(file)) {
                FileHelper.copy(in, out);
                done = true;
            } catch (Exception e) {
                Log.e("KitManager", "download", e);
                done = false;
            }
            // Copied into an effectively final local so the posted lambda can capture it.
            boolean downloaded = done;
            new Handler(Looper.getMainLooper()).post(() -> listener.onKitDownloaded(downloaded ? kit.id : -1, downloaded ? file : null));
        }).start();
    }
}
