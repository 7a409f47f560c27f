// Stand-in for the game engine's texture (AndEngine-style): what the texture manager loads.
package tl;

public abstract class a_2 {
    public boolean loaded;
}
