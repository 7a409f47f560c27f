/*
 * Reads AppState.currentKit when run. With both a pad view and a kit present, it sets the kit,
 * reloads the background and applies it, in that order; otherwise it does nothing.
 */
package callbacks;

import br.com.dalvelio.pads.MainActivity;
import core.AppState;
import kits.Kit;

/** Work for the main screen's UI thread: shows the current kit, its pads and its background. */
public class UiTask implements Runnable {
    private final MainActivity activity;

    public UiTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Kit kit = AppState.currentKit;
        if (activity.padView != null && kit != null) {
            activity.padView.setKit(kit);
            activity.loadBackground();
            activity.padView.setBackground(activity.padTextures.background);
        }
    }
}
