// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.entity.particle.emitter;

/** Where a particle system's particles would start. */
public interface IParticleEmitter {
}
