// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.initializer.IParticleInitializer;

/** Would change each particle over its life; no particles are simulated. */
public interface IParticleModifier<T extends IEntity> extends IParticleInitializer<T> {
}
