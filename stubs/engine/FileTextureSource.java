// Stand-in for the game engine's file texture source: an image file on disk.
package engine;

import java.io.File;

public class FileTextureSource {
    public final File file;

    public FileTextureSource(File file) {
        this.file = file;
    }
}
