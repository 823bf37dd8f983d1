// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.view.RenderSurfaceView;

/**
 * An activity running one engine. onCreate makes the engine from onCreateEngineOptions, sets the
 * content view (onSetContentView makes mRenderSurfaceView), then calls onCreateResources and sets
 * the scene from onCreateScene. The engine runs from onResume to onPause.
 */
public abstract class SimpleBaseGameActivity extends Activity {
	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;

	public abstract EngineOptions onCreateEngineOptions();

	protected abstract void onCreateResources();

	protected abstract Scene onCreateScene();

	protected abstract void onSetContentView();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = new Engine(onCreateEngineOptions());
		onSetContentView();
		// Called here in onCreate; AndEngine calls it later, once its GL surface is created.
		onCreateResources();
		mEngine.setScene(onCreateScene());
	}

	@Override
	protected void onResume() {
		super.onResume();
		mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mEngine.stop();
	}

	public FontManager getFontManager() {
		return mEngine.getFontManager();
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}
}
