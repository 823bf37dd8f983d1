// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

/** Something a scene offers touches to once registered with Scene.registerTouchArea. */
public interface ITouchArea {
	/** Whether the point, in scene coordinates, lies on this area. */
	boolean contains(float pX, float pY);

	float[] convertSceneToLocalCoordinates(float pX, float pY);

	/** Returns true when the touch is handled, which ends its dispatch. */
	boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
