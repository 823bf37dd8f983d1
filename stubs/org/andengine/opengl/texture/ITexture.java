// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.opengl.texture;

public interface ITexture {
	void unload();
}
