// Stand-in for AndEngine GLES1 (no registry serves it): marker for how the camera is fitted to the view.
package org.anddev.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
