/*
 * Builds the settings screen: sound and advice checkboxes, a five-option deck-count picker with a
 * selector sprite, and back, reset and rate buttons. The constructor first reads stored values
 * through Preferences.loadSettings. Every change writes the matching static field and persists it
 * at once by passing that setting's key to savePreference. onResume copies the static fields back
 * onto the checkbox tiles and the selector position, so a reused scene reflects the current
 * values. Spare camera height is split so that 65% lies above the settings block and 80% above the
 * back button.
 */
package com.ixbevik.blackjackclassic.screens;

import android.content.Intent;
import android.net.Uri;

import com.ixbevik.blackjackclassic.BlackJack;
import com.ixbevik.blackjackclassic.Preferences;
import com.ixbevik.blackjackclassic.R;
import com.ixbevik.blackjackclassic.Resources;
import com.ixbevik.blackjackclassic.SceneManager;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;

public class SettingsScene extends Scene {
    private TiledSprite soundCheckbox, adviceCheckbox;
    private Sprite numDecksSelector;
    /**
     * Kept as a field because onResume must recompute the selector's y. A camera height of 800
     * gives 362, so the settings start at y 235.3 and the back button at y 577.6.
     */
    private int residue = BlackJack.self.cameraHeight - 363 - 75;

    public SettingsScene() {
        float settingsYPosition = residue * 0.65f;
        float buttonYPosition = 288 + residue * 0.80f;
        setBackground(new SpriteBackground(new Sprite(0, 0, BlackJack.self.cameraWidth, BlackJack.self.cameraHeight, Resources.backgroundTextureRegion)));

        // Must run before the widgets are built, because their starting tiles and the selector x
        // read these fields.
        Preferences.loadSettings();

        // Create checkboxes
        soundCheckbox = new TiledSprite(50, settingsYPosition, Resources.checkboxTextureRegion[0]) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Only the release flips the box, so one tap toggles once even though the down
                // event also arrives here.
                if(pSceneTouchEvent.isActionUp()) {
                    // Tile 0 is unchecked and tile 1 is checked; the flag is then taken from the
                    // new tile so image and setting stay in step.
                    setCurrentTileIndex(getCurrentTileIndex() == 0 ? 1 : 0);
                    Preferences.soundToggle = getCurrentTileIndex() == 1;
                    // The code passed selects which preference is persisted.
                    Preferences.savePreference(Preferences.SOUND_TOGGLE);
                }
                return true;
            }
        };
        soundCheckbox.setCurrentTileIndex(Preferences.soundToggle ? 1 : 0);
        soundCheckbox.setCullingEnabled(true);
        attachChild(soundCheckbox);
        registerTouchArea(soundCheckbox);
        attachChild(new Text(110, 6 + settingsYPosition, Resources.settingsTextFont[0], "Sound"));

        adviceCheckbox = new TiledSprite(50, 60 + settingsYPosition, Resources.checkboxTextureRegion[1]) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.isActionUp()) {
                    // Same flip-then-derive pattern as the sound box, storing into adviceToggle.
                    setCurrentTileIndex(getCurrentTileIndex() == 0 ? 1 : 0);
                    Preferences.adviceToggle = getCurrentTileIndex() == 1;
                    Preferences.savePreference(Preferences.ADVICE_TOGGLE);
                }
                return true;
            }
        };
        adviceCheckbox.setCurrentTileIndex(Preferences.adviceToggle ? 1 : 0);
        adviceCheckbox.setCullingEnabled(true);
        attachChild(adviceCheckbox);
        registerTouchArea(adviceCheckbox);
        attachChild(new Text(110, 66 + settingsYPosition, Resources.settingsTextFont[1], "Advice"));

        //Create text for the number of decks
        attachChild(new Text(50, 135 + settingsYPosition, Resources.settingsTextFont[2], "Number of decks"));

        //Create selector of the number of decks
        numDecksSelector = new Sprite((Preferences.numberOfDecks / 2) * 74 + 59, 190 + settingsYPosition, Resources.numDecksSelectorTextureRegion);
        numDecksSelector.setCullingEnabled(true);
        attachChild(numDecksSelector);

        //Create numbers of decks to select
        Sprite[] numDecks = new Sprite[5];
        for(int i = 0; i < 5; i ++) {
            final int index = i;
            // Options sit at x 64 + i * 74 and y 195, while the selector uses x 59 + i * 74 and y
            // 190, so it frames the chosen option 5 pixels up and to the left.
            numDecks[i] = new Sprite(64 + i * 74, 195 + settingsYPosition, Resources.numberOfDecksTextureRegion[i]){
                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    if(pSceneTouchEvent.isActionUp()) {
                        numDecksSelector.setPosition(59 + index * 74, numDecksSelector.getY());
                        // Picker index 0 means 1 deck and every other index means index * 2,
                        // giving 1, 2, 4, 6 or 8; placing the selector inverts this with
                        // numberOfDecks / 2, where integer division sends 1 back to index 0.
                        Preferences.numberOfDecks = index == 0 ? 1 : index * 2;
                        Preferences.savePreference(Preferences.NUMBER_OF_DECKS);
                    }
                    return true;
                }
            };
            numDecks[i].setCullingEnabled(true);
            attachChild(numDecks[i]);
            registerTouchArea(numDecks[i]);
        }

        // Back button
        TiledSprite backButton = new TiledSprite(71, buttonYPosition, Resources.menuButtonsTextureRegion[7]) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pX, float pY) {
                // Same press and cancel handling as the menu buttons: tile 1 while held, and
                // action only on a release inside the bounds.
                if (pX >= 0 && pX <= getWidth() && pY >= 0 && pY <= getHeight()) {
                    if(pSceneTouchEvent.isActionDown()) {
                        setCurrentTileIndex(1);
                    } else if(pSceneTouchEvent.isActionUp()) {
                        setCurrentTileIndex(0);
                        SceneManager.setMenuScene(false);
                    }
                } else {
                    setCurrentTileIndex(0);
                }
                return true;
            }
        };
        backButton.setCullingEnabled(true);
        attachChild(backButton);
        registerTouchArea(backButton);

        //Reset Button
        TiledSprite resetButton = new TiledSprite(10, 10, Resources.smallButtonsTextureRegion[0]) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pX, float pY) {
                if (pX >= 0 && pX <= getWidth() && pY >= 0 && pY <= getHeight()) {
                    if(pSceneTouchEvent.isActionDown()) {
                        setCurrentTileIndex(1);
                    } else if(pSceneTouchEvent.isActionUp()) {
                        // The reset acts only on release inside the button and changes just the
                        // balance, leaving the other settings as they are.
                        setCurrentTileIndex(0);
                        // Resets the balance to 1000 and persists it.
                        Preferences.currentBalance = 1000;
                        Preferences.savePreference(Preferences.CURRENT_BALANCE);
                    }
                } else {
                    setCurrentTileIndex(0);
                }
                return true;
            }
        };
        resetButton.setCullingEnabled(true);
        registerTouchArea(resetButton);
        attachChild(resetButton);

        // Rate Button
        TiledSprite rateButton = new TiledSprite(0, 10, Resources.smallButtonsTextureRegion[1]) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pX, float pY) {
                if (pX >= 0 && pX <= getWidth() && pY >= 0 && pY <= getHeight()) {
                    if(pSceneTouchEvent.isActionDown()) {
                        setCurrentTileIndex(1);
                    } else if(pSceneTouchEvent.isActionUp()) {
                        setCurrentTileIndex(0);
                        // The address comes from a string resource and opens in whatever activity
                        // handles ACTION_VIEW for it.
                        Uri uri = Uri.parse(BlackJack.self.getString(R.string.rate_url));
                        BlackJack.self.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                } else {
                    setCurrentTileIndex(0);
                }
                return true;
            }
        };
        // The right-hand position needs the sprite's width, so it is set after construction; this
        // puts the button 10 pixels from the right edge, mirroring the reset button at the left.
        rateButton.setPosition(BlackJack.self.cameraWidth - rateButton.getWidth() - 10, rateButton.getY());
        rateButton.setCullingEnabled(true);
        registerTouchArea(rateButton);
        attachChild(rateButton);

        setTouchAreaBindingEnabled(true);
    }

    /**
     * The annotation silences the unused-method warning, since nothing in this file calls
     * onResume.
     */
    @SuppressWarnings("UnusedDeclaration")
    public void onResume() {
        soundCheckbox.setCurrentTileIndex(Preferences.soundToggle ? 1 : 0);
        adviceCheckbox.setCurrentTileIndex(Preferences.adviceToggle ? 1 : 0);
        // Example: with 6 decks the index is 3, so the selector moves to x 281, next to the option
        // at x 286.
        numDecksSelector.setPosition((Preferences.numberOfDecks / 2) * 74 + 59, 190 + residue * 0.65f);
    }
}
