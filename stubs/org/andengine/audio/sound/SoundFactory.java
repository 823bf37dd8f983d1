// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

/** Makes a sound of an asset under the base path once that asset can be opened. */
public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		return new Sound();
	}
}
