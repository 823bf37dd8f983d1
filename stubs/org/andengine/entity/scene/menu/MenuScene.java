// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.entity.scene.menu;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

/**
 * A scene of menu items. Touching down on an item selects it; lifting on one tells the listener
 * and unselects; a lift or cancel anywhere unselects.
 */
public class MenuScene extends CameraScene {
	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}

	private final ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;
	private IMenuItem mSelectedMenuItem;

	public MenuScene(Camera pCamera) {
		super(pCamera);
	}

	public void addMenuItem(IMenuItem pMenuItem) {
		mMenuItems.add(pMenuItem);
		attachChild(pMenuItem);
		registerTouchArea(pMenuItem);
	}

	public void setOnMenuItemClickListener(IOnMenuItemClickListener pOnMenuItemClickListener) {
		mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	/** Lays the items out in a column centred in the camera, in the order added. */
	public void buildAnimations() {
		float totalHeight = 0;
		for (IMenuItem item : mMenuItems) totalHeight += item.getHeight();
		float y = (mCamera.getHeight() - totalHeight) / 2;
		for (IMenuItem item : mMenuItems) {
			item.setPosition((mCamera.getWidth() - item.getWidth()) / 2, y);
			y += item.getHeight();
		}
	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		boolean handled = super.onSceneTouchEvent(pSceneTouchEvent);
		if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) select(null);
		return handled;
	}

	@Override
	protected boolean onAreaTouched(ITouchArea pTouchArea, TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (!(pTouchArea instanceof IMenuItem)) return super.onAreaTouched(pTouchArea, pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		IMenuItem menuItem = (IMenuItem) pTouchArea;
		switch (pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
			case TouchEvent.ACTION_MOVE:
				select(menuItem);
				return true;
			case TouchEvent.ACTION_UP:
				boolean handled = mOnMenuItemClickListener != null && mOnMenuItemClickListener.onMenuItemClicked(this, menuItem, pTouchAreaLocalX, pTouchAreaLocalY);
				select(null);
				return handled;
			default:
				select(null);
				return true;
		}
	}

	private void select(IMenuItem pMenuItem) {
		if (mSelectedMenuItem == pMenuItem) return;
		if (mSelectedMenuItem != null) mSelectedMenuItem.onUnselected();
		mSelectedMenuItem = pMenuItem;
		if (pMenuItem != null) pMenuItem.onSelected();
	}
}
