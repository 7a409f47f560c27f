// Stand-in for the game engine's timer handler: calls its callback once its time has passed; a() starts it again.
package cl;

public class b_2 implements engine.UpdateHandler {
    public final float seconds;
    public final a_2 callback;
    private float elapsed;
    private boolean fired;

    public b_2(float seconds, a_2 callback) {
        this.seconds = seconds;
        this.callback = callback;
    }

    @Override
    public void onUpdate(float secondsElapsed) {
        if (fired) return;
        elapsed += secondsElapsed;
        if (elapsed >= seconds) {
            fired = true;
            callback.a(this);
        }
    }

    public void a() {
        elapsed = 0;
        fired = false;
    }
}
