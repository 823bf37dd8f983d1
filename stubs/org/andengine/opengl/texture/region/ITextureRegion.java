// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/** A part of a texture: the image read from one asset. toString() gives the asset's file name. */
public interface ITextureRegion {
	float getWidth();

	float getHeight();

	ITexture getTexture();
}
