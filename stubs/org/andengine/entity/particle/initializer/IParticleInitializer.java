// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

/** Would set up each new particle of type T; no particles are simulated. */
public interface IParticleInitializer<T extends IEntity> {
}
