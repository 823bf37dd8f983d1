// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.entity;

/** A node of the scene tree: see Entity. */
public interface IEntity {
	float getX();

	float getY();

	void setX(float pX);

	void setY(float pY);

	void setPosition(float pX, float pY);

	float getWidth();

	float getHeight();

	float getWidthScaled();

	float getHeightScaled();

	float getRotation();

	void setRotation(float pRotation);

	float getRotationCenterX();

	float getRotationCenterY();

	float getScaleX();

	float getScaleY();

	void setScale(float pScale);

	float getScaleCenterX();

	float getScaleCenterY();

	float getAlpha();

	void setAlpha(float pAlpha);

	boolean isVisible();

	IEntity getParent();

	/** Called by attachChild and detachChild; not for other use. */
	void setParent(IEntity pParent);

	boolean detachChild(IEntity pChild);

	int getChildCount();

	IEntity getChildByIndex(int pIndex);

	void onUpdate(float pSecondsElapsed);

	float[] convertLocalToSceneCoordinates(float pX, float pY);
}
