// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.engine;

import java.util.ArrayList;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Runs the game: once started, it ticks about every 16 ms on the main looper, timed by
 * SystemClock.uptimeMillis(). Each tick updates the engine's update handlers, then the scene, then
 * the camera's HUD. Touches go to the HUD first, then to the scene.
 */
public class Engine {
	private static final long TICK_MILLIS = 16;

	private final Camera mCamera;
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private Scene mScene;
	private Vibrator mVibrator;
	/**
	 * Updates run here on the main looper, but AndEngine runs them on its own update thread,
	 * separate from the UI thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private long mLastTickMillis;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			float secondsElapsed = (now - mLastTickMillis) / 1000f;
			mLastTickMillis = now;
			onUpdate(secondsElapsed);
			mHandler.postDelayed(this, TICK_MILLIS);
		}
	};

	public Engine(EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public Camera getCamera() {
		return mCamera;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	/** Safe to call from inside an update. */
	public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		return mUpdateHandlers.remove(pUpdateHandler);
	}

	public boolean enableVibrator(Context pContext) {
		mVibrator = pContext.getSystemService(Vibrator.class);
		return mVibrator != null;
	}

	@SuppressWarnings("deprecation")
	public void vibrate(long pMilliseconds) {
		mVibrator.vibrate(pMilliseconds);
	}

	public void start() {
		mLastTickMillis = SystemClock.uptimeMillis();
		mHandler.postDelayed(mTick, TICK_MILLIS);
	}

	public void stop() {
		mHandler.removeCallbacks(mTick);
	}

	public void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(handler)) handler.onUpdate(pSecondsElapsed);
		}
		// A scene that was never set throws here, unlike AndEngine, which skips the scene update
		// while the scene is null.
		mScene.onUpdate(pSecondsElapsed);
		HUD hud = mCamera.getHUD();
		if (hud != null) hud.onUpdate(pSecondsElapsed);
	}

	public boolean onTouchEvent(TouchEvent pTouchEvent) {
		HUD hud = mCamera.getHUD();
		if (hud != null && hud.onSceneTouchEvent(pTouchEvent)) return true;
		return mScene.onSceneTouchEvent(pTouchEvent);
	}
}
