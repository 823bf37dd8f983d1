// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Runs its parts together; finished when all are. */
public class ParallelEntityModifier extends EntityModifier {
	private final IEntityModifier[] mModifiers;

	/**
	 * With no parts, the duration is 0 and this finishes on its first update, unlike AndEngine,
	 * which throws on an empty list.
	 */
	public ParallelEntityModifier(IEntityModifier... pModifiers) {
		super(longestDuration(pModifiers));
		mModifiers = pModifiers;
	}

	private static float longestDuration(IEntityModifier[] pModifiers) {
		float duration = 0;
		for (IEntityModifier modifier : pModifiers) duration = Math.max(duration, modifier.getDuration());
		return duration;
	}

	@Override
	protected float onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
		float used = 0;
		boolean allFinished = true;
		for (IEntityModifier modifier : mModifiers) {
			used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
			allFinished &= modifier.isFinished();
		}
		mFinished = allFinished;
		return allFinished ? used : pSecondsElapsed;
	}

	@Override
	public void reset() {
		super.reset();
		for (IEntityModifier modifier : mModifiers) modifier.reset();
	}
}
