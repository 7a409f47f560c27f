/*
 * Maps kit storage onto the app's private files folder and unpacks kit archives there. getBaseDir
 * is called by the import callback and KitManager. copy is shared with Kit.readText and the kit
 * download, and delete is used to clear a kit folder before a new one is moved in.
 */
package files;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** The app's kit storage: the folder that downloaded and imported kits live in, and unpacking of kit archives. */
public class FileHelper {
    private final Context context;

    public FileHelper(Context context) {
        this.context = context;
    }

    public File getBaseDir() {
        // The folder is created on every call if missing, and the result of mkdirs is not checked.
        File dir = new File(context.getFilesDir(), "kits");
        dir.mkdirs();
        return dir;
    }

    /** Deletes a file, or a folder with everything in it. */
    public static void delete(File file) {
        // listFiles gives null for a plain file or an unreadable folder, which ends the recursion.
        // Children go first because File.delete fails on a folder that is not empty. Failed
        // deletes are ignored.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        file.delete();
    }

    /** Unpacks a zip archive into destDir; false when the archive could not be read or written out. */
    public boolean unzip(InputStream stream, File destDir) {
        try (ZipInputStream zip = new ZipInputStream(stream)) {
            destDir.mkdirs();
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File file = new File(destDir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parent folders are made for each file, because an archive need not list folder
                // entries before their files.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    copy(zip, out);
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // Copies until read reports the end. Neither stream is closed here, so callers keep
        // ownership.
        for (int read; (read = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, read);
        }
    }
}
