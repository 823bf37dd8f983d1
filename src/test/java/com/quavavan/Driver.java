package com.quavavan;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Does the host's part: launches MainActivity, runs the engine's clock, taps, presses Back and reads the screen. */
class Driver {
	final MainActivity activity;
	private final View view;

	Driver() {
		GameManager.getInstance().ROUNDS = 0;
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		view = ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
	}

	void run(String pLine) {
		String[] word = pLine.trim().split("\\s+");
		if (word[0].equals("tap"))
			tap(Float.parseFloat(word[1]), Float.parseFloat(word[2]));
		else if (word[0].equals("wait"))
			wait(Float.parseFloat(word[1]));
		else if (word[0].equals("back"))
			back();
		else if (!word[0].isEmpty())
			throw new IllegalArgumentException("Unknown input line: " + pLine);
	}

	void wait(float pSeconds) {
		ShadowLooper.idleMainLooper(Math.round(pSeconds * 1000), java.util.concurrent.TimeUnit.MILLISECONDS);
	}

	/** A press and release at camera coordinates (480 x 800), sent to the game view as the screen would. */
	void tap(float pX, float pY) {
		touch(MotionEvent.ACTION_DOWN, pX, pY);
		touch(MotionEvent.ACTION_UP, pX, pY);
		wait(0.05f);
	}

	private void touch(int pAction, float pX, float pY) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, pAction, pX * view.getWidth() / 480f, pY * view.getHeight() / 800f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		wait(0.2f);
	}

	Scene scene() {
		return ResourceManager.engine.getScene();
	}

	/** The next activity that the game started, or null. */
	Intent started() {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** What the screen shows: the scene, its visible sprites and texts, the HUD's, and any child scene's. */
	String screen() {
		StringBuilder out = new StringBuilder("scene: " + SceneManager.INSTANCE.CURRENT_SCENE.getClass().getSimpleName() + "\n");
		describe(scene(), out);
		if (ResourceManager.camera.getHUD() != null)
			describe(ResourceManager.camera.getHUD(), out);
		return out.toString();
	}

	private static void describe(IEntity pEntity, StringBuilder pOut) {
		if (!pEntity.isVisible())
			return;
		float[] at = pEntity.convertLocalToSceneCoordinates(0, 0);
		String where = String.format(" at %.0f,%.0f size %.0fx%.0f", at[0], at[1], pEntity.getWidthScaled(), pEntity.getHeightScaled());
		if (pEntity instanceof Sprite)
			pOut.append("  sprite ").append(((Sprite) pEntity).getTextureRegion()).append(where).append('\n');
		else if (pEntity instanceof Text)
			pOut.append("  text \"").append(((Text) pEntity).getText().toString().replace("\n", "\\n")).append('"').append(where).append('\n');
		for (int i = 0; i < pEntity.getChildCount(); i++)
			describe(pEntity.getChildByIndex(i), pOut);
		if (pEntity instanceof Scene && ((Scene) pEntity).getChildScene() != null)
			describe(((Scene) pEntity).getChildScene(), pOut);
	}
}
