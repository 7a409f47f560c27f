// Stand-in for the game engine's texture manager: keeps the textures loaded into it.
package engine;

import java.util.LinkedHashSet;
import java.util.Set;

public class TextureManager {
    public final Set<Texture> textures = new LinkedHashSet<>();

    public void loadTexture(Texture texture) {
        texture.loaded = true;
        textures.add(texture);
    }
}
