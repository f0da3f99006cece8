/*
 * Tests the core rules without Android: hand totals and softness, blackjack and pair detection,
 * the dealer's stop at 17, and each settlement outcome with its payout. It also spot-checks the
 * strategy chart with its fallbacks, and when the shoe rebuilds or reshuffles.
 */
package com.ixbevik.blackjackclassic.core;

import static com.ixbevik.blackjackclassic.core.Rules.*;
import static org.junit.Assert.*;

import java.util.Random;

import org.junit.Test;

public class RulesTest {
	private static Hand fill(Hand h, int... ranks) {
		for (int i = 0; i < ranks.length; i++) {
			// Suits cycle so that equal ranks differ in suit; only ranks affect these rules.
			h.add(new Card(ranks[i], i % 4));
		}
		return h;
	}

	private static Hand hand(int... ranks) {
		// Each test hand bets 10 and is not from a split, so payouts read as 15, 10, 0, -5 or -10.
		return fill(new Hand(10, false), ranks);
	}

	private static void total(Hand h, int total, boolean soft) {
		assertEquals(total, h.getTotal());
		assertEquals(soft, h.isSoft());
	}

	@Test
	public void totalsBlackjackAndPair() {
		total(hand(0, 0), 12, true);
		total(hand(0, 0, 8), 21, true);
		// Ace, ace, nine, king: 1 + 1 + 9 + 10 = 21, and another 10 would pass 21, so the hand is
		// hard.
		total(hand(0, 0, 8, 12), 21, false);
		total(hand(0, 5), 17, true);
		total(hand(0, 5, 12), 17, false);
		assertFalse(hand(0, 0, 8, 12).isBust());
		assertTrue(hand(12, 11, 1).isBust());
		assertTrue(hand(0, 12).isBlackjack());
		assertFalse(fill(new Hand(10, true), 0, 12).isBlackjack());
		assertFalse(hand(6, 6, 6).isBlackjack());
		assertTrue(hand(12, 12).isPair());
		assertFalse(hand(12, 11).isPair());
		assertFalse(hand(7, 7, 7).isPair());
	}

	@Test
	public void dealerStandsOnAll17s() {
		assertTrue(dealerDraws(hand(9, 5)));
		assertFalse(dealerDraws(hand(0, 5)));
		assertFalse(dealerDraws(hand(9, 6)));
	}

	private static void settle(int outcome, float profit, Hand player, Hand dealer) {
		assertEquals(outcome, outcome(player, dealer));
		assertEquals(profit, profit(outcome, player.bet), 0);
	}

	@Test
	public void settlement() {
		Hand bust = hand(12, 11, 1), twenty = hand(12, 11), bj = hand(0, 12);
		settle(RESULT_BUST, -10, bust, hand(12, 11, 2));
		settle(RESULT_DEALER_BUSTS, 10, hand(12, 5), bust);
		settle(RESULT_WIN, 10, twenty, hand(12, 7));
		settle(RESULT_LOSE, -10, hand(12, 7), twenty);
		settle(RESULT_PUSH, 0, twenty, hand(9, 9));
		settle(RESULT_BLACKJACK, 15, bj, twenty);
		settle(RESULT_PUSH, 0, bj, hand(0, 9));
		settle(RESULT_LOSE, -10, hand(6, 6, 6), bj);
		Hand doubled = hand(4, 5, 8);
		doubled.bet = 20;
		settle(RESULT_WIN, 20, doubled, hand(12, 7));
		settle(RESULT_LOSE, -20, doubled, hand(0, 9, 9));
		Hand surrendered = hand(9, 5);
		surrendered.surrendered = true;
		settle(RESULT_SURRENDER, -5, surrendered, twenty);
	}

	private static void advice(int action, int up, boolean dbl, boolean split, boolean surr,
			int... ranks) {
		// up is a rank: 1 is a two, 9 to 12 are tens, and 0 is the ace, which advise counts as 11.
		assertEquals(action, advise(hand(ranks), new Card(up, 1), dbl, split, surr));
	}

	private static void advice(int action, int up, int... ranks) {
		advice(action, up, true, true, true, ranks);
	}

	@Test
	public void adviceChart() {
		// hard
		advice(STAND, 3, 9, 1);
		advice(HIT, 2, 9, 1);
		advice(DOUBLE, 9, 4, 5);
		// Eleven doubles against a ten, but against an ace (counted 11) it only hits.
		advice(HIT, 0, 4, 5);
		advice(DOUBLE, 2, 3, 4);
		advice(HIT, 6, 9, 5);
		// soft
		advice(DOUBLE, 5, 0, 6);
		advice(STAND, 1, 0, 6);
		advice(HIT, 8, 0, 6);
		advice(HIT, 3, 0, 1);
		advice(DOUBLE, 4, 0, 1);
		// pairs
		advice(SPLIT, 0, 7, 7);
		// Nines against a seven are kept together, and hard 18 stands.
		advice(STAND, 6, 8, 8);
		advice(SPLIT, 4, 3, 3);
		advice(STAND, 5, 9, 9);
		advice(SPLIT, 9, 0, 0);
		// surrender
		advice(SURRENDER, 9, 9, 5);
		advice(SURRENDER, 12, 9, 4);
		advice(HIT, 7, 9, 5);
		// fallbacks
		advice(HIT, 5, false, true, true, 4, 5);
		advice(STAND, 3, false, true, true, 0, 6);
		advice(HIT, 9, true, true, false, 9, 5);
		// With the split not allowed, eights are hard 16 against a ten and surrender.
		advice(SURRENDER, 9, true, false, true, 7, 7);
	}

	@Test
	public void shoe() {
		Shoe shoe = new Shoe(new Random(1));
		shoe.prepare(1);
		assertEquals(52, shoe.size());
		shoe.prepare(8);
		assertEquals(416, shoe.size());
		shoe.prepare(1);
		assertEquals(52, shoe.size());
		while (shoe.size() > 13) {
			shoe.draw();
		}
		// 13 of 52 is exactly a quarter, which stays; one more draw gives 12 × 4 = 48 < 52, which
		// triggers the reshuffle.
		shoe.prepare(1);
		assertEquals(13, shoe.size());
		shoe.draw();
		shoe.prepare(1);
		assertEquals(52, shoe.size());
		boolean[][] seen = new boolean[13][4];
		for (int i = 0; i < 52; i++) {
			Card c = shoe.draw();
			assertFalse(seen[c.rank][c.suit]);
			seen[c.rank][c.suit] = true;
		}
	}
}
