// Stand-in for the older AndEngine's Engine: keeps the scene, runs the update handlers and queued runnables on the main looper, hands touches to the scene.
package org.anddev.andengine.c;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
	private static final long TICK_MS = 20;

	public final org.anddev.andengine.c.c.a_2 options;
	/** The texture manager. */
	public final org.anddev.andengine.opengl.c.e g = new org.anddev.andengine.opengl.c.e();
	public final org.anddev.andengine.a.b.c soundManager = new org.anddev.andengine.a.b.c();
	private final List<org.anddev.andengine.c.b.a> handlers = new ArrayList<org.anddev.andengine.c.b.a>();
	private final List<Runnable> runnables = new ArrayList<Runnable>();
	private final Handler looper = new Handler(Looper.getMainLooper());
	private org.anddev.andengine.d.c.b scene;
	private org.anddev.andengine.e.a.a.a.b touchController;
	private Runnable onDraw;
	private boolean running;
	private long lastTick;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			if (!running) return;
			long now = SystemClock.uptimeMillis();
			update((now - lastTick) / 1000f);
			lastTick = now;
			looper.postDelayed(this, TICK_MS);
		}
	};

	public a_2(org.anddev.andengine.c.c.a_2 options) {
		this.options = options;
	}

	/** Registers an update handler. */
	public synchronized void a(org.anddev.andengine.c.b.a handler) {
		handlers.add(handler);
	}

	/** Unregisters an update handler. */
	public synchronized void b(org.anddev.andengine.c.b.a handler) {
		handlers.remove(handler);
	}

	/** Sets the touch controller; this one hands on every pointer of an event. */
	public void a(org.anddev.andengine.e.a.a.a.b controller) {
		touchController = controller;
	}

	public synchronized void runOnUpdateThread(Runnable runnable) {
		runnables.add(runnable);
	}

	public void setScene(org.anddev.andengine.d.c.b scene) {
		this.scene = scene;
	}

	public org.anddev.andengine.d.c.b getScene() {
		return scene;
	}

	public void setOnDraw(Runnable onDraw) {
		this.onDraw = onDraw;
	}

	public void start() {
		if (running) return;
		running = true;
		lastTick = SystemClock.uptimeMillis();
		looper.postDelayed(tick, TICK_MS);
	}

	public void stop() {
		running = false;
		looper.removeCallbacks(tick);
	}

	/** One step of the update loop: queued runnables, then each update handler. */
	public void update(float seconds) {
		List<Runnable> queued;
		List<org.anddev.andengine.c.b.a> current;
		synchronized (this) {
			queued = new ArrayList<Runnable>(runnables);
			runnables.clear();
			current = new ArrayList<org.anddev.andengine.c.b.a>(handlers);
		}
		for (Runnable runnable : queued) runnable.run();
		for (org.anddev.andengine.c.b.a handler : current) handler.a(seconds);
		if (onDraw != null) onDraw.run();
	}

	/** A touch in camera coordinates, handed to the scene's touch areas; only the first pointer without a multi-touch controller. */
	public boolean onTouch(int action, int pointer, float x, float y) {
		if (scene == null || (pointer > 0 && touchController == null)) return false;
		return scene.onTouch(new org.anddev.andengine.f.a.a(action, pointer, x, y));
	}
}
