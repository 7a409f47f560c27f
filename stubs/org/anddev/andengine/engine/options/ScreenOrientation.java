// Stand-in for the older AndEngine's ScreenOrientation.
package org.anddev.andengine.c.c;

public enum b {
	LANDSCAPE, PORTRAIT, SENSOR_LANDSCAPE
}
