/*
 * One callback covers both outcomes, so an implementation must check for the id -1 before using
 * the file.
 */
package core;

import java.io.File;

/** Told when a kit archive has been downloaded (its id and file), or with id -1 when the download failed. */
public interface KitDownloadListener {
    void onKitDownloaded(int id, File downloadedFile);
}
