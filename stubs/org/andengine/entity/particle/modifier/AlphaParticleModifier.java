// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

/** Would take each particle's alpha from the start to the end value between the two times of its life, in seconds. */
public class AlphaParticleModifier<T extends IEntity> implements IParticleModifier<T> {
	/**
	 * All four values are ignored here.
	 */
	public AlphaParticleModifier(final float pFromTime, final float pToTime, final float pFromAlpha, final float pToAlpha) {
	}
}
