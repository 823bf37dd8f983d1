// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED
}
