// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.opengl.texture;

/** Nothing is uploaded to a GPU here, so there are no textures to manage. */
public class TextureManager {
}
