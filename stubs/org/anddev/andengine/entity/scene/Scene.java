// Stand-in for AndEngine GLES1 (no registry serves it): root of the scene tree; holds the background and passes touches to its touch areas.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	public interface ITouchArea {
		boolean contains(float pSceneX, float pSceneY);

		float[] convertSceneToLocalCoordinates(float pSceneX, float pSceneY);

		boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}

	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private boolean mTouchAreaBindingEnabled;
	private ITouchArea mBoundTouchArea;

	public Scene() {
		super();
	}

	// Nothing is drawn, so the background is not kept.
	public void setBackground(SpriteBackground pBackground) {
	}

	public void registerTouchArea(ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void setTouchAreaBindingEnabled(boolean pTouchAreaBindingEnabled) {
		mTouchAreaBindingEnabled = pTouchAreaBindingEnabled;
	}

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		float sceneX = pSceneTouchEvent.getX();
		float sceneY = pSceneTouchEvent.getY();
		int action = pSceneTouchEvent.getAction();

		// A bound area gets the rest of its gesture even off its bounds.
		if (mTouchAreaBindingEnabled && mBoundTouchArea != null && action != TouchEvent.ACTION_DOWN) {
			ITouchArea bound = mBoundTouchArea;
			if (action == TouchEvent.ACTION_UP || action == TouchEvent.ACTION_CANCEL) {
				mBoundTouchArea = null;
			}
			float[] local = bound.convertSceneToLocalCoordinates(sceneX, sceneY);
			return bound.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
		}
		if (action == TouchEvent.ACTION_DOWN) {
			mBoundTouchArea = null;
		}

		// The last registered area is the topmost. A copy, since a callback may change the list.
		ArrayList<ITouchArea> areas = new ArrayList<ITouchArea>(mTouchAreas);
		for (int i = areas.size() - 1; i >= 0; i--) {
			ITouchArea area = areas.get(i);
			if (area.contains(sceneX, sceneY)) {
				float[] local = area.convertSceneToLocalCoordinates(sceneX, sceneY);
				if (area.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
					if (mTouchAreaBindingEnabled && action == TouchEvent.ACTION_DOWN) {
						mBoundTouchArea = area;
					}
					return true;
				}
			}
		}
		return false;
	}
}
