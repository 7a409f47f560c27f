// Stand-in for the older AndEngine's MultiTouchController: with it the engine hands on every pointer.
package org.anddev.andengine.extension.input.touch.controller;

public class MultiTouchController {
}
