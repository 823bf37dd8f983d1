// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

/** The visible part of the scene; it never moves here, so only its size and its HUD are kept. */
public class Camera {
	private final float mWidth, mHeight;
	private HUD mHUD;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setHUD(HUD pHUD) {
		mHUD = pHUD;
	}

	public HUD getHUD() {
		return mHUD;
	}
}
