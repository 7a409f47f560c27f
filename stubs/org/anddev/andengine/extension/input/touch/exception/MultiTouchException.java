// Stand-in for the older AndEngine's MultiTouchException.
package org.anddev.andengine.e.a.a.b;

public class a extends Exception {
}
