package com.ixbevik.blackjackclassic.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The cards of one hand and the bet on it; the dealer's hand has no bet.
 */
public class Hand {
	public final List<Card> cards = new ArrayList<Card>();
	public final boolean fromSplit;
	public int bet;
	public boolean surrendered;

	public Hand(int bet, boolean fromSplit) {
		this.bet = bet;
		this.fromSplit = fromSplit;
	}

	public void add(Card card) {
		cards.add(card);
	}

	/**
	 * Aces count 1, and one of them counts 11 while that doesn't take the total over 21.
	 */
	public int getTotal() {
		int total = getHardTotal();
		return isSoft() ? total + 10 : total;
	}

	/**
	 * Soft while an ace counts 11.
	 */
	public boolean isSoft() {
		for (Card card : cards) {
			if (card.rank == Card.ACE) {
				// Two aces at 11 would make 22, so at most one ace can count 11 and the first ace
				// found decides. For example, ace, ace, 9 is hard 11, plus 10 makes soft 21.
				return getHardTotal() + 10 <= 21;
			}
		}
		return false;
	}

	private int getHardTotal() {
		int total = 0;
		for (Card card : cards) {
			total += card.getValue();
		}
		return total;
	}

	public boolean isBust() {
		return getTotal() > 21;
	}

	/**
	 * A two-card 21 that doesn't come from a split.
	 */
	public boolean isBlackjack() {
		// A split ace and ten is an ordinary 21, so it pushes against a dealer's three-card 21.
		return cards.size() == 2 && getTotal() == 21 && !fromSplit;
	}

	public boolean isPair() {
		// Ranks must be equal, not values: a jack and a king are no pair.
		return cards.size() == 2 && cards.get(0).rank == cards.get(1).rank;
	}
}
