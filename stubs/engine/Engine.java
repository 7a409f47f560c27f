// Stand-in for the game engine: its texture manager, its scene, its update handlers and the view that shows the scene.
package engine;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Engine {
    public final TextureManager textureManager = new TextureManager();
    public final GameView view;
    public Scene scene = new Scene();
    private final List<UpdateHandler> handlers = new ArrayList<>();

    public Engine(Context context) {
        view = new GameView(context, this);
    }

    /** Registers an update handler. */
    public void registerUpdateHandler(UpdateHandler handler) {
        handlers.add(handler);
    }

    /** Unregisters an update handler. */
    public void unregisterUpdateHandler(UpdateHandler handler) {
        handlers.remove(handler);
    }

    public void onUpdate(float secondsElapsed) {
        for (UpdateHandler handler : new ArrayList<>(handlers)) {
            handler.onUpdate(secondsElapsed);
        }
    }
}
