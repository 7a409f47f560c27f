// Stand-in for the older AndEngine's LayoutGameActivity: makes the engine, takes its orientation, sets the layout with its render view, loads resources, scene and completion once, and runs the engine while resumed.
package org.anddev.andengine.g.a;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import org.anddev.andengine.opengl.view.RenderSurfaceView;

public abstract class c extends Activity {
	/** The engine. */
	public org.anddev.andengine.c.a_2 f_3;
	private boolean loaded;

	/** Makes the engine. */
	public abstract org.anddev.andengine.c.a_2 l();

	/** Loads the resources. */
	public abstract void m();

	/** Makes the scene. */
	public abstract org.anddev.andengine.d.c.b n();

	/** Called once the scene is set. */
	public abstract void o();

	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		f_3 = l();
		if (f_3.options.orientation == org.anddev.andengine.c.c.b.SENSOR_LANDSCAPE) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		else setRequestedOrientation(f_3.options.orientation == org.anddev.andengine.c.c.b.PORTRAIT ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(getLayoutID());
		((RenderSurfaceView) findViewById(getRenderSurfaceViewID())).setEngine(f_3);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!loaded) {
			loaded = true;
			m();
			f_3.setScene(n());
			o();
		}
		f_3.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		f_3.stop();
	}

	/** Runs the runnable on the engine's next update step. */
	public void a(Runnable runnable) {
		f_3.runOnUpdateThread(runnable);
	}
}
