// Stand-in for the games leaderboards service (no Google Play services here): see README.md.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class Games {
	public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
	public static final String EXTRA_LEADERBOARD_ID = "leaderboard_id";
	public static final String EXTRA_BEST_SCORE = "best_score";

	public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();

	/** Keeps each leaderboard's best score for as long as the process lives. */
	public static final class LeaderboardsApi {
		private final Map<String, Long> mBest = new HashMap<String, Long>();

		public void submitScore(GoogleApiClient pApiClient, String pLeaderboardId, long pScore) {
			Long best = mBest.get(pLeaderboardId);
			// Higher always wins here; the service honours each leaderboard's score order.
			if (best == null || pScore > best)
				mBest.put(pLeaderboardId, pScore);
		}

		public Intent getLeaderboardIntent(GoogleApiClient pApiClient, String pLeaderboardId) {
			Intent intent = new Intent(ACTION_SHOW_LEADERBOARD);
			intent.putExtra(EXTRA_LEADERBOARD_ID, pLeaderboardId);
			Long best = mBest.get(pLeaderboardId);
			if (best != null)
				intent.putExtra(EXTRA_BEST_SCORE, best.longValue());
			return intent;
		}
	}
}
