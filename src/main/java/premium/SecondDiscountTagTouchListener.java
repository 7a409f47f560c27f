package premium;

import android.view.MotionEvent;
import android.view.View;

/** Presses the semiannual card's discount tag along with the card; the card still gets its click. */
public final class SecondDiscountTagTouchListener implements View.OnTouchListener {
    private final View tag;

    public SecondDiscountTagTouchListener(View tag) {
        this.tag = tag;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        tag.setPressed(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE);
        return false;
    }
}
