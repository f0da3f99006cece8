// Stand-in for AndEngine GLES1 (no registry serves it): something the engine updates on each tick.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
