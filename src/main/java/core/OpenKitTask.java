/*
 * Holds the screen and the kit id until the task runs.
 */
package core;

import br.com.dalvelio.pads.MainActivity;

/** The later retry of opening a kit by id, once the kit list was reloaded. */
public class OpenKitTask implements Runnable {
    private final MainActivity activity;
    private final int kitId;

    public OpenKitTask(MainActivity activity, int kitId) {
        this.activity = activity;
        this.kitId = kitId;
    }

    @Override
    public void run() {
        // The screen may have closed by the time the task runs; openKit is then skipped.
        if (!activity.isFinishing()) activity.openKit(kitId);
    }
}
