/*
 * Switches the AndEngine engine between the app's scenes and records which one is showing in
 * sceneType. The menu, game, statistics and settings scenes are built once in createScenes and
 * reused, so it must run before their setters; the splash scene is made fresh each time. Each
 * setter for a reused scene calls that scene's onResume before showing it, and going to the menu
 * from the game first calls gameScene.onPause.
 */
package com.ixbevik.blackjackclassic;

import android.content.Intent;
import android.net.Uri;

import com.ixbevik.blackjackclassic.screens.GameScene;
import com.ixbevik.blackjackclassic.screens.MenuScene;
import com.ixbevik.blackjackclassic.screens.SettingsScene;
import com.ixbevik.blackjackclassic.screens.SplashScene;
import com.ixbevik.blackjackclassic.screens.StatisticsScene;

public class SceneManager {
	
	// 0 splash, 1 menu, 2 game, 3 statistics, 4 settings, 5 more apps / more games
	public static int sceneType;
	
	private static MenuScene menuScene;
	private static GameScene gameScene;
	private static StatisticsScene statisticsScene;
	private static SettingsScene settingsScene;

	public static void createScenes() {
		menuScene = new MenuScene();
		gameScene = new GameScene();
		statisticsScene = new StatisticsScene();
		settingsScene = new SettingsScene();
	}
	
    public static SplashScene init() {
    	SplashScene splashScene = new SplashScene();
    	
    	BlackJack.self.getEngine().setScene(splashScene);
    	sceneType = 0;

    	return splashScene;
    }
    
    /**
     * IDs 5 and 6 both end with sceneType 5; any other ID does nothing.
     */
    public static void  setSceneByID(int sceneID) {
    	if (sceneID == 0) {
    		setSplashScene();
    	}
    	else if (sceneID == 1) {
    		setMenuScene(false);
    	}
    	else if (sceneID == 2) {
    		setGameScene();
    	}
    	else if (sceneID == 3) {
    		setStatisticsScene();
    	}
    	else if (sceneID == 4) {
    		setSettingsScene();
    	}
    	else if (sceneID == 5) {
    		setMoreAppsScene();
    	}
    	else if (sceneID == 6) {
    		setMoreGamesScene();
    	}
    }

    public static void setSplashScene() {
    	BlackJack.self.getEngine().setScene(new SplashScene());
    	sceneType = 0;
    }
    
	public static void setMenuScene(boolean showRateUs) {
		// The pause runs only when leaving the game scene, checked before sceneType is overwritten
		// below.
		if (sceneType == 2) {
			gameScene.onPause();
		}

    	BlackJack.self.getEngine().setScene(menuScene);
    	
    	sceneType = 1;

    	// The rate prompt appears only when the caller asks for it.
    	if (showRateUs)
    		BlackJack.self.showRateDialogIfNeeded();
    }
    
    public static void setGameScene() {
    	gameScene.onResume();
    	BlackJack.self.getEngine().setScene(gameScene);
    	sceneType = 2;
    }

    public static void setStatisticsScene() {
    	statisticsScene.onResume();
    	BlackJack.self.getEngine().setScene(statisticsScene);
    	sceneType = 3;
    }

    public static void setSettingsScene() {
    	settingsScene.onResume();
    	BlackJack.self.getEngine().setScene(settingsScene);
    	sceneType = 4;
    }

    /**
     * Shows ads instead of an engine scene, so the engine keeps its current scene.
     */
    public static void setMoreGamesScene() {
    	BlackJack.self.showAppBrainInterstitialAds();
    	sceneType = 5;
    }

    /**
     * Opens the more_apps string resource as a URI through ACTION_VIEW; the engine's scene stays
     * as it was.
     */
    public static void setMoreAppsScene() {
    	Uri marketUri = Uri.parse(BlackJack.self.getResources().getString(R.string.more_apps));
    	Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
    	BlackJack.self.startActivity(intent);
    	
    	sceneType = 5;
    }
}
