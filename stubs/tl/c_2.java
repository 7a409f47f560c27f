// Stand-in for the game engine's texture options; f is the option set the app's atlases use.
package tl;

public final class c_2 {
    public static final c_2 f = new c_2();
}
