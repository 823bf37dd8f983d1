// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

/** A scene fixed to the camera, set with Camera.setHUD. */
public class HUD extends CameraScene {
	public HUD() {
		super(null);
	}
}
