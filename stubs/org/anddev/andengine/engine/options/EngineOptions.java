// Stand-in for the older AndEngine's EngineOptions: orientation, resolution policy and camera, with the two flags the code sets.
package org.anddev.andengine.c.c;

public class a_2 {
	public final b orientation;
	public final org.anddev.andengine.c.c.a.c resolutionPolicy;
	public final org.anddev.andengine.c.a.a_2 camera;
	public boolean g;
	public int j;

	public a_2(b orientation, org.anddev.andengine.c.c.a.c resolutionPolicy, org.anddev.andengine.c.a.a_2 camera) {
		this.orientation = orientation;
		this.resolutionPolicy = resolutionPolicy;
		this.camera = camera;
	}
}
