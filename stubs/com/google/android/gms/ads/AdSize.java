// Stand-in for the ads SDK (no ad network here): see README.md.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);
	private final int mHeight;

	public AdSize(int pWidthDp, int pHeightDp) {
		mHeight = pHeightDp;
	}

	public int getHeightInPixels(Context pContext) {
		return Math.round(mHeight * pContext.getResources().getDisplayMetrics().density);
	}
}
