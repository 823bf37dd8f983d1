// Stand-in for the ads SDK (no ad network here): see README.md.
package com.google.android.gms.ads;

public class AdRequest {
	private AdRequest() {
	}

	/**
	 * This builder takes no options, unlike the SDK's.
	 */
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
