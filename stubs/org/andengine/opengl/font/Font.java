// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.opengl.font;

/** A font of one size; text is measured from that size alone, with every character 0.6 of it wide. */
public class Font {
	private final float mSize;

	Font(final float pSize) {
		this.mSize = pSize;
	}

	public float measureText(final String pLine) {
		return pLine.length() * this.mSize * 0.6f;
	}

	public float getLineHeight() {
		return this.mSize * 1.2f;
	}

	/**
	 * Nothing is uploaded here.
	 */
	public void load() {
	}

	public void unload() {
	}
}
