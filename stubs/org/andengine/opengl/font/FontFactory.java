// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.io.IOException;

import org.andengine.opengl.texture.TextureManager;

/** Makes fonts of a size; a font asset must exist, though its glyphs are never read. */
public class FontFactory {
	public static Font createFromAsset(final FontManager pFontManager, final TextureManager pTextureManager, final int pTextureWidth, final int pTextureHeight, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		try {
			pAssetManager.open(pAssetPath).close();
		} catch (final IOException e) {
			throw new IllegalArgumentException("Could not open the font asset: " + pAssetPath, e);
		}
		return new Font(pSize);
	}

	/**
	 * Only the size is used; the typeface and colour are ignored.
	 */
	public static Font create(final FontManager pFontManager, final TextureManager pTextureManager, final int pTextureWidth, final int pTextureHeight, final Typeface pTypeface, final float pSize, final int pColor) {
		return new Font(pSize);
	}
}
