/*
 * Static store of blackjack statistics and settings, mirrored in the private SharedPreferences
 * file "blackjack_prefs" obtained through BlackJack.self. The load methods copy stored values, or
 * defaults, into the public static fields, which callers then change directly in memory. The save
 * methods write the fields back with a synchronous commit. Statistics and settings load and save
 * as two separate groups, while savePreference writes one field picked by an int selector.
 * BlackJack.self must be set before any load or save, since every one of them fetches the
 * preferences through it.
 */
package com.ixbevik.blackjackclassic;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {

	/**
	 * Selectors for savePreference; each matched case writes the field of the same meaning under
	 * its own key.
	 */
	public static final int CURRENT_BET = 0;
	public static final int TOTAL_BET = 1;
	public static final int TOTAL_PROFIT = 2;
	public static final int CURRENT_BALANCE = 3;
	public static final int MAXIMAL_BALANCE = 4;
	public static final int GAMES_WON = 5;
	public static final int GAMES_LOST = 6;
	public static final int GAMES_PUSHED = 7;
	public static final int PLAYER_BLACKJACKS = 8;
	public static final int DEALER_BLACKJACKS = 9;
	public static final int SOUND_TOGGLE = 10;
	public static final int ADVICE_TOGGLE = 11;
	public static final int NUMBER_OF_DECKS = 12;
	public static final int SHOW_RATE_DIALOG = 13;
	
	private static SharedPreferences prefs;
	private static SharedPreferences.Editor prefsEditor;

	/**
	 * In-memory copies of stored values; a change here is lost unless a save method runs
	 * afterwards.
	 */
	public static int currentBet;
	public static float totalBet;
	public static float totalProfit;
	public static float currentBalance;
	public static float maximalBalance;
	public static int gamesWon;
	public static int gamesLost;
	public static int gamesPushed;
	public static int playerBlackjacks;
	public static int dealerBlackjacks;
	
	public static boolean showRateDialog;
	public static boolean soundToggle;
	public static boolean adviceToggle;
	public static int numberOfDecks;
	
	/**
	 * When nothing is stored yet, these load as 0 and -1.
	 */
	public static long timeFirstLaunch;
	public static int launchCount;
	
	/**
	 * @return int number of games won, lost and pushed
	 */
	public static int getGamesPlayed() {
		return (gamesWon + gamesLost + gamesPushed);
	}
	

	
	/**
	 * Mean bet per finished game, e.g. totalBet 300 over 2 wins and 1 loss gives 100; with no
	 * games it returns 0 instead of dividing a float by zero, which would give NaN or Infinity.
	 */
	public static float getAverageBet() {
	    if (getGamesPlayed() == 0) {
	    		return ( 0.0f );
	    }
	    else {
	    		return ( totalBet / getGamesPlayed() );
	    }
	}
	
	/**
	 * Same scheme as getAverageBet; the result can be negative when totalProfit is.
	 */
	public static float getAverageProfit() {
	    if (getGamesPlayed() == 0) {
	    		return ( 0.0f );
	    }
	    else {
	    		return ( totalProfit / getGamesPlayed() );
	    }
	}
	
	public static void loadStatistics() {
		prefs = BlackJack.self.getSharedPreferences("blackjack_prefs", Context.MODE_PRIVATE);
		
		currentBet = prefs.getInt("currentBet", 0);
		totalBet = prefs.getFloat("totalBet", 0.0f);
		totalProfit = prefs.getFloat("totalProfit", 0.0f);
		// Both balances default to 1000 when no value is stored, so a fresh install starts with
		// that balance.
		currentBalance = prefs.getFloat("currentBalance", 1000.0f);
		maximalBalance = prefs.getFloat("maximalBalance", 1000.0f);
		gamesWon = prefs.getInt("gamesWon", 0);
		gamesLost = prefs.getInt("gamesLost", 0);
		gamesPushed = prefs.getInt("gamesPushed", 0);
		playerBlackjacks = prefs.getInt("playerBlackjacks", 0);
		dealerBlackjacks = prefs.getInt("dealerBlackjacks", 0);
	}

	public static void saveStatistics() {
		prefs = BlackJack.self.getSharedPreferences("blackjack_prefs", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		
		prefsEditor.putInt("currentBet", currentBet);
		prefsEditor.putFloat("totalBet", totalBet);
		prefsEditor.putFloat("totalProfit", totalProfit);
		prefsEditor.putFloat("currentBalance", currentBalance);
		prefsEditor.putFloat("maximalBalance", maximalBalance);
		prefsEditor.putInt("gamesWon", gamesWon);
		prefsEditor.putInt("gamesLost", gamesLost);
		prefsEditor.putInt("gamesPushed", gamesPushed);
		prefsEditor.putInt("playerBlackjacks", playerBlackjacks);
		prefsEditor.putInt("dealerBlackjacks", dealerBlackjacks);
		prefsEditor.commit();
	}

	/**
	 * Reads only the settings keys; statistics need loadStatistics separately.
	 */
	public static void loadSettings() {
		prefs = BlackJack.self.getSharedPreferences("blackjack_prefs", Context.MODE_PRIVATE);
		
		soundToggle = prefs.getBoolean("soundToggle", true);
		adviceToggle = prefs.getBoolean("adviceToggle", true);
		numberOfDecks = prefs.getInt("numberOfDecks", 1);
		showRateDialog = prefs.getBoolean("showRateDialog", true);
		// The -1 default tells a never-saved launch count apart from a stored zero.
		launchCount = prefs.getInt("launchCount", -1);
		timeFirstLaunch = prefs.getLong("timeFirstLaunch", 0);
	}

	public static void saveSettings() {
		prefs = BlackJack.self.getSharedPreferences("blackjack_prefs", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		
		prefsEditor.putBoolean("soundToggle", soundToggle);
		prefsEditor.putBoolean("adviceToggle", adviceToggle);
		prefsEditor.putInt("numberOfDecks", numberOfDecks);
		prefsEditor.putBoolean("showRateDialog", showRateDialog);
		prefsEditor.putInt("launchCount", launchCount);
		prefsEditor.putLong("timeFirstLaunch", timeFirstLaunch);
		prefsEditor.commit();
	}
	
	/**
	 * Writes just the chosen field; a selector with no case reaches the default branch and commits
	 * an empty edit, leaving the file unchanged.
	 */
	public static void savePreference(int preference) {
		prefs = BlackJack.self.getSharedPreferences("blackjack_prefs", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();

		switch (preference) {
			case CURRENT_BET:
				prefsEditor.putInt("currentBet", currentBet);
				break;
			case TOTAL_BET:
				prefsEditor.putFloat("totalBet", totalBet);
				break;
			case TOTAL_PROFIT:
				prefsEditor.putFloat("totalProfit", totalProfit);
				break;
			case CURRENT_BALANCE:
				prefsEditor.putFloat("currentBalance", currentBalance);
				break;
			case MAXIMAL_BALANCE:
				prefsEditor.putFloat("maximalBalance", maximalBalance);
				break;
			case GAMES_WON:
				prefsEditor.putInt("gamesWon", gamesWon);
				break;
			case GAMES_LOST:
				prefsEditor.putInt("gamesLost", gamesLost);
				break;
			case GAMES_PUSHED:
				prefsEditor.putInt("gamesPushed", gamesPushed);
				break;
			case PLAYER_BLACKJACKS:
				prefsEditor.putInt("playerBlackjacks", playerBlackjacks);
				break;
			case DEALER_BLACKJACKS:
				prefsEditor.putInt("dealerBlackjacks", dealerBlackjacks);
				break;
			case SOUND_TOGGLE:
				prefsEditor.putBoolean("soundToggle", soundToggle);
				break;
			case ADVICE_TOGGLE:
				prefsEditor.putBoolean("adviceToggle", adviceToggle);
				break;
			case NUMBER_OF_DECKS:
				prefsEditor.putInt("numberOfDecks", numberOfDecks);
				break;
			default:
				break;
		}
		
		prefsEditor.commit();
	}
}
