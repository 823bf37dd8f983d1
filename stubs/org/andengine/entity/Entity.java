// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.opengl.util.GLState;
import org.andengine.util.color.Color;

/**
 * A node of the scene tree. Its position is its top-left corner in its parent's coordinates (y
 * down); scale and rotation (degrees, clockwise on screen) apply about their centres, which are
 * the middle of the entity unless set. Each update runs the modifiers, then the update handlers,
 * then the children; all three may change while they run.
 */
public class Entity implements IEntity {
	protected float mX, mY, mWidth, mHeight;
	private float mRotation, mScaleX = 1, mScaleY = 1, mScaleCenterX, mScaleCenterY;
	private boolean mScaleCenterSet;
	private float mAlpha = 1;
	private boolean mVisible = true;
	private IEntity mParent;
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity() {
		this(0, 0);
	}

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setX(float pX) {
		mX = pX;
	}

	public void setY(float pY) {
		mY = pY;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getWidthScaled() {
		return getWidth() * mScaleX;
	}

	public float getHeightScaled() {
		return getHeight() * mScaleY;
	}

	public float getRotation() {
		return mRotation;
	}

	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	public float getRotationCenterX() {
		return getWidth() / 2;
	}

	public float getRotationCenterY() {
		return getHeight() / 2;
	}

	public float getScaleX() {
		return mScaleX;
	}

	public float getScaleY() {
		return mScaleY;
	}

	public void setScale(float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public void setScaleX(float pScaleX) {
		mScaleX = pScaleX;
	}

	/** Fixes the scale centre; until then it follows the middle of the entity. */
	public void setScaleCenter(float pScaleCenterX, float pScaleCenterY) {
		mScaleCenterX = pScaleCenterX;
		mScaleCenterY = pScaleCenterY;
		mScaleCenterSet = true;
	}

	public float getScaleCenterX() {
		return mScaleCenterSet ? mScaleCenterX : getWidth() / 2;
	}

	public float getScaleCenterY() {
		return mScaleCenterSet ? mScaleCenterY : getHeight() / 2;
	}

	/** Nothing is drawn, so only the alpha is kept. */
	public void setColor(float pRed, float pGreen, float pBlue) {
	}

	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
		setAlpha(pAlpha);
	}

	public void setColor(Color pColor) {
		setAlpha(pColor.getAlpha());
	}

	public float getAlpha() {
		return mAlpha;
	}

	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	/** Ignored: children keep their attach order. */
	public void setZIndex(int pZIndex) {
	}

	public void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction) {
	}

	/** Drawing hooks: nothing calls them, as nothing is drawn. */
	protected void preDraw(GLState pGLState, Camera pCamera) {
	}

	protected void draw(GLState pGLState, Camera pCamera) {
	}

	public IEntity getParent() {
		return mParent;
	}

	public void setParent(IEntity pParent) {
		mParent = pParent;
	}

	/**
	 * This stub does not check for an existing parent, unlike AndEngine, which throws
	 * IllegalStateException when the child already has one; here the child stays in its old
	 * parent's list too, but that parent's update skips it.
	 */
	public void attachChild(IEntity pChild) {
		mChildren.add(pChild);
		pChild.setParent(this);
	}

	public boolean detachChild(IEntity pChild) {
		if (!mChildren.remove(pChild)) return false;
		pChild.setParent(null);
		return true;
	}

	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	public void detachChildren() {
		for (IEntity child : new ArrayList<IEntity>(mChildren)) detachChild(child);
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public IEntity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		mUpdateHandlers.clear();
	}

	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public boolean unregisterEntityModifier(IEntityModifier pEntityModifier) {
		return mEntityModifiers.remove(pEntityModifier);
	}

	public void onUpdate(float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	protected void onManagedUpdate(float pSecondsElapsed) {
		for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			if (!mEntityModifiers.contains(modifier)) continue;
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) mEntityModifiers.remove(modifier);
		}
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(handler)) handler.onUpdate(pSecondsElapsed);
		}
		for (IEntity child : new ArrayList<IEntity>(mChildren)) {
			if (child.getParent() == this) child.onUpdate(pSecondsElapsed);
		}
	}

	public float[] convertLocalToSceneCoordinates(float pX, float pY) {
		// This stub returns a new array on each call, while AndEngine returns one shared array
		// that its next call overwrites, so callers there must copy the values first.
		float[] point = {pX, pY};
		for (IEntity entity = this; entity != null; entity = entity.getParent()) {
			float x = entity.getScaleCenterX() + (point[0] - entity.getScaleCenterX()) * entity.getScaleX();
			float y = entity.getScaleCenterY() + (point[1] - entity.getScaleCenterY()) * entity.getScaleY();
			if (entity.getRotation() != 0) {
				double radians = Math.toRadians(entity.getRotation());
				float cos = (float) Math.cos(radians), sin = (float) Math.sin(radians);
				float dx = x - entity.getRotationCenterX(), dy = y - entity.getRotationCenterY();
				x = entity.getRotationCenterX() + dx * cos - dy * sin;
				y = entity.getRotationCenterY() + dx * sin + dy * cos;
			}
			point[0] = x + entity.getX();
			point[1] = y + entity.getY();
		}
		return point;
	}

	/** The inverse of convertLocalToSceneCoordinates. */
	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		ArrayList<IEntity> chain = new ArrayList<IEntity>();
		for (IEntity entity = this; entity != null; entity = entity.getParent()) chain.add(0, entity);
		float[] point = {pX, pY};
		for (IEntity entity : chain) {
			float x = point[0] - entity.getX(), y = point[1] - entity.getY();
			if (entity.getRotation() != 0) {
				double radians = Math.toRadians(entity.getRotation());
				float cos = (float) Math.cos(radians), sin = (float) Math.sin(radians);
				float dx = x - entity.getRotationCenterX(), dy = y - entity.getRotationCenterY();
				x = entity.getRotationCenterX() + dx * cos + dy * sin;
				y = entity.getRotationCenterY() - dx * sin + dy * cos;
			}
			point[0] = entity.getScaleCenterX() + (x - entity.getScaleCenterX()) / entity.getScaleX();
			point[1] = entity.getScaleCenterY() + (y - entity.getScaleCenterY()) / entity.getScaleY();
		}
		return point;
	}

	/**
	 * Does nothing in this stub; AndEngine marks the entity disposed and throws if it is disposed
	 * a second time.
	 */
	public void dispose() {
	}
}
