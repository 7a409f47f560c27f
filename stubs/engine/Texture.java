// Stand-in for the game engine's texture (AndEngine-style): what the texture manager loads.
package engine;

public abstract class Texture {
    public boolean loaded;
}
