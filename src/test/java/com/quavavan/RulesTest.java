/*
 * Checks the rules under the jobs by calling GameManager, Submarine and Mine directly rather than
 * through taps. A Driver is built where a rule needs the activity's preferences, textures or
 * banner size, and body() gives a physics body whose velocity and position change only through the
 * calls under test.
 */
package com.quavavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that the jobs rest on: titles, score formats, saving the best, steering limits, mine speeds. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	private static Body body() {
		// Kinematic, in a zero-gravity world that is never stepped, so only the code under test
		// moves it.
		return PhysicsFactory.createCircleBody(new FixedStepPhysicsWorld(60, new Vector2(0, 0), false), 0, 0, 20, BodyDef.BodyType.KinematicBody, PhysicsFactory.createFixtureDef(1, 0, 0));
	}

	@Test
	public void titlesFollowTenSecondBands() {
		// Anything below 10, negatives too, is the first title; 120 and above stay on the last.
		assertEquals("Deck Hand", GameManager.getTitle(-3));
		assertEquals("Deck Hand", GameManager.getTitle(9.99f));
		assertEquals("Chief Mate", GameManager.getTitle(10));
		assertEquals("Captain", GameManager.getTitle(59.9f));
		assertEquals("Commodore", GameManager.getTitle(60));
		assertEquals("President Of Some Country", GameManager.getTitle(119.99f));
		assertEquals("Ruler Of The World", GameManager.getTitle(120));
		assertEquals("Ruler Of The World", GameManager.getTitle(1000));
	}

	@Test
	public void shownScoreIsTruncatedAndSubmittedScoreIsFlooredTenths() {
		// Truncated, not rounded: 12.37 shows as 12.3 and 9.99 as 9.9.
		assertEquals("12.3", GameManager.display_score(12.37f));
		assertEquals("9.9", GameManager.display_score(9.99f));
		assertEquals("0.0", GameManager.display_score(0));
		GameManager.getInstance().addToScore(12.37f);
		// 12.37 × 10 = 123.7, floored to 123.
		assertEquals(123, GameManager.getInstance().getScoreLong());
		GameManager.getInstance().addToScore(0.09f);
		// After addToScore(0.09f) the tenths floor to 0, so the earlier 12.37 is not carried over.
		assertEquals(0, GameManager.getInstance().getScoreLong());
	}

	@Test
	public void onlyABeatenBestIsSavedAndEachModeHasItsOwn() {
		// Launched only for the preferences the scores are saved in.
		new Driver();
		GameManager game = GameManager.getInstance();
		game.GAME_MODE = GameManager.GAME_MODES.NORMAL;
		assertEquals(0, game.getHighScore(), 0);
		game.addToScore(5);
		game.saveScore();
		assertEquals(5, game.getHighScore(), 0);
		game.addToScore(3);
		game.saveScore();
		// A run of 3 does not replace the best of 5.
		assertEquals(5, game.getHighScore(), 0);
		game.GAME_MODE = GameManager.GAME_MODES.EASY;
		assertEquals(0, game.getHighScore(), 0);
		game.saveScore();
		// Easy mode keeps its own best, so the same 3 becomes the easy best while normal keeps 5.
		assertEquals(3, game.getHighScore(), 0);
		game.GAME_MODE = GameManager.GAME_MODES.NORMAL;
		assertEquals(5, game.getHighScore(), 0);
	}

	@Test
	public void gameOverWithoutANewBestComparesYourTimeWithTheBest() {
		// A seeded 999 cannot be beaten, so the panel compares this run's time with it.
		JobsTest.settings().edit().putFloat("HIGH_SCORE", 999).commit();
		Driver d = new Driver().startGame(false);
		d.crash();
		float score = GameManager.getInstance().getScore();
		assertTrue(d.texts().contains("your time : " + GameManager.getTitle(score) + " - " + GameManager.display_score(score)
				+ "\nbest time : Ruler Of The World - 999.0"));
		assertEquals(999, JobsTest.settings().getFloat("HIGH_SCORE", 0), 0);
	}

	@Test
	public void leaderboardButtonsDoNothingWhenTheGamesClientIsNotConnected() {
		Driver d = new Driver();
		d.advance(4);
		// Stopping the helper disconnects the games client, after which the board buttons start
		// nothing.
		d.activity.mHelper.onStop();
		d.tap(122, 759);
		d.tap(196, 759);
		assertNull(d.started());
	}

	@Test
	public void submarineTiltStopsNearAQuarterTurnAndItStaysBetweenTheMargins() {
		new Driver().advance(4);
		Submarine sub = new Submarine(50, 300);
		// The sprite is set by hand; only its height is used below.
		sub.sprite = new Sprite(50, 300, ResourceManager.getInstance().button_start, ResourceManager.vbom);
		sub.body = body();
		for (int i = 0; i < 10; i++)
			sub.rotate(0.21f);
		// Ten steps of 0.21 would reach 2.1, but the target stops at 1.47, seven steps and just
		// short of a quarter turn; vY is 2 × 1.47 = 2.94.
		assertEquals(1.47f, sub.target_angle, 0.001f);
		assertEquals(2.94f, sub.vY, 0.001f);
		for (int i = 0; i < 20; i++)
			sub.rotate(-0.21f);
		// Twenty steps the other way stop at −1.47.
		assertEquals(-1.47f, sub.target_angle, 0.001f);

		float half = sub.sprite.getHeight() / 2;
		sub.mY = 50;
		sub.updatePosition();
		// Above the top margin the submarine is put back to 55 + half its height + 10 and its tilt
		// cleared.
		assertEquals(55 + half + 10, sub.mY, 0.001f);
		assertEquals(0, sub.target_angle, 0);
		sub.mY = 900;
		sub.rotate(0.21f);
		sub.updatePosition();
		// Below the banner's top it is set to rest on it and its vertical speed is cleared.
		assertEquals(800 * ResourceManager.activity.getBannerY() - half, sub.mY, 0.001f);
		assertEquals(0, sub.vY, 0);
	}

	@Test
	public void mineSpeedGrowsPerLevelIsLowerInEasyModeAndAMineLeavingTheScreenDies() {
		GameManager.getInstance().GAME_MODE = GameManager.GAME_MODES.NORMAL;
		Mine mine = new Mine(0, 0);
		mine.body = body();
		mine.updatePosition(1);
		assertEquals(-3.5f, mine.body.getLinearVelocity().x, 0.001f);
		mine.updatePosition(3);
		// Normal mode: 3.5 at level 1, then 0.5 more for each level.
		assertEquals(-4.5f, mine.body.getLinearVelocity().x, 0.001f);

		GameManager.getInstance().GAME_MODE = GameManager.GAME_MODES.EASY;
		Mine easy = new Mine(0, 0);
		easy.body = body();
		easy.updatePosition(1);
		// Easy mode is slower: 2.2 at level 1.
		assertEquals(-2.2f, easy.body.getLinearVelocity().x, 0.001f);

		easy.body.setTransform(-0.9f, 0, 0);
		easy.updatePosition(1);
		assertTrue(easy.ALIVE);
		easy.body.setTransform(-1.1f, 0, 0);
		easy.updatePosition(1);
		// A mine dies once its x passes below −1; at −0.9 it still lives.
		assertFalse(easy.ALIVE);
		easy.body.setLinearVelocity(0, 0);
		easy.updatePosition(5);
		// A dead mine with no speed gets none back at a later level.
		assertEquals(0, easy.body.getLinearVelocity().x, 0);
	}
}
