// Stand-in for AndEngine GLES1 (no registry serves it): a node of the scene tree, placed relative to its parent.
package org.anddev.andengine.entity;

import java.util.ArrayList;

public class Entity {
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private Entity mParent;
	private float mX;
	private float mY;
	private boolean mVisible = true;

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

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	// Nothing is drawn, so there is nothing to cull.
	public void setCullingEnabled(boolean pCullingEnabled) {
	}

	public void attachChild(Entity pEntity) {
		mChildren.add(pEntity);
		pEntity.mParent = this;
	}

	public boolean detachChild(Entity pEntity) {
		boolean removed = mChildren.remove(pEntity);
		if (removed) {
			pEntity.mParent = null;
		}
		return removed;
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getChild(int pIndex) {
		return mChildren.get(pIndex);
	}

	// A point given relative to this entity, in scene coordinates: the positions of this entity
	// and all its parents are added to it.
	public float[] convertLocalToSceneCoordinates(float pX, float pY) {
		// Rotation and scale are not applied, unlike AndEngine, which transforms through them.
		float x = pX;
		float y = pY;
		for (Entity entity = this; entity != null; entity = entity.mParent) {
			x += entity.mX;
			y += entity.mY;
		}
		return new float[] { x, y };
	}
}
