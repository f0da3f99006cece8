/*
 * Shows the splash image centred on the camera; the sprite is created at the origin so its size is
 * known, then shifted by half the spare width and height.
 */
package com.ixbevik.blackjackclassic.screens;

import com.ixbevik.blackjackclassic.BlackJack;
import com.ixbevik.blackjackclassic.Resources;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;

public class SplashScene extends Scene {
    public SplashScene() {
        Sprite splash = new Sprite(0, 0, Resources.splashTextureRegion);
        splash.setPosition((BlackJack.self.cameraWidth - splash.getWidth()) / 2, (BlackJack.self.cameraHeight - splash.getHeight()) / 2);
        splash.setCullingEnabled(true);
        attachChild(splash);
    }
}
