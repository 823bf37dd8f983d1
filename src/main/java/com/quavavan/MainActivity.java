/*
 * Hosts the game: it sets up a fixed 480 by 800 portrait camera, lays the render view over the
 * whole screen with a banner ad pinned over its bottom edge, loads the splash graphics and makes
 * the splash scene current. The ad methods post their work with runOnUiThread, so game code may
 * call them from any thread while the views are only touched on the UI thread. Back presses go to
 * whatever scene SceneManager holds as current, so that field must be set before any key arrives.
 */
package com.quavavan;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.example.games.basegameutils.GameHelper;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * The start: a 480 x 800 portrait camera, the splash scene first, a banner ad below the game view
 * and an interstitial, and the games sign-in helper started and stopped with the activity.
 */
public class MainActivity extends SimpleBaseGameActivity {
	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 800;

	public GameHelper mHelper;
	private AdView adView;
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		// Built before super.onCreate, which starts the engine setup, so both fields exist by the
		// time the engine callbacks and the lifecycle methods use them.
		mHelper = new GameHelper(this, GameHelper.CLIENT_GAMES);
		interstitial = new InterstitialAd(this);
		// Loading now gives the first displayInterstitial call a chance of finding an ad ready.
		interstitial.loadAd(new AdRequest.Builder().build());
		super.onCreate(pSavedInstanceState);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// RatioResolutionPolicy keeps the 480:800 ratio on any screen, so game code can work in
		// camera pixels only.
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
	}

	@Override
	protected void onSetContentView() {
		FrameLayout layout = new FrameLayout(this);
		// The base layout is replaced, so the render view and its renderer must be set here or the
		// engine would draw nowhere.
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine);
		layout.addView(mRenderSurfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		// Hidden until showBannerad, so the title screen starts without it.
		adView.setVisibility(View.GONE);
		// Full width at the bottom, laid over the game view rather than shrinking it, so the game
		// keeps the bottom strip clear itself.
		layout.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		adView.loadAd(new AdRequest.Builder().build());
		setContentView(layout);
	}

	@Override
	protected void onCreateResources() {
		// init must come before any getInstance call.
		ResourceManager.init(mEngine, this);
		ResourceManager.getInstance().loadSplashGraphics();
	}

	@Override
	protected Scene onCreateScene() {
		SceneManager.INSTANCE.splashScene = new SplashScene();
		// onKeyDown dereferences CURRENT_SCENE, so it is set together with the first scene.
		SceneManager.INSTANCE.CURRENT_SCENE = SceneManager.INSTANCE.splashScene;
		return SceneManager.INSTANCE.splashScene;
	}

	@Override
	protected void onStart() {
		super.onStart();
		mHelper.onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		mHelper.onStop();
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		if (pKeyCode == KeyEvent.KEYCODE_BACK) {
			SceneManager.INSTANCE.CURRENT_SCENE.onBackKeyPressed();
			// Returning true keeps the default Back handling from finishing the activity; the
			// scene decides.
			return true;
		}
		return super.onKeyDown(pKeyCode, pEvent);
	}

	/** The banner's height in camera pixels. */
	public float getBannerHeight() {
		// Converts device pixels to camera pixels: a 100 px banner on a 1600 px tall screen gives
		// 100 × 800 / 1600 = 50.
		return AdSize.BANNER.getHeightInPixels(this) * CAMERA_HEIGHT / (float) getResources().getDisplayMetrics().heightPixels;
	}

	/** The banner's top as a fraction of the screen height. */
	public float getBannerY() {
		// With a 50 px banner: 1 − 50 / 800 = 0.9375.
		return 1 - getBannerHeight() / CAMERA_HEIGHT;
	}

	public void showBannerad() {
		setBannerVisibility(View.VISIBLE);
	}

	public void hideBannerad() {
		setBannerVisibility(View.GONE);
	}

	private void setBannerVisibility(final int pVisibility) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adView.setVisibility(pVisibility);
			}
		});
	}

	public void reloadAd() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adView.loadAd(new AdRequest.Builder().build());
			}
		});
	}

	public void displayInterstitial() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// With no ad loaded the call does nothing and the request is not queued.
				if (interstitial.isLoaded()) {
					interstitial.show();
					// Reloads straight after showing, so a later call can find a new ad.
					interstitial.loadAd(new AdRequest.Builder().build());
				}
			}
		});
	}
}
