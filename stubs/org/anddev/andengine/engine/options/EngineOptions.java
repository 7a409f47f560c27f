// Stand-in for the older AndEngine's EngineOptions: orientation, resolution policy and camera, with the two settings the code makes.
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	public final ScreenOrientation orientation;
	public final RatioResolutionPolicy resolutionPolicy;
	public final Camera camera;
	private boolean needsSound;
	private int updateThreadPriority;

	public EngineOptions(ScreenOrientation orientation, RatioResolutionPolicy resolutionPolicy, Camera camera) {
		this.orientation = orientation;
		this.resolutionPolicy = resolutionPolicy;
		this.camera = camera;
	}

	public EngineOptions setNeedsSound(boolean needsSound) {
		this.needsSound = needsSound;
		return this;
	}

	public boolean needsSound() {
		return needsSound;
	}

	/**
	 * This stub only stores the priority and nothing reads it; AndEngine gives its update thread
	 * this priority.
	 */
	public void setUpdateThreadPriority(int priority) {
		updateThreadPriority = priority;
	}

	public int getUpdateThreadPriority() {
		return updateThreadPriority;
	}
}
