// Stand-in for the games sign-in helper (no Google Play services here): see README.md.
package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

/** Signs in on start with no account to check, and signs out on stop. */
public class GameHelper {
	public static final int CLIENT_GAMES = 1;
	private final GoogleApiClient mApiClient = new GoogleApiClient();

	public GameHelper(Activity pActivity, int pClientsToUse) {
	}

	public GoogleApiClient getApiClient() {
		return mApiClient;
	}

	public void onStart(Activity pActivity) {
		mApiClient.connect();
	}

	public void onStop() {
		mApiClient.disconnect();
	}
}
