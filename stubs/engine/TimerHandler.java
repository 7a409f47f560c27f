// Stand-in for the game engine's timer handler: calls its callback once its time has passed; reset() starts it again.
package engine;

public class TimerHandler implements UpdateHandler {
    public final float seconds;
    public final TimerCallback callback;
    private float elapsed;
    private boolean fired;

    public TimerHandler(float seconds, TimerCallback callback) {
        this.seconds = seconds;
        this.callback = callback;
    }

    @Override
    public void onUpdate(float secondsElapsed) {
        if (fired) return;
        elapsed += secondsElapsed;
        if (elapsed >= seconds) {
            fired = true;
            callback.onTimePassed(this);
        }
    }

    public void reset() {
        elapsed = 0;
        fired = false;
    }
}
