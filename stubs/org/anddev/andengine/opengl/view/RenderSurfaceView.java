// Stand-in for the older AndEngine's RenderSurfaceView: draws the engine's scene on a canvas, scaled from the camera to the view, and hands touches to the engine.
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;

/**
 * A plain View repainted through invalidate on each engine draw, unlike AndEngine's, which extends
 * GLSurfaceView and renders the scene with OpenGL ES.
 */
public class RenderSurfaceView extends View {
	private Engine engine;

	public RenderSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setEngine(Engine engine) {
		this.engine = engine;
		engine.setOnDraw(new Runnable() {
			@Override
			public void run() {
				invalidate();
			}
		});
	}

	private float scaleX() {
		return getWidth() == 0 ? 1 : getWidth() / engine.getCamera().getWidth();
	}

	private float scaleY() {
		return getHeight() == 0 ? 1 : getHeight() / engine.getCamera().getHeight();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (engine == null || engine.getScene() == null) return;
		canvas.save();
		canvas.scale(scaleX(), scaleY());
		engine.getScene().draw(canvas);
		canvas.restore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (engine == null) return false;
		int index = event.getActionIndex();
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_POINTER_DOWN) action = MotionEvent.ACTION_DOWN;
		if (action == MotionEvent.ACTION_POINTER_UP) action = MotionEvent.ACTION_UP;
		engine.onTouch(action, event.getPointerId(index), event.getX(index) / scaleX(), event.getY(index) / scaleY());
		return true;
	}
}
