// Stand-in for AndEngine GLES1 (no registry serves it): a text whose string can be changed; its width follows.
// It holds at most the characters it was made for, so a longer text is cut to that many.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;

public class ChangeableText extends Text {
	private final int mCharactersMaximum;

	public ChangeableText(float pX, float pY, Font pFont, String pText, int pCharactersMaximum) {
		super(pX, pY, pFont, pText);
		mCharactersMaximum = pCharactersMaximum;
	}

	public void setText(String pText) {
		mText = pText.length() > mCharactersMaximum ? pText.substring(0, mCharactersMaximum) : pText;
		mWidth = getFont().getStringWidth(mText);
	}
}
