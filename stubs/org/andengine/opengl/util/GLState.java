// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.opengl.util;

/** The drawing state handed to the draw hooks; nothing is drawn, so it only takes settings. */
public class GLState {
	/**
	 * Ignored here; AndEngine's toggles GL dithering.
	 */
	public void setDitherEnabled(boolean pEnabled) {
	}
}
