// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.input.touch.TouchEvent;

/**
 * Holds a menu item as its only child, at (0, 0), and takes its place in the menu: it has the
 * item's size, ID and alpha, and scales the item (about its centre) when selected or not.
 */
public class ScaleMenuItemDecorator extends RectangularShape implements IMenuItem {
	private final IMenuItem mMenuItem;
	private final float mSelectedScale, mUnselectedScale;

	public ScaleMenuItemDecorator(IMenuItem pMenuItem, float pSelectedScale, float pUnselectedScale) {
		super(0, 0, 0, 0);
		mMenuItem = pMenuItem;
		mSelectedScale = pSelectedScale;
		mUnselectedScale = pUnselectedScale;
		attachChild(pMenuItem);
		pMenuItem.setScale(pUnselectedScale);
	}

	@Override
	public float getWidth() {
		return mMenuItem.getWidth();
	}

	@Override
	public float getHeight() {
		return mMenuItem.getHeight();
	}

	@Override
	public void setAlpha(float pAlpha) {
		super.setAlpha(pAlpha);
		mMenuItem.setAlpha(pAlpha);
	}

	@Override
	public int getID() {
		return mMenuItem.getID();
	}

	@Override
	public void onSelected() {
		mMenuItem.setScale(mSelectedScale);
		mMenuItem.onSelected();
	}

	@Override
	public void onUnselected() {
		mMenuItem.setScale(mUnselectedScale);
		mMenuItem.onUnselected();
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return mMenuItem.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
