// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.opengl.texture.region;

/** A region split into equal frames; getWidth() and getHeight() give one frame's size. */
public interface ITiledTextureRegion extends ITextureRegion {
}
