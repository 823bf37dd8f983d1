// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.opengl.texture.atlas.bitmap.source;

/** One image to be packed into an atlas, of its full pixel size. */
public interface IBitmapTextureAtlasSource {
	int getTextureWidth();

	int getTextureHeight();
}
