// Stand-in for the games services client (no Google Play services here): see README.md.
package com.google.android.gms.common.api;

/** Connected once the sign-in helper has started; there is no account to check. */
public class GoogleApiClient {
	private boolean mConnected;

	public void connect() {
		// Real connect() is asynchronous.
		mConnected = true;
	}

	public void disconnect() {
		mConnected = false;
	}

	public boolean isConnected() {
		return mConnected;
	}
}
