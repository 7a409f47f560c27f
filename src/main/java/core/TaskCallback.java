/*
 * Used as an activity-result callback. Only an OK result that carries data is acted on, and a
 * missing "type" extra counts as 0. Reading kit.json first gives the id that names the target
 * folder. Any exception while reading, parsing or moving is printed and dropped, which leaves the
 * imported folder where it was.
 */
package core;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.File;
import java.io.FileInputStream;

import br.com.dalvelio.pads.MainActivity;
import files.FileHelper;
import kits.Kit;
import kits.KitManager;

/**
 * Result of OpenKitActivity: type 1 downloads the kit; type 0 makes the unpacked
 * "realpads" folder the kit folder "kit" + id, which is then chosen.
 */
public class TaskCallback implements ActivityResultCallback<ActivityResult> {
    private final MainActivity activity;

    public TaskCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK || data == null) return;
        KitManager kitManager = KitManager.getInstance();
        if (data.getIntExtra("type", 0) == 1) {
            Kit kit = kitManager.getKit(data.getIntExtra("kit_id", 0));
            // An id not in the kit list is ignored. The activity serves as both the context and
            // the download listener.
            if (kit != null) kitManager.downloadKit(kit, activity, activity);
            return;
        }
        File baseDir = new FileHelper(activity).getBaseDir();
        File imported = new File(baseDir, "realpads");
        try {
            Kit kit = new Kit(new FileInputStream(new File(imported, "kit.json")), activity);
            File kitDir = new File(baseDir, "kit" + kit.id);
            // An existing folder for that id is removed so the rename has a free target. If
            // renameTo fails, nothing is reloaded or selected.
            FileHelper.delete(kitDir);
            if (imported.renameTo(kitDir)) {
                // reload is false, so the server list is fetched only if none is held yet.
                kitManager.loadKits(activity, activity, false);
                activity.selectKit(kit.id, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
