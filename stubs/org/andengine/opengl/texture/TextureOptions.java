// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.opengl.texture;

/** How a texture would be filtered on the GPU; nothing is drawn, so only the named constant exists. */
public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

	private TextureOptions() {
	}
}
