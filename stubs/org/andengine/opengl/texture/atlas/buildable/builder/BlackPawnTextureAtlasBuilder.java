// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * Checks that the sources fit: each one, grown by its padding on both sides and the spacing, must fit
 * inside the atlas less its border, and so must their total area. No pixels are placed.
 */
public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends BitmapTextureAtlas> implements ITextureAtlasBuilder<S, T> {
	private final int mSpacing;
	private final int mPadding;
	private final int mBorder;

	public BlackPawnTextureAtlasBuilder(final int pSpacing, final int pPadding, final int pBorder) {
		this.mSpacing = pSpacing;
		this.mPadding = pPadding;
		this.mBorder = pBorder;
	}

	@Override
	public void build(final T pTextureAtlas, final List<S> pSources) throws TextureAtlasBuilderException {
		final long width = pTextureAtlas.getWidth() - 2 * this.mBorder;
		final long height = pTextureAtlas.getHeight() - 2 * this.mBorder;
		final int extra = 2 * this.mPadding + this.mSpacing;
		long area = 0;
		for (final S source : pSources) {
			final long w = source.getTextureWidth() + extra;
			final long h = source.getTextureHeight() + extra;
			if (w > width || h > height) {
				throw new TextureAtlasBuilderException("Source " + source + " (" + source.getTextureWidth() + "x" + source.getTextureHeight() + ") does not fit in the " + pTextureAtlas.getWidth() + "x" + pTextureAtlas.getHeight() + " atlas.");
			}
			area += w * h;
		}
		// Only total area is checked, so sources AndEngine's packer cannot place can still pass
		// here.
		if (area > width * height) {
			throw new TextureAtlasBuilderException("The " + pSources.size() + " sources do not fit in the " + pTextureAtlas.getWidth() + "x" + pTextureAtlas.getHeight() + " atlas.");
		}
	}
}
