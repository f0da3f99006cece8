// Stand-in for AndEngine GLES1 (no registry serves it): an entity with a size that can be a touch area.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Hit tests by subtracting this shape's and its parents' summed positions, then checking the
 * width-by-height box, edges included.
 */
public abstract class Shape extends Entity implements Scene.ITouchArea {
	protected float mWidth;
	protected float mHeight;

	public Shape(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	@Override
	public float[] convertSceneToLocalCoordinates(float pSceneX, float pSceneY) {
		float[] origin = convertLocalToSceneCoordinates(0, 0);
		return new float[] { pSceneX - origin[0], pSceneY - origin[1] };
	}

	@Override
	public boolean contains(float pSceneX, float pSceneY) {
		float[] local = convertSceneToLocalCoordinates(pSceneX, pSceneY);
		return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
