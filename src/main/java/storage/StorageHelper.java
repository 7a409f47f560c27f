/*
 * Resolves the app's root folder and copies assets into the cache directory so they can be read as
 * files.
 */
package storage;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

// The app's own storage folder.
public class StorageHelper {
    private final Context context;

    public StorageHelper(Context context) {
        this.context = context;
    }

    // The app's external files folder, or its internal one when there is no external storage.
    public File rootDirectory() {
        File root = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, hence the internal
        // fallback.
        if (root == null) root = context.getFilesDir();
        root.mkdirs();
        return root;
    }

    // Copies an asset to the cache folder, where players and the converter take it as a file.
    public File copyAsset(String assetPath) throws IOException {
        // Only the last name part is kept, so assets a/x.wav and b/x.wav share one cache file, and
        // each copy replaces the last.
        File file = new File(context.getCacheDir(), new File(assetPath).getName());
        try (InputStream in = context.getAssets().open(assetPath)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }
}
