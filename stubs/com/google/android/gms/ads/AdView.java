// Stand-in for the ads SDK (no ad network here): see README.md.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** A plain grey banner of its ad size's height; loading fetches nothing. */
public class AdView extends View {
	private AdSize mAdSize = AdSize.BANNER;

	public AdView(Context pContext) {
		super(pContext);
		setBackgroundColor(Color.GRAY);
	}

	public void setAdSize(AdSize pAdSize) {
		mAdSize = pAdSize;
	}

	public void loadAd(AdRequest pAdRequest) {
	}

	@Override
	protected void onMeasure(int pWidthMeasureSpec, int pHeightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, pWidthMeasureSpec), mAdSize.getHeightInPixels(getContext()));
	}
}
