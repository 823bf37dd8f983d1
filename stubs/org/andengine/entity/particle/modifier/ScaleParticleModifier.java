// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

/** Would take each particle's scale from the start to the end value between the two times of its life, in seconds. */
public class ScaleParticleModifier<T extends IEntity> implements IParticleModifier<T> {
	protected final float mFromTime;
	protected final float mToTime;
	protected final float mFromScale;
	protected final float mToScale;

	public ScaleParticleModifier(final float pFromTime, final float pToTime, final float pFromScale, final float pToScale) {
		this.mFromTime = pFromTime;
		this.mToTime = pToTime;
		this.mFromScale = pFromScale;
		this.mToScale = pToScale;
	}
}
