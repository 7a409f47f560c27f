// Stand-in for the game engine's texture manager: keeps the textures loaded into it.
package u4;

import java.util.LinkedHashSet;
import java.util.Set;

public class g_2 {
    public final Set<tl.a_2> textures = new LinkedHashSet<>();

    public void a(tl.a_2 texture) {
        texture.loaded = true;
        textures.add(texture);
    }
}
