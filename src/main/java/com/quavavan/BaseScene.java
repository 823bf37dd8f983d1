/*
 * Abstract AndEngine scene that copies the engine, activity, vertex buffer manager and camera from
 * ResourceManager's static fields and then builds its content through createScene. Subclasses
 * supply construction, back-key handling, a scene type and disposal. ResourceManager's static
 * fields must be set before any subclass is constructed.
 */
package com.quavavan;

import android.app.Activity;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene
{
	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------

	protected Engine engine;
	protected Activity activity;
	protected ResourceManager resourcesManager;
	protected VertexBufferObjectManager vbom;
	protected Camera camera;
    
	//---------------------------------------------
	// CONSTRUCTOR
	//---------------------------------------------

	public BaseScene() {
		this.resourcesManager = ResourceManager.getInstance();
		this.engine = ResourceManager.engine;
		this.activity = ResourceManager.activity;
		this.vbom = ResourceManager.vbom;
		this.camera = ResourceManager.camera;
		// createScene runs inside this constructor, before subclass field initializers and
		// constructor bodies, so it cannot rely on state set there, and any subclass field
		// initializer would overwrite what it assigns.
		createScene();
	}

	//---------------------------------------------
	// ABSTRACTION
	//---------------------------------------------

	public abstract void createScene();

	public abstract void onBackKeyPressed();

	public abstract SceneManager.SceneType getSceneType();

	public abstract void disposeScene();
}
