/*
 * Global holder for AndEngine graphics, fonts and sounds, shared through public static fields that
 * other classes assign and read. Each drawable pairs a BitmapTextureAtlas, the texture memory,
 * with a TextureRegion or TiledTextureRegion that names an area of that atlas. Array fields hold
 * several regions, atlases or fonts of one kind under a single name. Nothing here creates or frees
 * any of them, so every field stays null until code elsewhere assigns it, and readers depend on
 * that loading having run first.
 */
package com.ixbevik.blackjackclassic;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Resources {
	
	public static BitmapTextureAtlas splashTextureAtlas;
	public static TextureRegion splashTextureRegion;
	
	// Buttons on MenuScene
	public static BitmapTextureAtlas menuButtonsTextureAtlas;
	/**
	 * Tiled regions can carry several tiles in one region, unlike the plain TextureRegion fields.
	 */
	public static TiledTextureRegion[] menuButtonsTextureRegion;
	public static BitmapTextureAtlas menuButtons2TextureAtlas;
	public static TiledTextureRegion[] menuButtons2TextureRegion;
	// Buttons on SettingsScene - Reset and Rate
	public static BitmapTextureAtlas smallButtonsTextureAtlas;
	/**
	 * Holds the reset and rate buttons shown on the settings scene.
	 */
	public static TiledTextureRegion[] smallButtonsTextureRegion;
	
	public static BitmapTextureAtlas backgroundTextureAtlas;
	public static TextureRegion backgroundTextureRegion;
	public static BitmapTextureAtlas bgBetplaceTextureAtlas;
	public static TextureRegion bgBetplaceTextureRegion;
	public static BitmapTextureAtlas bgChipStackTextureAtlas;
	public static TextureRegion bgChipStackTextureRegion;
	public static BitmapTextureAtlas bgDeckTextureAtlas;
	public static TextureRegion bgDeckTextureRegion;
	public static BitmapTextureAtlas bgRulesTextureAtlas;
	public static TextureRegion bgRulesTextureRegion;
	public static BitmapTextureAtlas bgTitleTextureAtlas;
	public static TextureRegion bgTitleTextureRegion;
	
	public static BitmapTextureAtlas cardsTextureAtlas;
	/**
	 * The card images are plain regions in an array, indexed by callers.
	 */
	public static TextureRegion[] cardsTextureRegion;
	public static BitmapTextureAtlas chipsTextureAtlas;
	public static TiledTextureRegion[] chipsTextureRegion;
	public static BitmapTextureAtlas playButtonsTextureAtlas;
	public static TiledTextureRegion[] playButtonsTextureRegion;
	
	public static BitmapTextureAtlas adviceButtonTextureAtlas;
	public static TiledTextureRegion adviceButtonTextureRegion;
	public static BitmapTextureAtlas adviceMessageTextureAtlas;
	public static TiledTextureRegion adviceMessageTextureRegion;
	public static BitmapTextureAtlas gameResultTextureAtlas;
	public static TiledTextureRegion gameResultTextureRegion;
	
	public static BitmapTextureAtlas checkboxTextureAtlas;
	public static TiledTextureRegion[] checkboxTextureRegion;
	public static BitmapTextureAtlas numDecksSelectorTextureAtlas;
	public static TextureRegion numDecksSelectorTextureRegion;
	public static BitmapTextureAtlas numberOfDecksTextureAtlas;
	public static TextureRegion[] numberOfDecksTextureRegion;
	
	public static BitmapTextureAtlas statisticsRowTextureAtlas;
	public static TextureRegion[] statisticsRowTextureRegion;
	
	/**
	 * Each Font is declared next to its own atlas; a font can only draw once its atlas has been
	 * loaded.
	 */
	public static BitmapTextureAtlas balanceValueTextureAtlas;
	public static Font balanceValueFont;
	public static BitmapTextureAtlas betValueTextureAtlas;
	public static Font betValueFont;
	public static BitmapTextureAtlas dealerCountTextureAtlas;
	public static Font dealerCountFont;
	public static BitmapTextureAtlas playerCountTextureAtlas;
	public static Font playerCountFont;
	
	/**
	 * Settings and statistics text use arrays of fonts, each with an atlas array declared beside
	 * it.
	 */
	public static BitmapTextureAtlas[] settingsTextTextureAtlas;
	public static Font[] settingsTextFont;
	public static BitmapTextureAtlas[] statisticsTextTextureAtlas;
	public static Font[] statisticsTextFont;
	
	/**
	 * Sound effects, null until assigned elsewhere.
	 */
	public static Sound cardDealingSound;
	public static Sound chipEmptySound;
	public static Sound chipRemovingSound;
	public static Sound chipStackingSound;
	
}
