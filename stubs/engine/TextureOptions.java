// Stand-in for the game engine's texture options; DEFAULT is the option set the app's atlases use.
package engine;

public final class TextureOptions {
    public static final TextureOptions DEFAULT = new TextureOptions();
}
