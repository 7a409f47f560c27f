// Stand-in for the older AndEngine's Engine: keeps the scene, runs the update handlers and queued runnables on the main looper, hands touches to the scene.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureManager;

import java.util.ArrayList;
import java.util.List;

public class Engine {
	private static final long TICK_MS = 20;

	private final EngineOptions options;
	private final TextureManager textureManager = new TextureManager();
	private final SoundManager soundManager = new SoundManager();
	private final List<IUpdateHandler> handlers = new ArrayList<IUpdateHandler>();
	private final List<Runnable> runnables = new ArrayList<Runnable>();
	/**
	 * Here every tick, update handler and queued runnable runs on the main thread; AndEngine runs
	 * them on its own update thread.
	 */
	private final Handler looper = new Handler(Looper.getMainLooper());
	private Scene scene;
	private MultiTouchController touchController;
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

	public Engine(EngineOptions options) {
		this.options = options;
	}

	public EngineOptions getEngineOptions() {
		return options;
	}

	public Camera getCamera() {
		return options.camera;
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	/**
	 * This stub always returns a sound manager, whatever the options say; AndEngine throws an
	 * IllegalStateException here unless the engine options asked for sound.
	 */
	public SoundManager getSoundManager() {
		return soundManager;
	}

	public synchronized void registerUpdateHandler(IUpdateHandler handler) {
		handlers.add(handler);
	}

	public synchronized void unregisterUpdateHandler(IUpdateHandler handler) {
		handlers.remove(handler);
	}

	/** Sets the touch controller; this one hands on every pointer of an event. */
	public void setTouchController(MultiTouchController controller) {
		touchController = controller;
	}

	public synchronized void runOnUpdateThread(Runnable runnable) {
		runnables.add(runnable);
	}

	public void setScene(Scene scene) {
		this.scene = scene;
	}

	public Scene getScene() {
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
		List<IUpdateHandler> current;
		synchronized (this) {
			queued = new ArrayList<Runnable>(runnables);
			runnables.clear();
			current = new ArrayList<IUpdateHandler>(handlers);
		}
		for (Runnable runnable : queued) runnable.run();
		for (IUpdateHandler handler : current) handler.onUpdate(seconds);
		if (onDraw != null) onDraw.run();
	}

	/** A touch in camera coordinates, handed to the scene's touch areas; only the first pointer without a multi-touch controller. */
	public boolean onTouch(int action, int pointer, float x, float y) {
		if (scene == null || (pointer > 0 && touchController == null)) return false;
		return scene.onTouch(new TouchEvent(action, pointer, x, y));
	}
}
