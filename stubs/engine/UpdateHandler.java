// Stand-in for the game engine's update handler: called on each engine frame.
package engine;

public interface UpdateHandler {
    void onUpdate(float secondsElapsed);
}
