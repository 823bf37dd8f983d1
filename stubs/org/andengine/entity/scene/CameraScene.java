// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;

/** A scene laid out in the camera's coordinates. */
public class CameraScene extends Scene {
	protected Camera mCamera;

	public CameraScene(Camera pCamera) {
		mCamera = pCamera;
	}
}
