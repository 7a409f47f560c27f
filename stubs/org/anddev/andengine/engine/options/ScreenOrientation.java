// Stand-in for the older AndEngine's ScreenOrientation.
package org.anddev.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE, PORTRAIT, SENSOR_LANDSCAPE
}
