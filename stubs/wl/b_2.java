// Stand-in for the game engine's file texture source: an image file on disk.
package wl;

import java.io.File;

public class b_2 {
    public final File file;

    public b_2(File file) {
        this.file = file;
    }
}
