// Stand-in for the ads SDK (no ad network here): see README.md.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.Intent;

/** Loading fetches nothing; show() opens the ad's full-screen activity. */
public class InterstitialAd {
	public static final String AD_ACTIVITY = "com.google.android.gms.ads.AdActivity";
	private final Context mContext;
	private boolean mLoaded;

	public InterstitialAd(Context pContext) {
		mContext = pContext;
	}

	public void loadAd(AdRequest pAdRequest) {
		// At once; the SDK loads asynchronously.
		mLoaded = true;
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void show() {
		mLoaded = false;
		mContext.startActivity(new Intent().setClassName(mContext, AD_ACTIVITY));
	}
}
