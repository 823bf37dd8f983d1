// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;

/** A texture of a fixed size holding packed images; nothing is loaded to a GPU. */
public class BitmapTextureAtlas implements ITexture {
	protected final int mWidth;
	protected final int mHeight;

	BitmapTextureAtlas(final int pWidth, final int pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	/**
	 * Does nothing here; AndEngine's queues the texture for GPU upload.
	 */
	public void load() {
	}

	public void unload() {
	}
}
