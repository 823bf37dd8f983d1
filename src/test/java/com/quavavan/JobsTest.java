/*
 * Checks each job of the game end to end: every test launches MainActivity through a fresh Driver,
 * moves the engine's clock, taps camera coordinates and reads back sprites, texts, the banner or
 * started intents. Saved state goes through the shared preferences named by settings(), so a test
 * can seed a best score before launch or check what the game stored. Tests that need a finished
 * round call crash(), and those that need several rounds restart with the tap at 240, 370.
 */
package com.quavavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import java.util.Collections;
import java.util.List;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;

import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One test for each job of the game, each through MainActivity as the program joins it. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	/**
	 * Mode 0 is private mode; the file name must match the one the game writes.
	 */
	static SharedPreferences settings() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("SS_SETTING", 0);
	}

	/** The visible mines, of both images. */
	static List<Sprite> mines(Driver d) {
		// sprites returns a new ArrayList, so adding the second image's mines to it is allowed.
		List<Sprite> mines = d.sprites("mine1.png");
		mines.addAll(d.sprites("mine2.png"));
		return mines;
	}

	static boolean bubbling(Driver d) {
		Sprite sub = d.sprite("sub1.png");
		// Whether bubbles run is read from the first particle system attached to the submarine
		// sprite.
		for (int i = 0; i < sub.getChildCount(); i++)
			if (sub.getChildByIndex(i) instanceof BatchedSpriteParticleSystem)
				return ((BatchedSpriteParticleSystem) sub.getChildByIndex(i)).isParticlesSpawnEnabled();
		throw new AssertionError("The submarine has no bubbles");
	}

	@Test
	public void launchShowsTheSplashFadeThenTheTitle() {
		Driver d = new Driver();
		assertTrue(SceneManager.INSTANCE.CURRENT_SCENE instanceof SplashScene);
		Sprite logo = d.sprite("uuuu.png");
		// The logo starts fully transparent and is opaque 1.5 s later.
		assertEquals(0, logo.getAlpha(), 0.01);
		d.advance(1.5f);
		assertEquals(1, logo.getAlpha(), 0.01);
		assertEquals(1, d.sprite("andengine.png").getAlpha(), 0.01);
		d.advance(1.9f);
		// Still the splash at 3.4 s, the title by 3.9 s.
		assertTrue(SceneManager.INSTANCE.CURRENT_SCENE instanceof SplashScene);
		d.advance(0.5f);
		assertTrue(SceneManager.INSTANCE.CURRENT_SCENE instanceof TitleScene);
		// Each sprite line in screen() begins with the split marker, so 8 pieces mean seven
		// visible sprites.
		assertEquals(8, d.screen().split("\n  sprite").length);
	}

	@Test
	public void musicButtonTogglesShowsItsStateAndIsSaved() {
		Driver d = new Driver();
		d.advance(4);
		AnimatedSprite music = (AnimatedSprite) d.sprite("music_toggle.png");
		// Frame 1 is music on and frame 0 is off, as the saved value at the end confirms.
		assertEquals(1, music.getCurrentTileIndex());
		d.tap(38, 752);
		assertEquals(0, music.getCurrentTileIndex());
		// Closed so the second launch must take the off state from the saved setting.
		d.close();

		Driver again = new Driver().startGame(false);
		again.tap(240, 60);
		AnimatedSprite hudMusic = (AnimatedSprite) again.sprite("music_toggle.png");
		assertEquals(0, hudMusic.getCurrentTileIndex());
		assertFalse(ResourceManager.getInstance().bgMusic.isPlaying());
		again.tap(422, 17);
		assertEquals(1, hudMusic.getCurrentTileIndex());
		assertTrue(ResourceManager.getInstance().bgMusic.isPlaying());
		assertTrue(settings().getBoolean("ENABLE_MUSIC", false));
	}

	@Test
	public void easyGameShowsTheTutorialUntilTheFirstTap() {
		Driver d = new Driver().startGame(true);
		assertEquals(GameManager.GAME_MODES.EASY, GameManager.getInstance().GAME_MODE);
		assertTrue(d.texts().contains("Tap above and below.."));
		float y = d.sprite("sub1.png").getY();
		d.advance(2);
		// Unchanged over 2 s, since the tutorial holds the game paused.
		assertEquals(y, d.sprite("sub1.png").getY(), 0.01);
		assertTrue(d.game().IS_GAME_PAUSED());
		d.tap(240, 60);
		assertFalse(d.texts().contains("Tap above and below.."));
		assertFalse(d.game().IS_GAME_PAUSED());
	}

	@Test
	public void tapsBelowAndAboveTiltTheSubmarineWhichStaysAboveTheBanner() {
		Driver d = new Driver().startGame(true);
		float y = d.sprite("sub1.png").getY();
		d.tap(240, 700);
		d.advance(1);
		// Screen y grows downward, so a tap low on the screen moves the submarine down.
		assertTrue(d.sprite("sub1.png").getY() > y + 10);
		y = d.sprite("sub1.png").getY();
		// Three taps above are needed to undo the downward tilt and climb.
		for (int i = 0; i < 3; i++)
			d.tap(240, 100);
		d.advance(1);
		assertTrue(d.sprite("sub1.png").getY() < y - 10);
		for (int i = 0; i < 10; i++)
			d.tap(240, 700);
		d.advance(3);
		float bannerTop = 800 - d.activity.getBannerHeight();
		// Ten taps below drive the submarine to its lower limit, where its bottom edge rests on
		// the banner's top within 4 px.
		assertEquals(bannerTop, d.sprite("sub1.png").getY() + d.sprite("sub1.png").getHeight(), 4);
	}

	@Test
	public void minesSpawnAtTheRightAndMoveLeftWhileTheSeabedScrolls() {
		Driver d = new Driver().startGame(false);
		d.tap(240, 60);
		float seabed = d.sprite("seabedParalaxScroll.png").getX();
		assertTrue(d.waitUntil(() -> !mines(d).isEmpty(), 3.5f));
		d.advance(0.05f);
		Sprite mine = mines(d).get(0);
		float x = mine.getX();
		// Mines appear past the right edge, beyond x 480.
		assertTrue(x > 480);
		d.advance(0.5f);
		// Level 1 in normal mode: 1.5 + (3 + 1) × 0.5 = 3.5 m/s, 32 px a metre.
		assertEquals(x - 3.5f * 32 * 0.5f, mine.getX(), 4);
		// More than 100 px of seabed scroll in that time shows the background moves with the play.
		assertTrue(d.sprite("seabedParalaxScroll.png").getX() < seabed - 100);
		assertTrue(bubbling(d));
	}

	@Test
	public void aLevelPassesEveryEightSeconds() {
		Driver d = new Driver().startGame(true);
		d.tap(240, 60);
		// playUntil restarts after each crash, so level 2 has up to ten rounds to come.
		assertTrue(d.playUntil(() -> GameManager.getInstance().getLevel() == 2, 10));
		// Reaching the level while not over shows it came during play.
		assertFalse(d.game().IS_GAME_OVER());
	}

	@Test
	public void hudShowsTheTimeAndBestAndAnnouncesANewRank() {
		settings().edit().putFloat("HIGH_SCORE_EASY", 25.25f).commit();
		Driver d = new Driver().startGame(true);
		d.tap(240, 60);
		// The seeded 25.25 is shown truncated to 25.2, followed by its title.
		assertTrue(d.texts().contains("best score\n25.2 Quarter Master"));
		d.advance(1);
		assertTrue(d.texts().contains("1.0"));
		// The next rank's title and its shine sprite appear once the time reaches the next band.
		assertTrue(d.playUntil(() -> d.texts().contains(GameManager.PLAYER_TITLES[1]) && !d.sprites("shine.png").isEmpty(), 15));
	}

	@Test
	public void pauseStopsMinesScrollingMusicAndBubblesUntilResumed() {
		Driver d = new Driver().startGame(false);
		d.tap(240, 60);
		assertTrue(d.waitUntil(() -> !mines(d).isEmpty(), 3.5f));
		d.tap(460, 25);
		AnimatedSprite pause = (AnimatedSprite) d.sprite("game_pause.png");
		// The button at 460, 25 shows frame 1 while paused.
		assertEquals(1, pause.getCurrentTileIndex());
		assertFalse(ResourceManager.getInstance().bgMusic.isPlaying());
		assertFalse(bubbling(d));
		Sprite mine = mines(d).get(0);
		// Positions taken while paused must hold for a whole second.
		float x = mine.getX(), seabed = d.sprite("seabedParalaxScroll.png").getX(), y = d.sprite("sub1.png").getY();
		d.advance(1);
		assertEquals(x, mine.getX(), 0.01);
		assertEquals(seabed, d.sprite("seabedParalaxScroll.png").getX(), 0.01);
		assertEquals(y, d.sprite("sub1.png").getY(), 0.01);

		d.tap(460, 25);
		assertEquals(0, pause.getCurrentTileIndex());
		assertTrue(ResourceManager.getInstance().bgMusic.isPlaying());
		assertTrue(bubbling(d));
		d.advance(0.2f);
		// Within 0.2 s of resuming the mine is moving left again.
		assertTrue(mine.getX() < x);
	}

	@Test
	public void crashEndsTheRunSavesTheBestAndShowsTheNewRank() {
		Driver d = new Driver().startGame(false);
		d.crash();
		float score = GameManager.getInstance().getScore();
		assertTrue(d.game().IS_GAME_OVER());
		// Preferences start empty in each test, so any crash time becomes the normal-mode best.
		assertEquals(score, settings().getFloat("HIGH_SCORE", -1), 0);
		assertFalse(settings().contains("HIGH_SCORE_EASY"));
		// The panel is built once: one title and one message.
		assertEquals(1, Collections.frequency(d.texts(), "congratulations!!!\nyou are now ranked as\n" + GameManager.getTitle(score)));
		assertEquals(1, d.sprites("title.png").size());
		boolean popped = false;
		for (Sprite mine : mines(d))
			popped |= mine.getScaleX() == 3;
		assertTrue(popped);
	}

	@Test
	public void restartStartsAFreshRound() {
		Driver d = new Driver().startGame(false);
		d.crash();
		float score = GameManager.getInstance().getScore();
		// The restart button on the game-over panel.
		d.tap(240, 370);
		assertFalse(d.game().hasChildScene());
		assertFalse(d.game().IS_GAME_OVER());
		for (Sprite mine : mines(d))
			assertTrue(mine.getX() >= 440);
		// A rank slide still running from before the crash holds the time and hides the best for up to 1.6 s.
		String best = "best score\n" + GameManager.display_score(score) + " " + GameManager.getTitle(score);
		// A time of 0.x or 1.x shows the clock restarted from zero.
		assertTrue(d.waitUntil(() -> d.texts().contains(best) && d.texts().stream().anyMatch(t -> t.matches("[01]\\.\\d")), 2));
	}

	@Test
	public void leaderboardsOpenPerModeAndGameOverSubmitsTheScore() {
		Driver d = new Driver();
		d.advance(4);
		// The two buttons at y 759 open the easy board at x 122 and the normal board at x 196.
		d.tap(122, 759);
		assertEquals(d.activity.getString(R.string.leaderboard_top_pilots_easy), d.started().getStringExtra(Games.EXTRA_LEADERBOARD_ID));
		d.tap(196, 759);
		assertEquals(d.activity.getString(R.string.leaderboard_top_pilots), d.started().getStringExtra(Games.EXTRA_LEADERBOARD_ID));
		d.tap(335, 540);
		d.advance(0.5f);
		d.crash();
		// The panel's board button opens the normal board with this run's time at least as its
		// best, in floored tenths.
		d.tap(240, 548);
		Intent board = d.started();
		assertEquals(Games.ACTION_SHOW_LEADERBOARD, board.getAction());
		assertEquals(d.activity.getString(R.string.leaderboard_top_pilots), board.getStringExtra(Games.EXTRA_LEADERBOARD_ID));
		assertTrue(board.getLongExtra(Games.EXTRA_BEST_SCORE, -1) >= GameManager.getInstance().getScoreLong());
	}

	@Test
	public void shareSendsTheBestTimeToFacebookAndTwitter() {
		Driver d = new Driver().startGame(false);
		d.crash();
		String best = GameManager.display_score(GameManager.getInstance().getHighScore());
		d.tap(176, 612);
		Intent facebook = d.started();
		assertEquals("com.facebook.katana", facebook.getPackage());
		// The shared text ends with the best time as the HUD prints it.
		assertTrue(facebook.getStringExtra(Intent.EXTRA_TEXT).endsWith(" - " + best));
		d.tap(304, 612);
		// The second share button wraps its intent in a chooser; the app package sits on the inner
		// one.
		Intent chooser = d.started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent twitter = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.twitter.android", twitter.getPackage());
		assertTrue(twitter.getStringExtra(Intent.EXTRA_TEXT).endsWith(" - " + best));
	}

	@Test
	public void rateThisAppOpensTheStorePage() {
		Driver d = new Driver().startGame(false);
		d.crash();
		// The rate button on the game-over panel.
		d.tap(240, 698);
		Intent store = d.started();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.quavavan", store.getDataString());
	}

	@Test
	public void backGoesFromTheGameToTheTitleAndFromTheTitleOut() {
		Driver d = new Driver().startGame(false);
		d.back();
		assertTrue(SceneManager.INSTANCE.CURRENT_SCENE instanceof TitleScene);
		// Leaving the game releases its submarine and music.
		assertNull(ResourceManager.getInstance().submarine);
		assertNull(ResourceManager.getInstance().bgMusic);
		assertFalse(d.activity.isFinishing());
		d.back();
		// A second Back on the title finishes the activity.
		assertTrue(d.activity.isFinishing());
	}

	@Test
	public void bannerShowsInTheGameAndAnInterstitialFollowsLaterRounds() {
		Driver d = new Driver();
		d.advance(4);
		assertEquals(View.GONE, d.banner().getVisibility());
		d.tap(335, 540);
		d.advance(0.5f);
		assertEquals(View.VISIBLE, d.banner().getVisibility());
		boolean shown = false;
		// At most twenty crashes are tried; the interstitial may not come before the third.
		for (int round = 1; round <= 20 && !shown; round++) {
			d.crash();
			Intent ad = d.started();
			// An interstitial shows by starting the ad activity, so it is spotted in the next
			// started intent.
			shown = ad != null && InterstitialAd.AD_ACTIVITY.equals(ad.getComponent().getClassName());
			assertTrue(round >= 3 || !shown);
			d.tap(240, 370);
		}
		assertTrue(shown);
		// The round counter goes back to zero once the interstitial has shown.
		assertEquals(0, GameManager.getInstance().ROUNDS);
	}
}
