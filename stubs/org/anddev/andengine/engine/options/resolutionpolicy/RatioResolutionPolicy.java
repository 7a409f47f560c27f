// Stand-in for the older AndEngine's RatioResolutionPolicy: the width to height ratio of the view.
package org.anddev.andengine.c.c.a;

public class c {
	public final float ratio;

	public c(float width, float height) {
		this.ratio = width / height;
	}
}
