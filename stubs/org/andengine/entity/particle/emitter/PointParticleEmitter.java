// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.entity.particle.emitter;

/** Particles would start at one point, relative to the particle system's parent. */
public class PointParticleEmitter implements IParticleEmitter {
	/**
	 * The centre is ignored here, unlike AndEngine.
	 */
	public PointParticleEmitter(final float pCenterX, final float pCenterY) {
	}
}
