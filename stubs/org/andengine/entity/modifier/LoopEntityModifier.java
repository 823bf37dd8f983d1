// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Restarts its part each time it finishes, forever; time left over goes to the next round. */
public class LoopEntityModifier extends EntityModifier {
	private final IEntityModifier mModifier;

	public LoopEntityModifier(IEntityModifier pModifier) {
		super(Float.POSITIVE_INFINITY);
		mModifier = pModifier;
	}

	@Override
	protected float onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
		float left = pSecondsElapsed;
		while (true) {
			left -= mModifier.onUpdate(left, pItem);
			if (!mModifier.isFinished()) break;
			mModifier.reset();
			if (left <= 0) break;
		}
		return pSecondsElapsed;
	}
}
