// Stand-in for the game engine's font factory: keeps the asset folder that fonts load from.
package engine;

public final class FontFactory {
    public static String basePath = "";

    public static void setAssetBasePath(String path) {
        basePath = path;
    }
}
