package com.quavavan;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Does the host's part: launches MainActivity, runs the engine's clock, taps, presses Back and reads the screen. */
class Driver {
	final MainActivity activity;
	private final ActivityController<MainActivity> controller;
	private final ViewGroup layout;
	private final View view;

	Driver() {
		// GameManager outlives each activity, so the round count is reset here. The interstitial
		// test counts rounds from 0.
		GameManager.getInstance().ROUNDS = 0;
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// Child 0 of the content view is the FrameLayout built in onSetContentView.
		layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		view = layout.getChildAt(0);
	}

	/** Closes the activity as the system would, so that another launch runs alone. */
	void close() {
		controller.pause().stop().destroy();
	}

	View banner() {
		return layout.getChildAt(1);
	}

	void run(String pLine) {
		// A blank line splits to one empty word and is ignored. A tap with fewer than two numbers
		// throws.
		String[] word = pLine.trim().split("\\s+");
		if (word[0].equals("tap"))
			tap(Float.parseFloat(word[1]), Float.parseFloat(word[2]));
		else if (word[0].equals("wait"))
			advance(Float.parseFloat(word[1]));
		else if (word[0].equals("back"))
			back();
		else if (!word[0].isEmpty())
			throw new IllegalArgumentException("Unknown input line: " + pLine);
	}

	void advance(float pSeconds) {
		// For example, 0.05 s becomes 50 ms of main-looper time, which is also what drives the
		// engine here.
		ShadowLooper.idleMainLooper(Math.round(pSeconds * 1000), java.util.concurrent.TimeUnit.MILLISECONDS);
	}

	/** A press and release at camera coordinates (480 x 800), sent to the game view as the screen would. */
	void tap(float pX, float pY) {
		touch(MotionEvent.ACTION_DOWN, pX, pY);
		touch(MotionEvent.ACTION_UP, pX, pY);
		// The short wait lets the engine handle the touch before the next step reads the screen.
		advance(0.05f);
	}

	private void touch(int pAction, float pX, float pY) {
		long now = SystemClock.uptimeMillis();
		// This maps camera to view pixels. For example, on a 960 x 1600 view, 240,400 becomes
		// 480,800.
		MotionEvent event = MotionEvent.obtain(now, now, pAction, pX * view.getWidth() / 480f, pY * view.getHeight() / 800f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// This leaves time for any scene change caused by Back.
		advance(0.2f);
	}

	Scene scene() {
		return ResourceManager.engine.getScene();
	}

	GameScene game() {
		return (GameScene) SceneManager.INSTANCE.CURRENT_SCENE;
	}

	/** From the splash to the title, then a tap on the easy or normal play button. */
	Driver startGame(boolean pEasy) {
		advance(4);
		tap(pEasy ? 145 : 335, 540);
		advance(0.5f);
		return this;
	}

	/** Waits in steps of 0.1 s until the condition holds or the seconds run out; returns whether it held. */
	boolean waitUntil(BooleanSupplier pCondition, float pSeconds) {
		// The condition is checked before each step. Float sums of 0.1 may add or drop one step.
		for (float waited = 0; waited < pSeconds && !pCondition.getAsBoolean(); waited += 0.1f)
			advance(0.1f);
		return pCondition.getAsBoolean();
	}

	/** Ends the tutorial, then plays until a mine hits the submarine and the game-over panel shows. */
	void crash() {
		// The tap at the top ends the tutorial. After that no input comes, so the submarine drifts
		// until a mine hits it.
		tap(240, 60);
		if (!waitUntil(() -> game().hasChildScene(), 120))
			throw new AssertionError("No crash within 120 s");
	}

	/** Rounds of play, restarted after each crash, until the condition holds; at most pRounds rounds. */
	boolean playUntil(BooleanSupplier pCondition, int pRounds) {
		for (int round = 1; round <= pRounds; round++) {
			// Either condition stops the wait. The second check tells which one it was.
			if (waitUntil(() -> pCondition.getAsBoolean() || game().IS_GAME_OVER(), 60) && pCondition.getAsBoolean())
				return true;
			// The game-over panel is a child scene. 240,370 is where its restart button is tapped.
			waitUntil(() -> game().hasChildScene(), 2);
			tap(240, 370);
		}
		return false;
	}

	/** The visible sprites showing the given image, HUD and child scenes included. */
	List<Sprite> sprites(String pImage) {
		List<Sprite> found = new ArrayList<Sprite>();
		for (IEntity entity : visible())
			if (entity instanceof Sprite && ((Sprite) entity).getTextureRegion().toString().equals(pImage))
				found.add((Sprite) entity);
		return found;
	}

	Sprite sprite(String pImage) {
		return sprites(pImage).get(0);
	}

	/** The visible texts, HUD and child scenes included. */
	List<String> texts() {
		List<String> found = new ArrayList<String>();
		for (IEntity entity : visible())
			if (entity instanceof Text)
				found.add(((Text) entity).getText().toString());
		return found;
	}

	private List<IEntity> visible() {
		List<IEntity> found = new ArrayList<IEntity>();
		collect(scene(), found);
		if (ResourceManager.camera.getHUD() != null)
			collect(ResourceManager.camera.getHUD(), found);
		return found;
	}

	private static void collect(IEntity pEntity, List<IEntity> pFound) {
		// An invisible entity hides its whole subtree.
		if (!pEntity.isVisible())
			return;
		pFound.add(pEntity);
		for (int i = 0; i < pEntity.getChildCount(); i++)
			collect(pEntity.getChildByIndex(i), pFound);
		// A child scene is not among the children, so it is collected after them.
		if (pEntity instanceof Scene && ((Scene) pEntity).getChildScene() != null)
			collect(((Scene) pEntity).getChildScene(), pFound);
	}

	/** The next activity that the game started, or null. */
	Intent started() {
		// Each call takes one intent from the queue. The next call gives the following one, or
		// null.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** What the screen shows: the scene, its visible sprites (an animated one's frame too) and texts, the HUD's, any child scene's, and the banner. */
	String screen() {
		StringBuilder out = new StringBuilder("scene: " + SceneManager.INSTANCE.CURRENT_SCENE.getClass().getSimpleName() + "\n");
		for (IEntity entity : visible()) {
			float[] at = entity.convertLocalToSceneCoordinates(0, 0);
			String where = String.format(" at %.0f,%.0f size %.0fx%.0f", at[0], at[1], entity.getWidthScaled(), entity.getHeightScaled());
			if (entity instanceof Sprite)
				out.append("  sprite ").append(((Sprite) entity).getTextureRegion()).append(entity instanceof AnimatedSprite ? " frame " + ((AnimatedSprite) entity).getCurrentTileIndex() : "").append(where).append('\n');
			else if (entity instanceof Text)
				out.append("  text \"").append(((Text) entity).getText().toString().replace("\n", "\\n")).append('"').append(where).append('\n');
		}
		return out.append(banner().getVisibility() == View.VISIBLE ? "  banner shown\n" : "  banner hidden\n").toString();
	}
}
