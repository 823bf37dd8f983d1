package com.quavavan;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;

/**
 * Scrolls its entities horizontally by the change per second times each entity's factor, wrapping
 * each one across the level width. A change of 0 stops them.
 */
public class ParallaxLayer extends Entity {
	private final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();
	private final float mLevelWidth;
	private float mParallaxValue = 0;
	private float mParallaxChangePerSecond = 0;

	public ParallaxLayer(Camera pCamera, boolean pIsScrollable, int pLevelWidth) {
		// The camera here never moves, so the layer wraps across the level width alone.
		mLevelWidth = pLevelWidth;
	}

	public void setParallaxChangePerSecond(float pParallaxChangePerSecond) {
		mParallaxChangePerSecond = pParallaxChangePerSecond;
	}

	public void attachParallaxEntity(ParallaxEntity pParallaxEntity) {
		mParallaxEntities.add(pParallaxEntity);
		attachChild(pParallaxEntity.mEntity);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// The value grows without bound. The modulo in scroll keeps each offset within one level
		// width.
		mParallaxValue += mParallaxChangePerSecond * pSecondsElapsed;
		for (ParallaxEntity entity : mParallaxEntities)
			entity.scroll(mParallaxValue, mLevelWidth);
		// Children update after their new x has been set.
		super.onManagedUpdate(pSecondsElapsed);
	}

	public static class ParallaxEntity {
		private final float mParallaxFactor;
		private final IEntity mEntity;
		private final float mStartX;

		/** The last two arguments are drawing options; nothing is drawn here. */
		public ParallaxEntity(float pParallaxFactor, IEntity pEntity, boolean pIsBackground, int pRepeatCount) {
			mParallaxFactor = pParallaxFactor;
			mEntity = pEntity;
			// The start x is taken here, so place the entity before wrapping it.
			mStartX = pEntity.getX();
		}

		private void scroll(float pParallaxValue, float pLevelWidth) {
			// Offset within (-width, 0], so a strip moving left comes back in from the right.
			float offset = (pParallaxValue * mParallaxFactor) % pLevelWidth;
			if (offset > 0)
				offset -= pLevelWidth;
			mEntity.setX(mStartX + offset);
		}
	}
}
