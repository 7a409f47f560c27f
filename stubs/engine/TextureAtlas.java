// Stand-in for the game engine's bitmap texture atlas: a width, a height and the regions placed on it.
package engine;

import java.util.ArrayList;
import java.util.List;

public class TextureAtlas extends Texture {
    public final int width;
    public final int height;
    public final TextureOptions options;
    public final List<TextureRegion> regions = new ArrayList<>();

    public TextureAtlas(int width, int height, TextureOptions options) {
        this.width = width;
        this.height = height;
        this.options = options;
    }

    /** Clears the atlas's sources, so that new regions can be placed on it. */
    public void clearTextureAtlasSources() {
        regions.clear();
    }
}
