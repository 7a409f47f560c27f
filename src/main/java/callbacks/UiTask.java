package callbacks;

import br.com.dalvelio.pads.MainActivity;
import core.AppState;
import kits.Kit;

/** Work for the main screen's UI thread; kind 1 shows the current kit: its pads and its background. */
public class UiTask implements Runnable {
    private final MainActivity activity;
    private final int kind;

    public UiTask(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        Kit kit = AppState.currentKit;
        if (kind == 1 && activity.padView != null && kit != null) {
            activity.padView.setKit(kit);
            activity.loadBackground();
            activity.padView.setBackground(activity.padTextures.background);
        }
    }
}
