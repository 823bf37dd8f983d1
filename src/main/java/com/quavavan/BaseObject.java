/*
 * Shared position, velocity and center fields for game objects, velocity starting at zero.
 */
package com.quavavan;

public abstract class BaseObject{
	public float vX = 0;
	public float vY = 0;
	public float mX;
	public float mY;
	public float centerX;
	public float centerY;
	
	public BaseObject(float pX, float pY){
		mX = pX;
		mY = pY;
	}
}
