/*
 * Handles the image picker's result by copying the picked content into a background.jpg and
 * refreshing the pad view's background. A kit whose sourceType is not 0 lives in the folder given
 * by its path, so the image goes there and is reloaded through loadBackground. Otherwise the image
 * goes to FileHelper's base directory, and a texture region is built straight from the file.
 */
package callbacks;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import br.com.dalvelio.pads.MainActivity;
import core.AppState;
import engine.FileTextureSource;
import engine.TextureRegionFactory;
import files.FileHelper;
import kits.Kit;

/**
 * Result of the main screen's background picker: the picked image becomes the current
 * kit's background.jpg (for a kit in the assets, the app's own background.jpg) and shows.
 */
public class LauncherCallback implements ActivityResultCallback<ActivityResult> {
    private final MainActivity activity;

    public LauncherCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // A cancelled pick or an empty result changes nothing.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) return;
        Uri uri = result.getData().getData();
        Kit kit = AppState.currentKit;
        // A null current kit is treated like sourceType 0, so its image goes to the base
        // directory.
        boolean kitOnDisk = kit != null && kit.sourceType != 0;
        File file = new File(kitOnDisk ? new File(kit.path) : new FileHelper(activity).getBaseDir(), "background.jpg");
        // Both streams are closed before the catch runs; any failure only prints its stack trace
        // and skips setBackground.
        try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            FileHelper.copy(in, out);
            if (kitOnDisk) {
                activity.loadBackground();
            } else {
                activity.padTextures.background = TextureRegionFactory.createFromSource(activity.backgroundTexture, new FileTextureSource(file), 0, 0);
            }
            // This runs on both branches, after padTextures.background has been refreshed.
            activity.padView.setBackground(activity.padTextures.background);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
