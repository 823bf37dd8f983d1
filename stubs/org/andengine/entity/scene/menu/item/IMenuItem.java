// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;

/** An entity in a MenuScene that the scene selects while it is pressed. */
public interface IMenuItem extends IEntity, ITouchArea {
	int getID();

	default void onSelected() {
	}

	default void onUnselected() {
	}
}
