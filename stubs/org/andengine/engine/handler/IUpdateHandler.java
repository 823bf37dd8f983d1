// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.engine.handler;

/** Anything that the engine, a scene or an entity ticks with the seconds elapsed. */
public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
