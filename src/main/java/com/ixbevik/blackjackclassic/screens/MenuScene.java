/*
 * Builds the main menu from a full-screen background, a logo and five stacked buttons, with
 * vertical gaps that grow with camera height. Each button is a two-tile sprite that shows tile 1
 * while pressed. When the press is released inside the button, it asks SceneManager for scene ID i
 * + 2, so the buttons lead to IDs 2 through 6.
 */
package com.ixbevik.blackjackclassic.screens;

import android.util.Log;

import com.ixbevik.blackjackclassic.BlackJack;
import com.ixbevik.blackjackclassic.Resources;
import com.ixbevik.blackjackclassic.SceneManager;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class MenuScene extends Scene {
    public MenuScene() {
        // Vertical slack beyond 663 pixels: 38% of it goes above the logo and 62% above the
        // buttons; a camera height of 800 gives residue 137, a logo at y 52.06 and a first button
        // at y 364.94.
        int residue = BlackJack.self.cameraHeight - 663;

        setBackground(new SpriteBackground(new Sprite(0, 0, BlackJack.self.cameraWidth, BlackJack.self.cameraHeight, Resources.backgroundTextureRegion)));

        // Game Logo
        attachChild(new Sprite(58, residue * 0.38f, Resources.bgTitleTextureRegion));

        // Main Menu Buttons
        TiledSprite menuButtons[] = new TiledSprite[5];

        for (int i = 0; i < 5; i++) {
            // A final copy of the loop index lets the anonymous sprite use it later; button 0
            // switches to scene 2.
            final int index = i + 2;

            TiledTextureRegion curTile;

            // Buttons 3 and 4 do not take the region whose index equals i; they use
            // menuButtonsTextureRegion[8] and menuButtons2TextureRegion[0].
            if(i == 3){
                Log.d("Yolo","3333333333");
                curTile = Resources.menuButtonsTextureRegion[8];
            }
            else if(i == 4){
                Log.d("Yolo","4444444444");
                curTile = Resources.menuButtons2TextureRegion[0];
            }
            else{
                curTile = Resources.menuButtonsTextureRegion[i];
            }
            // Buttons sit 77 pixels apart, starting 280 pixels plus the logo's share of slack
            // below the top.
            menuButtons[i] = new TiledSprite(71, 280 + residue * 0.62f + i * 77, curTile) {
                @Override
                public boolean onAreaTouched(TouchEvent pTouchEvent, float pX, float pY) {
                    // A touch that ends outside the sprite only clears the pressed tile, so
                    // sliding off a button cancels it without switching scenes.
                    if (pX >= 0 && pX <= getWidth() && pY >= 0 && pY <= getHeight()) {
                        if (pTouchEvent.isActionDown()) {
                            setCurrentTileIndex(1);
                        } else if (pTouchEvent.isActionUp()) {
                            setCurrentTileIndex(0);
                            SceneManager.setSceneByID(index);
                        }
                    } else {
                        setCurrentTileIndex(0);
                    }

                    // Returning true marks the touch as consumed by this button.
                    return true;
                }
            };

            menuButtons[i].setCullingEnabled(true);
            attachChild(menuButtons[i]);
            registerTouchArea(menuButtons[i]);
        }
        // With binding on, the later events of a touch go to the area that got its down event,
        // which is what lets the bounds check above see a finger that has slid off.
        setTouchAreaBindingEnabled(true);
    }
}
