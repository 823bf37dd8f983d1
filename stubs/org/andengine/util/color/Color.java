// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.util.color;

/** An opaque colour; nothing is drawn, so only its alpha is read. */
public class Color {
	public static final Color BLACK = new Color(0, 0, 0);
	/** Opaque white packed as alpha, blue, green, red bytes. */
	public static final int WHITE_ABGR_PACKED_INT = 0xFFFFFFFF;

	/**
	 * Ignores its channels; AndEngine stores them.
	 */
	public Color(float pRed, float pGreen, float pBlue) {
	}

	public float getAlpha() {
		return 1;
	}
}
