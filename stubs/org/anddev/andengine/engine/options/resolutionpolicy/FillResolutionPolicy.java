// Stand-in for AndEngine GLES1 (no registry serves it): the camera is stretched over the whole view (the scaling is done in RenderSurfaceView).
package org.anddev.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
