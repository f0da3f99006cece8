/*
 * Shows a ten-row statistics table filled from Preferences.loadStatistics, plus a back button to
 * the menu. Each row is drawn by setStatisticsRow as a background strip, a fixed label and a
 * right-aligned ChangeableText. That value text is kept in stats so onResume can overwrite it with
 * the current Preferences fields and align it again. Row slots step by two: position p uses row
 * image p / 2, label font p and value font p + 1.
 */
package com.ixbevik.blackjackclassic.screens;

import com.ixbevik.blackjackclassic.BlackJack;
import com.ixbevik.blackjackclassic.Preferences;
import com.ixbevik.blackjackclassic.Resources;
import com.ixbevik.blackjackclassic.SceneManager;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;

public class StatisticsScene extends Scene {
    private ChangeableText stats[];

    public StatisticsScene() {
        // Spare height beyond 650 pixels: 54% goes above the table and 70% above the back button;
        // a camera height of 800 gives 150, a table at y 81 and a button at y 605.
        float residue = BlackJack.self.cameraHeight - 575 - 75;
        float tableYPosition = residue * 0.54f;
        float buttonYPosition = 500 + 0.7f * residue;
        // One slot per row; setStatisticsRow writes stats[position / 2], so it needs the ten even
        // positions 0 to 18.
        stats = new ChangeableText[10];

        Preferences.loadStatistics();

        setBackground(new SpriteBackground(new Sprite(0, 0, BlackJack.self.cameraWidth, BlackJack.self.cameraHeight, Resources.backgroundTextureRegion)));

        // Here the count comes from getGamesPlayed, while onResume adds won, lost and pushed games
        // itself.
        setStatisticsRow(0, "Games Played",     String.valueOf(Preferences.getGamesPlayed()), tableYPosition);
        setStatisticsRow(2, "Games Won",        String.valueOf(Preferences.gamesWon),         tableYPosition + 50);
        setStatisticsRow(4, "Games Lost",       String.valueOf(Preferences.gamesLost),        tableYPosition + 100);
        setStatisticsRow(6, "Games Pushed",     String.valueOf(Preferences.gamesPushed),      tableYPosition + 150);
        setStatisticsRow(8, "Player Blackjacks",String.valueOf(Preferences.playerBlackjacks), tableYPosition + 200);
        setStatisticsRow(10, "Dealer Blackjacks",String.valueOf(Preferences.dealerBlackjacks), tableYPosition + 250);
        // Money values show one decimal through String.format, which uses the default locale, so
        // the decimal mark can be a comma.
        setStatisticsRow(12, "Balance", String.format("%.1f", Preferences.currentBalance),      tableYPosition + 300);
        setStatisticsRow(14, "Max Balance",     String.format("%.1f", Preferences.maximalBalance),     tableYPosition + 350);
        setStatisticsRow(16, "Average Bet",     String.format("%.1f", Preferences.getAverageBet()),    tableYPosition + 400);
        setStatisticsRow(18, "Average Profit",  String.format("%.1f", Preferences.getAverageProfit()), tableYPosition + 450);

        // Back button
        TiledSprite backButton = new TiledSprite(71, buttonYPosition, Resources.menuButtonsTextureRegion[7]) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pX, float pY) {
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
        setTouchAreaBindingEnabled(true);
    }

    /**
     * Adds one table row. It expects an even position from 0 to 18 and font entries at position
     * and position + 1; position 6, for example, uses row image 3, fonts 6 and 7, and slot 3.
     */
    public void setStatisticsRow(int position, String statName, String statValue, float y) {
        attachChild(new Sprite (50, y, Resources.statisticsRowTextureRegion[position / 2]));
        attachChild(new Text(60, y + 10, Resources.statisticsTextFont[position], statName));
        // Room for 20 characters, so a value that gains digits before onResume refreshes it is shown whole.
        stats[position / 2] = new ChangeableText(0, 10 + y, Resources.statisticsTextFont[position + 1], statValue, 20);
        // Right-aligns the value so it ends at x 420, which needs the text's width, so the text is
        // first created at x 0; a width of 60 moves it to x 360.
        stats[position / 2].setPosition (420 - stats[position / 2].getWidth(), stats[position / 2].getY());
        stats[position / 2].setCullingEnabled(true);
        attachChild(stats[position / 2]);
    }

    @SuppressWarnings("UnusedDeclaration")
    public void onResume() {
        // Unlike the constructor, this does not call loadStatistics; it shows whatever the static
        // fields hold now.
        stats[0].setText(String.valueOf(Preferences.gamesWon + Preferences.gamesLost + Preferences.gamesPushed));
        stats[1].setText(String.valueOf(Preferences.gamesWon));
        stats[2].setText(String.valueOf(Preferences.gamesLost));
        stats[3].setText(String.valueOf(Preferences.gamesPushed));
        stats[4].setText(String.valueOf(Preferences.playerBlackjacks));
        stats[5].setText(String.valueOf(Preferences.dealerBlackjacks));
        stats[6].setText(String.format("%.1f", Preferences.currentBalance));
        stats[7].setText(String.format("%.1f", Preferences.maximalBalance));
        stats[8].setText(String.format("%.1f", Preferences.getAverageBet()));
        stats[9].setText(String.format("%.1f", Preferences.getAverageProfit()));

        // New text can change width, so each value is moved again to keep its right edge at x 420.
        for (int i = 0; i < 10; i++)
            stats[i].setPosition(420 - stats[i].getWidth(), stats[i].getY());
    }
}
