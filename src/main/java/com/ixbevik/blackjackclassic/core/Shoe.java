package com.ixbevik.blackjackclassic.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The shuffled decks that the cards are dealt from.
 */
public class Shoe {
	private final List<Card> cards = new ArrayList<Card>();
	private final Random random;
	private int decks;

	public Shoe(Random random) {
		this.random = random;
	}

	/**
	 * Called before each round: the shoe is rebuilt when the number of decks has changed and
	 * reshuffled when fewer than a quarter of its cards remain.
	 */
	public void prepare(int numberOfDecks) {
		// With 6 decks (312 cards), the shoe is rebuilt when fewer than 78 cards remain, since 77
		// * 4 < 312. At exactly 78 it is kept.
		if (numberOfDecks != decks || cards.size() * 4 < numberOfDecks * 52) {
			decks = numberOfDecks;
			cards.clear();
			for (int i = 0; i < decks * 52; i++) {
				// i % 13 runs the ranks and i / 13 % 4 the suits, so each deck holds every card
				// once.
				cards.add(new Card(i % 13, i / 13 % 4));
			}
			Collections.shuffle(cards, random);
		}
	}

	public Card draw() {
		// Cards come off the end, and an empty shoe throws.
		return cards.remove(cards.size() - 1);
	}

	public int size() {
		return cards.size();
	}
}
