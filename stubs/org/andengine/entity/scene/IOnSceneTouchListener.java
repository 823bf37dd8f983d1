// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

/** Gets the touches that no child scene and no touch area of its scene handled. */
public interface IOnSceneTouchListener {
	boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
}
