// Stand-in for the game engine's timer callback.
package engine;

public interface TimerCallback {
    void onTimePassed(TimerHandler handler);
}
