// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.input.touch.TouchEvent;

/** The game's view: draws nothing, and hands its touches to the engine in camera coordinates. */
public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(Context pContext) {
		super(pContext);
	}

	/**
	 * Only keeps the engine; AndEngine's also starts GL rendering with it.
	 */
	public void setRenderer(Engine pEngine) {
		mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		float x = pEvent.getX() * mEngine.getCamera().getWidth() / getWidth();
		float y = pEvent.getY() * mEngine.getCamera().getHeight() / getHeight();
		mEngine.onTouchEvent(TouchEvent.obtain(x, y, pEvent.getActionMasked()));
		return true;
	}
}
