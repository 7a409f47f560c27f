// Stand-in for the game engine's global flag that the app sets when its activity starts.
package zl;

public final class c_2 {
    public static boolean a;
}
