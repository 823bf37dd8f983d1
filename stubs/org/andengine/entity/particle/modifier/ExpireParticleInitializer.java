// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.initializer.IParticleInitializer;

/** Would give each new particle this lifetime in seconds. */
public class ExpireParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	/**
	 * The lifetime is ignored here.
	 */
	public ExpireParticleInitializer(final float pLifeTime) {
	}
}
