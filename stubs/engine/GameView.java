// Stand-in for the game engine's render view: runs the engine's frames, draws each sprite's tile of its image and hands touches to the scene.
package engine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public class GameView extends View {
    private static final long FRAME_MILLIS = 16;
    private final Engine engine;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private long lastFrame;
    private boolean running;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            long now = SystemClock.uptimeMillis();
            engine.onUpdate((now - lastFrame) / 1000f);
            lastFrame = now;
            invalidate();
            postDelayed(this, FRAME_MILLIS);
        }
    };

    public GameView(Context context, Engine engine) {
        super(context);
        this.engine = engine;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        running = true;
        lastFrame = SystemClock.uptimeMillis();
        postDelayed(frame, FRAME_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
        engine.scene.draw(canvas, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = event.getActionIndex();
        return engine.scene.onTouch(event.getActionMasked(), event.getX(index), event.getY(index));
    }
}
