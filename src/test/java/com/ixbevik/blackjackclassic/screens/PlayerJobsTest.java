/*
 * Runs the game under Robolectric and checks what a player sees and what gets saved. It launches
 * the activity through TestGame, taps the current scene's buttons by index, and reads both the
 * static Preferences fields and the "blackjack_prefs" file. The tests cover the deposit menu item,
 * the statistics screen, the settings screen and the rate dialog. Saved values are seeded in that
 * file before a launch so the game loads them.
 */
package com.ixbevik.blackjackclassic.screens;

import static com.ixbevik.blackjackclassic.TestGame.buttons;
import static com.ixbevik.blackjackclassic.TestGame.children;
import static com.ixbevik.blackjackclassic.TestGame.run;
import static com.ixbevik.blackjackclassic.TestGame.scene;
import static com.ixbevik.blackjackclassic.TestGame.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.Menu;

import com.ixbevik.blackjackclassic.BlackJack;
import com.ixbevik.blackjackclassic.Preferences;
import com.ixbevik.blackjackclassic.R;
import com.ixbevik.blackjackclassic.Resources;
import com.ixbevik.blackjackclassic.TestGame;

import java.util.List;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {
	/**
	 * This is the same private preferences file the game writes, so asserts on it show what was
	 * actually stored.
	 */
	private final SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences("blackjack_prefs", 0);

	/**
	 * Collects the text of every ChangeableText in the order children returns them, so the asserts
	 * can check statistics by position.
	 */
	private static String[] statisticsShown() {
		List<ChangeableText> texts = children(ChangeableText.class);
		String[] shown = new String[texts.size()];
		for (int i = 0; i < shown.length; i++) {
			shown[i] = texts.get(i).getText();
		}
		return shown;
	}

	/**
	 * Matches the texture region by identity and returns the first hit, or null if none is found.
	 */
	private static Sprite sprite(Object region) {
		for (Sprite sprite : children(Sprite.class)) {
			if (sprite.getTextureRegion() == region) {
				return sprite;
			}
		}
		return null;
	}

	@Test
	public void depositIsOfferedUnder1000AndAdds1000() {
		BlackJack activity = TestGame.launch();
		Menu menu = new RoboMenu(activity);
		// With a balance of 999 the deposit item is offered, and choosing it adds 1000 to give
		// 1999.
		Preferences.currentBalance = 999;
		activity.onPrepareOptionsMenu(menu);
		assertTrue(activity.onOptionsItemSelected(menu.findItem(R.string.menu_deposit)));
		assertEquals(1999, Preferences.currentBalance, 0);

		// From 1000 up the item is left out of the menu, though help is still there.
		Preferences.currentBalance = 1000;
		activity.onPrepareOptionsMenu(menu);
		assertNull(menu.findItem(R.string.menu_deposit));
		assertNotNull(menu.findItem(R.string.menu_help));
	}

	@Test
	public void statisticsShowTheSavedValuesAndFollowARound() {
		// Seeded before the launch so the statistics come from the saved file.
		saved.edit().putInt("gamesWon", 7).putInt("gamesLost", 1).putInt("gamesPushed", 1).putInt("playerBlackjacks", 1)
				.putFloat("totalBet", 180).putFloat("totalProfit", -45).putFloat("currentBalance", 980)
				.putFloat("maximalBalance", 1050).commit();
		TestGame.launch();
		tap(buttons().get(1));
		// 9 is the 7+1+1 games played, and 20.0 and -5.0 are the 180 bet and -45 profit each
		// divided by those 9 games.
		assertEquals("[9, 7, 1, 1, 1, 0, 980.0, 1050.0, 20.0, -5.0]", java.util.Arrays.toString(statisticsShown()));
		tap(buttons().get(0));

		tap(buttons().get(0));
		GameScene game = (GameScene) scene();
		// Bets one chip, deals, and stands until the stand button hides, which ends the round.
		tap(game.buttons[GameScene.CHIP]);
		tap(game.buttons[GameScene.DEAL]);
		while (game.buttons[GameScene.STAND].isVisible()) {
			tap(game.buttons[GameScene.STAND]);
		}
		BlackJack.self.onBackPressed();
		tap(buttons().get(1));
		String[] shown = statisticsShown();
		// The count gains a digit after the scene was built.
		assertEquals("10", shown[0]);
		assertEquals(String.format("%.1f", Preferences.currentBalance), shown[6]);
		// Over 10 games the average bet is 18.5, so the one chip added 5 to the total bet of 180.
		assertEquals(String.format("%.1f", 185 / 10f), shown[8]);
		tap(buttons().get(0));
		assertTrue(scene() instanceof MenuScene);
	}

	@Test
	public void settingsAreSavedAtOnceAndShownOnTheNextStart() {
		BlackJack activity = TestGame.launch();
		// Set below 1000 so the reset to 1000 can be seen.
		Preferences.currentBalance = 500;
		tap(buttons().get(2));
		// Sound, Advice, Back, Reset, Rate
		List<TiledSprite> settings = buttons();
		tap(settings.get(0));
		tap(settings.get(1));
		assertFalse(saved.getBoolean("soundToggle", true));
		assertFalse(saved.getBoolean("adviceToggle", true));
		// The fourth deck button stores 6 decks and moves the selector to 59 + 3 * 74 = 281.
		tap(sprite(Resources.numberOfDecksTextureRegion[3]));
		assertEquals(6, saved.getInt("numberOfDecks", 0));
		assertEquals(59 + 3 * 74, sprite(Resources.numDecksSelectorTextureRegion).getX(), 0);
		tap(settings.get(3));
		assertEquals(1000, saved.getFloat("currentBalance", 0), 0);
		tap(settings.get(4));
		assertEquals(activity.getString(R.string.rate_url), shadowOf(activity).getNextStartedActivity().getDataString());
		tap(settings.get(2));
		assertTrue(scene() instanceof MenuScene);

		// The static fields are set against the saved values, so the checks after the relaunch
		// show those values came from the file.
		Preferences.soundToggle = Preferences.adviceToggle = true;
		Preferences.numberOfDecks = 1;
		TestGame.launch();
		tap(buttons().get(2));
		assertEquals(0, buttons().get(0).getCurrentTileIndex());
		assertEquals(0, buttons().get(1).getCurrentTileIndex());
		assertEquals(59 + 3 * 74, sprite(Resources.numDecksSelectorTextureRegion).getX(), 0);
	}

	private static void answerRateDialog(int button) {
		// Asserts the latest dialog is showing, clicks the given button, and then calls run(0)
		// before the caller checks the file.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(button).performClick();
		run(0);
	}

	@Test
	public void rateDialogShowsOnTheSixthStart() {
		// No dialog appears on the first five launches, but the sixth launch shows one.
		for (int i = 0; i < 5; i++) {
			TestGame.launch();
		}
		assertNull(ShadowDialog.getLatestDialog());
		TestGame.launch();
		answerRateDialog(DialogInterface.BUTTON_NEUTRAL);
		// Neutral puts the launch counter back to 0.
		assertEquals(0, saved.getInt("launchCount", -1));

		// A stored count of 4 makes the next launch show the dialog.
		saved.edit().putInt("launchCount", 4).commit();
		BlackJack activity = TestGame.launch();
		answerRateDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals("market://details?id=com.ixbevik.blackjackclassic",
				shadowOf(activity).getNextStartedActivity().getDataString());
		// Positive opens the store page, stores a balance of 1250, and turns the dialog off.
		assertEquals(1250, saved.getFloat("currentBalance", 0), 0);
		assertFalse(saved.getBoolean("showRateDialog", true));

		saved.edit().putInt("launchCount", 4).putBoolean("showRateDialog", true).commit();
		TestGame.launch();
		answerRateDialog(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(saved.getBoolean("showRateDialog", true));
		// Negative turns the dialog off but keeps the count at 5.
		assertEquals(5, saved.getInt("launchCount", 0));
	}
}
