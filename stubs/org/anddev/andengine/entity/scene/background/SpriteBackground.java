// Stand-in for AndEngine GLES1 (no registry serves it): a scene background made of one sprite; nothing is drawn.
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.entity.sprite.Sprite;

public class SpriteBackground {
	public SpriteBackground(Sprite pSprite) {
	}
}
