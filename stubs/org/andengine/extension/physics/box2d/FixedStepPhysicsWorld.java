// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

/**
 * Steps the world by a fixed length of 1 / stepsPerSecond as often as the elapsed time adds up to,
 * at most one second's worth of steps per update; a longer backlog is dropped.
 */
public class FixedStepPhysicsWorld extends PhysicsWorld {
	private final float mStepLength;
	private final int mMaximumStepsPerUpdate;
	private float mSecondsElapsedAccumulator;

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep) {
		super(pGravity, pAllowSleep);
		this.mStepLength = 1.0f / pStepsPerSecond;
		this.mMaximumStepsPerUpdate = pStepsPerSecond;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mSecondsElapsedAccumulator += pSecondsElapsed;
		int steps = 0;
		while (this.mSecondsElapsedAccumulator >= this.mStepLength && steps < this.mMaximumStepsPerUpdate) {
			this.mWorld.step(this.mStepLength, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
			this.mSecondsElapsedAccumulator -= this.mStepLength;
			steps++;
		}
		if (this.mSecondsElapsedAccumulator >= this.mStepLength) {
			this.mSecondsElapsedAccumulator = 0;
		}
		updatePhysicsConnectors();
	}
}
