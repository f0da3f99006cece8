/*
 * Plays the table as a player does, from the menu's Play button with real touches, and checks the
 * balance, the statistics and which buttons show. deal swaps the scene's shoe for one whose
 * prepare does nothing and whose draw returns the given ranks in order, so the cards are known.
 * They go to the player, the dealer's up card, the player, the hole card, then any draws as play
 * asks for them.
 */
package com.ixbevik.blackjackclassic.screens;

import static com.ixbevik.blackjackclassic.TestGame.buttons;
import static com.ixbevik.blackjackclassic.TestGame.scene;
import static com.ixbevik.blackjackclassic.TestGame.tap;
import static com.ixbevik.blackjackclassic.screens.GameScene.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.ixbevik.blackjackclassic.BlackJack;
import com.ixbevik.blackjackclassic.Preferences;
import com.ixbevik.blackjackclassic.TestGame;
import com.ixbevik.blackjackclassic.core.Card;
import com.ixbevik.blackjackclassic.core.Rules;
import com.ixbevik.blackjackclassic.core.Shoe;

import java.util.ArrayDeque;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameSceneTest {
	private GameScene game;

	/** Launches, sets the balance, and opens the table with the menu's Play button. */
	private void open(float balance) {
		TestGame.launch();
		Preferences.currentBalance = balance;
		tap(buttons().get(0));
		game = (GameScene) scene();
	}

	/** Bets 5 for each count, then deals these ranks: player, dealer up, player, hole, then draws. */
	private void deal(int fives, int... ranks) {
		final ArrayDeque<Card> cards = new ArrayDeque<Card>();
		for (int rank : ranks) {
			cards.add(new Card(rank, 0));
		}
		game.shoe = new Shoe(new Random()) {
			@Override
			public void prepare(int numberOfDecks) {
			}

			@Override
			public Card draw() {
				return cards.remove();
			}
		};
		for (int i = 0; i < fives; i++) {
			tap(game.buttons[CHIP]);
		}
		tap(game.buttons[DEAL]);
	}

	@Test
	public void playsARoundFromTheMenu() {
		open(1000);
		tap(game.buttons[CHIP + 1]);
		tap(game.buttons[CHIP]);
		assertEquals("30", game.betText.getText());
		tap(game.buttons[DEAL]);
		// Standing until Stand hides plays out every hand; a natural ends the round at the deal,
		// leaving no Stand to tap.
		while (game.buttons[STAND].isVisible()) {
			tap(game.buttons[STAND]);
		}

		assertTrue(game.gameResult.isVisible());
		// No split or double is tapped, so the one hand's outcome tile and its bet of 30 give the
		// profit.
		float profit = Rules.profit(game.gameResult.getCurrentTileIndex(), 30);
		assertEquals(1000 + profit, Preferences.currentBalance, 0.001);
		assertEquals(String.format("%.1f", Preferences.currentBalance), game.balanceText.getText());
		SharedPreferences saved = BlackJack.self.getSharedPreferences("blackjack_prefs", 0);
		assertEquals(Preferences.currentBalance, saved.getFloat("currentBalance", 0), 0);
		assertEquals(30, saved.getFloat("totalBet", 0), 0);
		assertEquals(profit, saved.getFloat("totalProfit", 0), 0);
		assertEquals(profit > 0 ? 1 : 0, saved.getInt("gamesWon", 0));
		assertEquals(profit < 0 ? 1 : 0, saved.getInt("gamesLost", 0));
		assertEquals(profit == 0 ? 1 : 0, saved.getInt("gamesPushed", 0));
		// 30 stays placed after the round, as the balance still covers it.
		assertEquals("30", game.betText.getText());
	}

	@Test
	public void chipsNeedTheBalanceAndTheBetPlaceTakesTheBetBack() {
		open(20);
		// 25 is over the balance of 20, so the bet stays 0.
		tap(game.buttons[CHIP + 1]);
		assertEquals(0, Preferences.currentBet);
		assertFalse(game.buttons[DEAL].isVisible());
		tap(game.buttons[CHIP]);
		assertEquals(5, Preferences.currentBet);
		assertTrue(game.buttons[DEAL].isVisible());
		tap(game.betPlace);
		assertEquals(0, Preferences.currentBet);
		assertFalse(game.buttons[DEAL].isVisible());
		// A hidden Deal button takes no touch, so no round starts and Hit stays hidden.
		tap(game.buttons[DEAL]);
		assertFalse(game.buttons[HIT].isVisible());
	}

	@Test
	public void doubleTakesOneCardOnTwiceTheBet() {
		open(1000);
		deal(2, 4, 7, 5, 4, 8, 12);
		tap(game.buttons[DOUBLE]);
		// 5 + 6 + 9 = 20 against 8 + 5 + K, a dealer bust
		assertEquals(1020, Preferences.currentBalance, 0);
		assertEquals(Rules.RESULT_DEALER_BUSTS, game.gameResult.getCurrentTileIndex());
		// totalBet counts the doubled 20, not the 10 first placed.
		assertEquals(20, Preferences.totalBet, 0);
	}

	@Test
	public void doubleAndSplitNeedTheBalanceToCoverThem() {
		open(15);
		// Sevens against a nine, with 10 bet of 15: a double or split would need 20.
		deal(2, 6, 8, 6, 8);
		assertTrue(game.buttons[HIT].isVisible());
		assertFalse(game.buttons[DOUBLE].isVisible());
		assertFalse(game.buttons[SPLIT].isVisible());
		// The tap on the hidden Split does nothing; the hand still has its first two cards, so
		// surrender stays offered.
		tap(game.buttons[SPLIT]);
		assertTrue(game.buttons[SURRENDER].isVisible());
	}

	@Test
	public void splitPlaysTwoHandsOnceARound() {
		open(1000);
		// Sevens against a ten with a seven in the hole; the split then gives the first hand a
		// seven and the second a ten.
		deal(2, 6, 9, 6, 6, 6, 9);
		tap(game.buttons[SPLIT]);
		// First hand 7 + 7: another pair, but no second split
		assertFalse(game.buttons[SPLIT].isVisible());
		assertTrue(game.buttons[DOUBLE].isVisible());
		tap(game.buttons[STAND]);
		tap(game.buttons[STAND]);
		// 14 loses and 17 pushes against 17: the round loses 10 of 20 wagered
		assertEquals(990, Preferences.currentBalance, 0);
		assertEquals(20, Preferences.totalBet, 0);
		assertEquals(Rules.RESULT_LOSE, game.gameResult.getCurrentTileIndex());
	}

	@Test
	public void surrenderOnlyAsTheFirstDecision() {
		open(1000);
		deal(2, 9, 9, 5, 6, 1);
		tap(game.buttons[HIT]);
		assertFalse(game.buttons[SURRENDER].isVisible());
		tap(game.buttons[STAND]);
		assertEquals(1010, Preferences.currentBalance, 0);

		// No chips: the 10 bet from the last round is kept, and 16 against a ten surrenders half
		// of it.
		deal(0, 9, 9, 5, 6);
		tap(game.buttons[SURRENDER]);
		assertEquals(Rules.RESULT_SURRENDER, game.gameResult.getCurrentTileIndex());
		assertEquals(1005, Preferences.currentBalance, 0);
	}

	@Test
	public void adviceButtonFollowsTheSetting() {
		open(1000);
		deal(2, 9, 9, 5, 6);
		assertTrue(game.buttons[ADVICE].isVisible());
		tap(game.buttons[ADVICE]);
		// Hard 16 against a 10: surrender
		assertTrue(game.adviceMessage.isVisible());
		assertEquals(Rules.SURRENDER, game.adviceMessage.getCurrentTileIndex());

		// game still holds the scene, so the table shown again is expected to be it, redrawn under
		// the new setting.
		BlackJack.self.onBackPressed();
		Preferences.adviceToggle = false;
		tap(buttons().get(0));
		assertFalse(game.buttons[ADVICE].isVisible());
	}
}
