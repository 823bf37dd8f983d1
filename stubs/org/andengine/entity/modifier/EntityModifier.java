// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

/**
 * Base of the entity modifiers. By default it runs for its duration, setting the value for the
 * fraction of the time done (onSetValue); composites step their parts instead. onModifierStarted
 * is called on the first update and onModifierFinished on the one that ends it.
 */
public abstract class EntityModifier implements IEntityModifier {
	private final float mDuration;
	private float mSecondsElapsed;
	private boolean mStarted;
	protected boolean mFinished;

	protected EntityModifier(float pDuration) {
		mDuration = pDuration;
	}

	@Override
	public float getDuration() {
		return mDuration;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
		mStarted = false;
		mFinished = false;
	}

	@Override
	public final float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished) return 0;
		if (!mStarted) {
			mStarted = true;
			onModifierStarted(this, pItem);
		}
		float used = onManagedUpdate(pSecondsElapsed, pItem);
		mSecondsElapsed += used;
		if (mFinished) onModifierFinished(pItem);
		return used;
	}

	/** Advances by up to the given seconds, setting mFinished when done; returns the seconds used. */
	protected float onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
		float left = mDuration - mSecondsElapsed;
		if (pSecondsElapsed >= left) {
			mFinished = true;
			onSetValue(pItem, 1);
			return Math.max(left, 0);
		}
		onSetValue(pItem, (mSecondsElapsed + pSecondsElapsed) / mDuration);
		return pSecondsElapsed;
	}

	/** Sets the item's value for the given fraction (0 to 1) of the duration. */
	protected void onSetValue(IEntity pItem, float pPercentageDone) {
	}

	protected static float interpolate(float pFrom, float pTo, float pPercentageDone) {
		return pFrom + (pTo - pFrom) * pPercentageDone;
	}

	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
	}

	protected void onModifierFinished(IEntity pItem) {
	}
}
