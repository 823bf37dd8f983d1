// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.res.AssetManager;

import java.io.DataInputStream;
import java.io.IOException;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

/** Makes regions of the images under the asset base path, sized from the images themselves. */
public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static ITextureRegion createFromAsset(final BuildableBitmapTextureAtlas pAtlas, final AssetManager pAssetManager, final String pAssetPath) {
		final int[] size = readImageSize(pAssetManager, sAssetBasePath + pAssetPath);
		final AssetRegion region = new AssetRegion(pAtlas, pAssetPath, size[0], size[1], size[0], size[1]);
		pAtlas.addTextureAtlasSource(region);
		return region;
	}

	public static ITiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pAtlas, final AssetManager pAssetManager, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final int[] size = readImageSize(pAssetManager, sAssetBasePath + pAssetPath);
		final TiledAssetRegion region = new TiledAssetRegion(pAtlas, pAssetPath, size[0], size[1], pTileColumns, pTileRows);
		pAtlas.addTextureAtlasSource(region);
		return region;
	}

	/** Width and height of the image, from its PNG IHDR chunk. */
	private static int[] readImageSize(final AssetManager pAssetManager, final String pPath) {
		try (DataInputStream data = new DataInputStream(pAssetManager.open(pPath))) {
			final byte[] header = new byte[16];
			data.readFully(header);
			// This stub accepts only PNG assets, checked by signature and IHDR chunk, and throws
			// otherwise; the engine reads the image bounds with Android's bitmap decoder, so it
			// also takes other formats it can decode, such as JPEG.
			if ((header[0] & 0xFF) != 0x89 || header[1] != 'P' || header[2] != 'N' || header[3] != 'G' || header[12] != 'I' || header[13] != 'H' || header[14] != 'D' || header[15] != 'R') {
				throw new IllegalArgumentException("Not a PNG image: " + pPath);
			}
			return new int[] { data.readInt(), data.readInt() };
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading bitmap from asset: " + pPath, e);
		}
	}

	/** One image in its atlas, as a region of the given size. */
	private static class AssetRegion implements ITextureRegion, IBitmapTextureAtlasSource {
		private final ITexture mTexture;
		private final String mName;
		private final int mTextureWidth;
		private final int mTextureHeight;
		private final float mWidth;
		private final float mHeight;

		AssetRegion(final ITexture pTexture, final String pName, final int pTextureWidth, final int pTextureHeight, final float pWidth, final float pHeight) {
			this.mTexture = pTexture;
			this.mName = pName;
			this.mTextureWidth = pTextureWidth;
			this.mTextureHeight = pTextureHeight;
			this.mWidth = pWidth;
			this.mHeight = pHeight;
		}

		@Override
		public float getWidth() {
			return this.mWidth;
		}

		@Override
		public float getHeight() {
			return this.mHeight;
		}

		@Override
		public ITexture getTexture() {
			return this.mTexture;
		}

		@Override
		public int getTextureWidth() {
			return this.mTextureWidth;
		}

		@Override
		public int getTextureHeight() {
			return this.mTextureHeight;
		}

		@Override
		public String toString() {
			return this.mName;
		}
	}

	/** An image split into columns x rows equal frames; its width and height are one frame's. */
	private static class TiledAssetRegion extends AssetRegion implements ITiledTextureRegion {
		TiledAssetRegion(final ITexture pTexture, final String pName, final int pTextureWidth, final int pTextureHeight, final int pColumns, final int pRows) {
			super(pTexture, pName, pTextureWidth, pTextureHeight, (float) pTextureWidth / pColumns, (float) pTextureHeight / pRows);
		}
	}
}
