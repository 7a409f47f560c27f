/*
 * Linear RecyclerView layout manager that lays out one host content-view length of extra space on
 * each side and smooth-scrolls with a ListScroller.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SmoothScrollLayoutManager extends LinearLayoutManager {
    public final ScrollHost host;
    public final int orientation;

    public SmoothScrollLayoutManager(ScrollHost host, int orientation, int var3) {
        // The orientation argument goes to LinearLayoutManager, while the third argument is stored
        // in the orientation field that chooses width or height for the extra space.
        super(orientation, false);
        this.host = host;
        this.orientation = var3;
    }

    // Extends the layout by one host width or height on each side.
    @Override
    public final void calculateExtraLayoutSpace(RecyclerState state, int[] intArray) {
        ScrollHost scrollHost = this.host;
        View view = scrollHost.contentView;
        // A field value of 0 uses width, so a 1080-pixel-wide content view gives 1080 before and
        // 1080 after; any other value uses height.
        if (this.orientation == 0) {
            intArray[0] = view.getWidth();
            intArray[1] = this.host.contentView.getWidth();
        } else {
            intArray[0] = view.getHeight();
            intArray[1] = this.host.contentView.getHeight();
        }

    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerState state, int position) {
        // A new scroller is made on each call, aimed at the position and handed to
        // startSmoothScroll.
        PositionScroller scroller = new ListScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        this.startSmoothScroll(scroller);
    }
}
