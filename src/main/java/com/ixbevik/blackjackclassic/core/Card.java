package com.ixbevik.blackjackclassic.core;

/**
 * A playing card. Rank 0 is the ace, ranks 1 to 9 are the two to the ten, and 10, 11 and 12 are
 * the jack, queen and king. Suits 0 to 3 are clubs, diamonds, hearts and spades.
 */
public class Card {
	public static final int ACE = 0;

	private static final String[] RANK_NAMES = { "ace", "2", "3", "4", "5", "6", "7", "8", "9",
			"10", "jack", "queen", "king" };
	private static final String[] SUIT_NAMES = { "clubs", "diamonds", "hearts", "spades" };

	public final int rank;
	public final int suit;

	public Card(int rank, int suit) {
		this.rank = rank;
		this.suit = suit;
	}

	/**
	 * The ace counts 1 here (a Hand makes it 11 where that fits), the jack, queen and king 10.
	 */
	public int getValue() {
		// Rank 0 gives 1 and ranks 9 to 12 give 10, e.g. the jack (rank 10) gives min(11, 10) =
		// 10.
		return Math.min(rank + 1, 10);
	}

	/**
	 * Name of the face's image under gfx/, e.g. rank 0 of suit 2 is "ace_of_hearts.png".
	 */
	public static String getCardAssetName(int rank, int suit) {
		// A rank outside 0 to 12 or a suit outside 0 to 3 throws ArrayIndexOutOfBoundsException.
		return RANK_NAMES[rank] + "_of_" + SUIT_NAMES[suit] + ".png";
	}
}
