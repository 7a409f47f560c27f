/*
 * Checks each page view as it is attached and reports through IllegalStateLogger unless both its
 * layout width and height are -1, the match_parent value; detaching does nothing.
 */
package unnamed;

import android.view.View;

public final class PageLayoutChecker implements ChildAttachListener {
    @Override
    public final void onChildDetached(View view) {
    }

    @Override
    public final void onChildAttached(View view) {
        // The cast requires every attached child to use ItemLayoutParams.
        ItemLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        if (layoutParams.width != -1 || layoutParams.height != -1) {
            IllegalStateLogger.failState("Pages must fill the whole ViewPager2 (use match_parent)");
        }
    }
}
