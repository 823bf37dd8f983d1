// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

/** Would give each new particle a random velocity between the minimum and maximum on each axis. */
public class VelocityParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	/**
	 * Bounds are ignored here, unlike AndEngine.
	 */
	public VelocityParticleInitializer(final float pMinX, final float pMaxX, final float pMinY, final float pMaxY) {
	}
}
