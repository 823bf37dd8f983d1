// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

/** Would give each new particle this scale. */
public class ScaleParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	/**
	 * The scale is ignored here.
	 */
	public ScaleParticleInitializer(final float pScale) {
	}
}
