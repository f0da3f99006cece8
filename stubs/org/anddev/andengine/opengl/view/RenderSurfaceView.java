// Stand-in for AndEngine GLES1 (no registry serves it): a plain view (no GL) that turns its touches into engine touches in camera units.
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.input.touch.TouchEvent;

public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(Context pContext) {
		super(pContext);
	}

	public RenderSurfaceView(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	public void setRenderer(Engine pEngine) {
		mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		if (mEngine == null) {
			return super.onTouchEvent(pEvent);
		}
		// Fill policy: the camera is stretched over the whole view.
		Camera camera = mEngine.getCamera();
		float x = pEvent.getX() * camera.getWidth() / getWidth();
		float y = pEvent.getY() * camera.getHeight() / getHeight();
		mEngine.onTouch(new TouchEvent(pEvent.getActionMasked(), x, y));
		return true;
	}
}
