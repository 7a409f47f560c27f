// Stand-in for the game engine's font factory: keeps the asset folder that fonts load from.
package t6;

public final class h_2 {
    public static String basePath = "";

    public static void p(String path) {
        basePath = path;
    }
}
