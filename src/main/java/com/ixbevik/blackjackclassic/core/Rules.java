package com.ixbevik.blackjackclassic.core;

/**
 * The dealer's rule, the settlement of a hand and the basic-strategy advice.
 */
public class Rules {
	// Advised actions, in the row order of advice_message.png
	public static final int HIT = 0;
	public static final int STAND = 1;
	public static final int DOUBLE = 2;
	public static final int SPLIT = 3;
	public static final int SURRENDER = 4;

	// Outcomes of a hand, in the row order of game_result.png
	public static final int RESULT_BLACKJACK = 0;
	public static final int RESULT_WIN = 1;
	public static final int RESULT_DEALER_BUSTS = 2;
	public static final int RESULT_PUSH = 3;
	public static final int RESULT_LOSE = 4;
	public static final int RESULT_BUST = 5;
	public static final int RESULT_SURRENDER = 6;

	/**
	 * The dealer draws to 17 and stands on all 17s, soft ones too.
	 */
	public static boolean dealerDraws(Hand dealer) {
		// getTotal already counts a soft 17 as 17, so the dealer stands on it.
		return dealer.getTotal() < 17;
	}

	public static int outcome(Hand player, Hand dealer) {
		// The order decides ties. A surrender or a player's bust loses even when the dealer busts
		// too.
		if (player.surrendered) {
			return RESULT_SURRENDER;
		}
		if (player.isBust()) {
			return RESULT_BUST;
		}
		// A player's blackjack pushes only against a dealer blackjack, not against a dealer's
		// three-card 21.
		if (player.isBlackjack()) {
			return dealer.isBlackjack() ? RESULT_PUSH : RESULT_BLACKJACK;
		}
		if (dealer.isBlackjack()) {
			return RESULT_LOSE;
		}
		if (dealer.isBust()) {
			return RESULT_DEALER_BUSTS;
		}
		int difference = player.getTotal() - dealer.getTotal();
		return difference > 0 ? RESULT_WIN : difference == 0 ? RESULT_PUSH : RESULT_LOSE;
	}

	/**
	 * What a hand's bet wins (or loses, when negative) for its outcome; a doubled hand's bet is
	 * already twice the first.
	 */
	public static float profit(int outcome, int bet) {
		switch (outcome) {
		case RESULT_BLACKJACK:
			// This pays 3 to 2, e.g. 15 on a bet of 10; the result is a float since odd bets give
			// halves.
			return bet * 1.5f;
		case RESULT_WIN:
		case RESULT_DEALER_BUSTS:
			return bet;
		case RESULT_PUSH:
			return 0;
		case RESULT_SURRENDER:
			// Half the bet is lost, e.g. -5 on 10.
			return -bet / 2f;
		default:
			return -bet;
		}
	}

	/**
	 * Basic strategy for 4 to 8 decks, dealer standing on soft 17, doubling on any first two cards
	 * and after a split, late surrender. Where the chart's double, split or surrender isn't allowed
	 * now, its fallback is given: hit, or stand where the chart says double else stand.
	 */
	public static int advise(Hand hand, Card dealerUpCard, boolean canDouble, boolean canSplit,
			boolean canSurrender) {
		// Dealer's up card 2 to 11, the ace as 11
		int up = dealerUpCard.rank == Card.ACE ? 11 : dealerUpCard.getValue();
		// An ace already counts 11 here where that fits.
		int total = hand.getTotal();

		if (canSplit && hand.isPair()) {
			boolean split;
			// Values, not ranks: a pair of aces gives 1, and any two tens or faces give 10.
			switch (hand.cards.get(0).getValue()) {
			case 1:
			case 8:
				split = true;
				break;
			case 9:
				split = up <= 9 && up != 7;
				break;
			case 6:
				split = up <= 6;
				break;
			case 4:
				split = up == 5 || up == 6;
				break;
			case 5:
			case 10:
				split = false;
				break;
			default: // 2, 3 and 7
				split = up <= 7;
			}
			if (split) {
				return SPLIT;
			}
		}

		if (hand.isSoft()) {
			if (total >= 19) {
				return STAND;
			}
			if (total == 18) {
				// Soft 18 doubles against 3 to 6, else stands up to 8 and hits against 9, 10 and
				// the ace.
				return up >= 3 && up <= 6 && canDouble ? DOUBLE : up <= 8 ? STAND : HIT;
			}
			// Soft 17 doubles against 3 to 6, soft 15 and 16 against 4 to 6, and soft 13 and 14
			// against 5 and 6. Soft 12 always hits.
			boolean doubles = total == 17 ? up >= 3 && up <= 6
					: total >= 15 ? up >= 4 && up <= 6 : total >= 13 && up >= 5 && up <= 6;
			return doubles && canDouble ? DOUBLE : HIT;
		}

		// Surrender comes before the stand rules: hard 16 against 9, 10 or ace, and hard 15
		// against 10.
		if (canSurrender && (total == 16 && up >= 9 || total == 15 && up == 10)) {
			return SURRENDER;
		}
		if (total >= 17) {
			return STAND;
		}
		if (total >= 13) {
			return up <= 6 ? STAND : HIT;
		}
		if (total == 12) {
			return up >= 4 && up <= 6 ? STAND : HIT;
		}
		// Hard 11 doubles against all but the ace (11), hard 10 against 2 to 9, and hard 9 against
		// 3 to 6.
		boolean doubles = total == 11 ? up <= 10 : total == 10 ? up <= 9 : total == 9 && up >= 3 && up <= 6;
		return doubles && canDouble ? DOUBLE : HIT;
	}
}
