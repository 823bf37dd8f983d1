// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.util.modifier;

/** Something that changes an item over time, stepped by the item's updates. */
public interface IModifier<T> {
	/** Advances by up to the given seconds; returns the seconds actually used (less once it finishes). */
	float onUpdate(float pSecondsElapsed, T pItem);

	void reset();

	boolean isFinished();

	float getDuration();
}
