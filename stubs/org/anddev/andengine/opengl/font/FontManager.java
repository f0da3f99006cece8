// Stand-in for AndEngine GLES1 (no registry serves it): nothing is drawn, so no font is uploaded.
package org.anddev.andengine.opengl.font;

public class FontManager {
	public void loadFont(Font pFont) {
	}
}
