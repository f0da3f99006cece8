// Stand-in for AndEngine GLES1 (no registry serves it): a text whose string can be changed; its width follows.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;

public class ChangeableText extends Text {
	public ChangeableText(float pX, float pY, Font pFont, String pText) {
		super(pX, pY, pFont, pText);
	}

	public void setText(String pText) {
		mText = pText;
		mWidth = getFont().getStringWidth(pText);
	}
}
