// Stand-in for the game engine's texture-region factory (p, h, j, i); it also holds the main screen's app state (q the current kit, o the activity, l() and s() the audio's start and stop, which hand on to audio.AudioEngine).
package a5;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import engine.TextureRegion;

public final class c_2 {
    public static kits.Kit q;
    public static WeakReference<Activity> o;
    private static String basePath = "";

    /** Sets the asset folder that regions load from. */
    public static void p(String path) {
        basePath = path;
    }

    /** A region of one image from the assets, placed at x, y on the atlas. */
    public static TextureRegion h(vl.a_2 atlas, Context context, String asset, int x, int y) {
        return j(atlas, context, asset, x, y, 1, 1);
    }

    /** A tiled region (columns x rows tiles) of one image from the assets. */
    public static TextureRegion j(vl.a_2 atlas, Context context, String asset, int x, int y, int columns, int rows) {
        try (InputStream stream = context.getAssets().open(basePath + asset)) {
            return place(atlas, basePath + asset, BitmapFactory.decodeStream(stream), x, y, columns, rows);
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed loading asset " + basePath + asset, e);
        }
    }

    /** A region of an image file on disk. */
    public static TextureRegion i(vl.a_2 atlas, wl.b_2 source, int x, int y) {
        return place(atlas, source.file.getPath(), BitmapFactory.decodeFile(source.file.getPath()), x, y, 1, 1);
    }

    private static TextureRegion place(vl.a_2 atlas, String name, Bitmap bitmap, int x, int y, int columns, int rows) {
        if (bitmap == null) throw new IllegalArgumentException("Not an image: " + name);
        TextureRegion region = new TextureRegion(name, bitmap, x, y, columns, rows);
        atlas.regions.add(region);
        return region;
    }

    /** Starts the audio of the main screen's activity. */
    public static void l() {
        audio.AudioEngine.getInstance().start(o == null ? null : o.get());
    }

    /** Stops every sound of the current kit. */
    public static void s() {
        audio.AudioEngine.getInstance().stopAll();
    }
}
