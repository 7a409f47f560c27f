// Stand-in for the game engine's bitmap texture atlas: a width, a height and the regions placed on it.
package vl;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends tl.a_2 {
    public final int width;
    public final int height;
    public final tl.c_2 options;
    public final List<engine.TextureRegion> regions = new ArrayList<>();

    public a_2(int width, int height, tl.c_2 options) {
        this.width = width;
        this.height = height;
        this.options = options;
    }

    /** Clears the atlas's sources, so that new regions can be placed on it. */
    public void j() {
        regions.clear();
    }
}
