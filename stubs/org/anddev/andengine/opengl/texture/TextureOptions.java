// Stand-in for AndEngine GLES1 (no registry serves it): texture filtering options (no effect: nothing is drawn).
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();

	private TextureOptions() {
	}
}
