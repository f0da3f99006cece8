package com.ixbevik.blackjackclassic.screens;

import com.ixbevik.blackjackclassic.BlackJack;
import com.ixbevik.blackjackclassic.Preferences;
import com.ixbevik.blackjackclassic.Resources;
import com.ixbevik.blackjackclassic.core.Card;
import com.ixbevik.blackjackclassic.core.Hand;
import com.ixbevik.blackjackclassic.core.Rules;
import com.ixbevik.blackjackclassic.core.Shoe;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * The blackjack table: chips place the bet, Deal starts a round, and the play buttons play it
 * against the dealer. A round in play stays on the table while the player is away.
 */
public class GameScene extends Scene {
    // Button ids: the play buttons in the order of playButtonsTextureRegion, then the 5, 25 and
    // 100 chips, then the advice button.
    static final int DEAL = 0, HIT = 1, STAND = 2, DOUBLE = 3, SPLIT = 4, SURRENDER = 5, CHIP = 6, ADVICE = 9;
    /**
     * Indexed by button id minus CHIP.
     */
    private static final int[] CHIP_VALUES = {5, 25, 100};
    /**
     * Indexed by button id. The y offsets are added to buttonY, or to messageY + 5 for the advice
     * button; Surrender sits 75 below Split.
     */
    private static final int[] BUTTON_X = {350, 0, 120, 240, 360, 360, 10, 95, 180, 408};
    private static final int[] BUTTON_Y = {5, 0, 0, 0, 0, 75, 0, 0, 0, 0};

    Shoe shoe = new Shoe(new Random());
    private Hand dealer;
    private final List<Hand> hands = new ArrayList<Hand>();
    // The hand being played; it equals hands.size() once every hand has ended.
    private int current;
    private boolean inRound;

    final TiledSprite[] buttons = new TiledSprite[10];
    final Sprite betPlace;
    final TiledSprite adviceMessage, gameResult;
    final ChangeableText betText, balanceText, dealerCountText, playerCountText;
    private final List<Sprite> cardSprites = new ArrayList<Sprite>();
    private final float dealerY, playerY;

    public GameScene() {
        // Vertical slack beyond 705 units of fixed layout. The dealer's row gets 10% of it above,
        // the rules and messages 35%, the player's row 60% and the buttons 90%.
        float residue = BlackJack.self.cameraHeight - 705;
        // For example, a camera height of 800 leaves a residue of 95, which puts the dealer's row
        // at 19.5 and the player's at 407.
        dealerY = 10 + residue * 0.1f;
        float messageY = 275 + residue * 0.35f;
        playerY = 350 + residue * 0.6f;
        float buttonY = 550 + residue * 0.9f;

        // Statistics and settings are loaded before anything here reads them.
        Preferences.loadStatistics();
        Preferences.loadSettings();

        setBackground(new SpriteBackground(new Sprite(0, 0, BlackJack.self.cameraWidth, BlackJack.self.cameraHeight, Resources.backgroundTextureRegion)));
        attachChild(new Sprite(340, dealerY, Resources.bgDeckTextureRegion));
        attachChild(new Sprite(20, messageY - 65, Resources.bgRulesTextureRegion));
        attachChild(new Sprite(10, buttonY + 88, Resources.bgChipStackTextureRegion));

        // The bet lies on the bet place; a tap there takes it back while no round is in play.
        betPlace = new Sprite(355, playerY + 18, Resources.bgBetplaceTextureRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pX, float pY) {
                // This acts only on release, and never mid-round, so a wagered bet can't be taken
                // back.
                if (pSceneTouchEvent.isActionUp() && !inRound) {
                    Preferences.currentBet = 0;
                    play(Resources.chipRemovingSound);
                    gameResult.setVisible(false);
                    updateTable();
                }
                return true;
            }
        };
        betPlace.setCullingEnabled(true);
        attachChild(betPlace);
        registerTouchArea(betPlace);

        betText = addText(0, playerY + 60, Resources.betValueFont);
        balanceText = addText(50, buttonY + 105, Resources.balanceValueFont);
        dealerCountText = addText(20, dealerY + 160, Resources.dealerCountFont);
        playerCountText = addText(20, playerY + 160, Resources.playerCountFont);

        gameResult = new TiledSprite(40, messageY, Resources.gameResultTextureRegion);
        adviceMessage = new TiledSprite(112, messageY + 5, Resources.adviceMessageTextureRegion);
        gameResult.setVisible(false);
        attachChild(gameResult);
        attachChild(adviceMessage);

        for (int i = 0; i < buttons.length; i++) {
            final int id = i;
            TiledTextureRegion region = i < CHIP ? Resources.playButtonsTextureRegion[i]
                    : i < ADVICE ? Resources.chipsTextureRegion[i - CHIP] : Resources.adviceButtonTextureRegion;
            buttons[i] = new TiledSprite(BUTTON_X[i], (i == ADVICE ? messageY + 5 : buttonY) + BUTTON_Y[i], region) {
                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pX, float pY) {
                    // A hidden button takes no touch; it passes to the area below.
                    if (!isVisible()) {
                        return false;
                    }
                    // With touch binding, moves and the release keep arriving after the finger
                    // leaves the button. The button then shows released and no action fires.
                    if (pX >= 0 && pX <= getWidth() && pY >= 0 && pY <= getHeight()) {
                        if (pSceneTouchEvent.isActionDown()) {
                            setCurrentTileIndex(1);
                        } else if (pSceneTouchEvent.isActionUp()) {
                            setCurrentTileIndex(0);
                            onButton(id);
                        }
                    } else {
                        setCurrentTileIndex(0);
                    }
                    return true;
                }
            };
            buttons[i].setCullingEnabled(true);
            attachChild(buttons[i]);
            registerTouchArea(buttons[i]);
        }
        // This sends a touch's later events to the area that took the down, which the bounds check
        // in each button relies on.
        setTouchAreaBindingEnabled(true);
        updateTable();
    }

    private ChangeableText addText(float x, float y, Font font) {
        // Room for 20 characters, as the texts are set only later.
        ChangeableText text = new ChangeableText(x, y, font, "", 20);
        attachChild(text);
        return text;
    }

    private void onButton(int id) {
        // Outside a round this is null; only the chips and Deal are visible then.
        Hand hand = inRound ? hands.get(current) : null;
        switch (id) {
        case DEAL:
            deal();
            break;
        case HIT:
            dealCard(hand);
            // A hit to 21 or more ends the hand in advance().
            advance();
            break;
        case STAND:
            current++;
            advance();
            break;
        case DOUBLE:
            // A double takes exactly one card, then moves on whatever the total.
            hand.bet *= 2;
            dealCard(hand);
            current++;
            advance();
            break;
        case SPLIT:
            // The single hand becomes two one-card hands with the same bet. Each is dealt its
            // second card at once, and current stays 0.
            hands.clear();
            for (Card card : hand.cards) {
                Hand half = new Hand(hand.bet, true);
                half.add(card);
                hands.add(half);
            }
            for (Hand half : hands) {
                dealCard(half);
            }
            advance();
            break;
        case SURRENDER:
            hand.surrendered = true;
            current++;
            advance();
            break;
        case ADVICE:
            // The message shows until the next action redraws the table.
            adviceMessage.setCurrentTileIndex(Rules.advise(hand, dealer.cards.get(0), canDouble(), canSplit(), canSurrender()));
            adviceMessage.setVisible(true);
            // This returns before updateTable, which would hide the message again.
            return;
        default:
            int value = CHIP_VALUES[id - CHIP];
            // The bet may grow up to the whole balance, never past it.
            if (Preferences.currentBet + value <= Preferences.currentBalance) {
                Preferences.currentBet += value;
                play(Resources.chipStackingSound);
                gameResult.setVisible(false);
            } else {
                play(Resources.chipEmptySound);
            }
        }
        updateTable();
    }

    private void deal() {
        // The shoe is prepared first, so a change in decks takes effect at this deal.
        shoe.prepare(Preferences.numberOfDecks);
        dealer = new Hand(0, false);
        hands.clear();
        Hand hand = new Hand(Preferences.currentBet, false);
        hands.add(hand);
        current = 0;
        inRound = true;
        gameResult.setVisible(false);

        // Cards alternate between player and dealer, so the dealer's card 0 is the up card and
        // card 1 the hole card.
        dealCard(hand);
        dealCard(dealer);
        dealCard(hand);
        dealCard(dealer);
        // A natural on either side settles at once; two cards short of one leave a decision.
        if (hand.isBlackjack() || dealer.isBlackjack()) {
            finishRound();
        }
    }

    private void dealCard(Hand hand) {
        hand.add(shoe.draw());
        play(Resources.cardDealingSound);
    }

    /**
     * Moves past every hand that has ended on a bust or on 21; once no hand is left, the round
     * finishes.
     */
    private void advance() {
        // A total of 21 or more covers busts and 21s. A stood, doubled or surrendered hand has
        // already been passed in onButton.
        while (current < hands.size() && hands.get(current).getTotal() >= 21) {
            current++;
        }
        // After a natural, finishRound runs from deal() instead, with current still 0.
        if (current == hands.size()) {
            finishRound();
        }
    }

    /**
     * The hole card turns, the dealer draws unless no hand is left to beat, and the round settles.
     */
    private void finishRound() {
        inRound = false;
        boolean handsLeft = false;
        for (Hand hand : hands) {
            // A blackjack settles against the dealer's first two cards, so it alone doesn't make
            // the dealer draw.
            handsLeft |= !hand.isBust() && !hand.surrendered && !hand.isBlackjack();
        }
        while (handsLeft && Rules.dealerDraws(dealer)) {
            dealCard(dealer);
        }

        float profit = 0;
        // This keeps the last hand's outcome, which is shown as is for a single hand.
        int result = 0;
        for (Hand hand : hands) {
            result = Rules.outcome(hand, dealer);
            profit += Rules.profit(result, hand.bet);
        }
        // A split round shows its result by its profit.
        if (hands.size() > 1) {
            // For example, a split of 10 each where 14 loses (-10) and 17 pushes (0) shows a loss.
            result = profit > 0 ? Rules.RESULT_WIN : profit == 0 ? Rules.RESULT_PUSH : Rules.RESULT_LOSE;
        }

        Preferences.currentBalance += profit;
        // Doubled and split bets count in full, e.g. a split of 10 adds 20.
        Preferences.totalBet += getWagered();
        Preferences.totalProfit += profit;
        Preferences.maximalBalance = Math.max(Preferences.maximalBalance, Preferences.currentBalance);
        if (profit > 0) {
            Preferences.gamesWon++;
        } else if (profit < 0) {
            Preferences.gamesLost++;
        } else {
            Preferences.gamesPushed++;
        }
        // Only hand 0 can hold a blackjack, since split hands never do.
        if (hands.get(0).isBlackjack()) {
            Preferences.playerBlackjacks++;
        }
        if (dealer.isBlackjack()) {
            Preferences.dealerBlackjacks++;
        }
        // This runs after the balance change, so a bet the new balance no longer covers goes back
        // to 0.
        keepBetCovered();
        Preferences.saveStatistics();
        BlackJack.self.handleAdPreLoading();

        gameResult.setCurrentTileIndex(result);
        gameResult.setVisible(true);
    }

    /**
     * The bet stays for the next round while the balance covers it, else it goes back to 0.
     */
    private void keepBetCovered() {
        if (Preferences.currentBet > Preferences.currentBalance) {
            Preferences.currentBet = 0;
        }
    }

    private int getWagered() {
        int wagered = 0;
        for (Hand hand : hands) {
            wagered += hand.bet;
        }
        return wagered;
    }

    private boolean canDouble() {
        // The doubled stake plus everything wagered must fit the balance. For example, a bet of 10
        // on a balance of 15 can't double, since 20 > 15.
        return inRound && hands.get(current).cards.size() == 2
                && getWagered() + hands.get(current).bet <= Preferences.currentBalance;
    }

    private boolean canSplit() {
        // hands.size() == 1 allows one split per round.
        return inRound && hands.size() == 1 && hands.get(0).isPair()
                && getWagered() + hands.get(0).bet <= Preferences.currentBalance;
    }

    private boolean canSurrender() {
        // Surrender is allowed only on the first two cards, before any split.
        return inRound && hands.size() == 1 && hands.get(0).cards.size() == 2;
    }

    private static void play(Sound sound) {
        if (Preferences.soundToggle) {
            sound.play();
        }
    }

    /**
     * Shows the buttons that apply now, the texts and the cards.
     */
    private void updateTable() {
        for (int i = CHIP; i < ADVICE; i++) {
            buttons[i].setVisible(!inRound);
        }
        buttons[DEAL].setVisible(!inRound && Preferences.currentBet > 0);
        buttons[HIT].setVisible(inRound);
        buttons[STAND].setVisible(inRound);
        buttons[DOUBLE].setVisible(canDouble());
        buttons[SPLIT].setVisible(canSplit());
        buttons[SURRENDER].setVisible(canSurrender());
        buttons[ADVICE].setVisible(inRound && Preferences.adviceToggle);
        adviceMessage.setVisible(false);

        // During a round this shows the wager over all hands, doubles included.
        betText.setText(String.valueOf(inRound ? getWagered() : Preferences.currentBet));
        // The text is centred on the bet place after setText, once its new width is known.
        betText.setPosition(betPlace.getX() + (betPlace.getWidth() - betText.getWidth()) / 2, betText.getY());
        balanceText.setText(String.format("%.1f", Preferences.currentBalance));

        for (Sprite sprite : cardSprites) {
            detachChild(sprite);
        }
        cardSprites.clear();
        // Until the first deal there are no cards or counts to show.
        if (dealer == null) {
            return;
        }
        // The hole card shows its back while the round is in play, and the dealer's count then
        // covers the up card alone.
        Hand dealerShown = new Hand(0, false);
        for (int i = 0; i < dealer.cards.size(); i++) {
            boolean hidden = i == 1 && inRound;
            addCard(20 + i * 40, dealerY, hidden ? null : dealer.cards.get(i));
            if (!hidden) {
                dealerShown.add(dealer.cards.get(i));
            }
        }
        for (int h = 0; h < hands.size(); h++) {
            for (int i = 0; i < hands.get(h).cards.size(); i++) {
                // Each hand gets 160 units across, with its cards overlapping at 30.
                addCard(20 + h * 160 + i * 30, playerY, hands.get(h).cards.get(i));
            }
        }
        // Once every hand has ended, current equals hands.size(), so the count stays on the last
        // hand.
        int shown = Math.min(current, hands.size() - 1);
        dealerCountText.setText(String.valueOf(dealerShown.getTotal()));
        playerCountText.setText(String.valueOf(hands.get(shown).getTotal()));
        playerCountText.setPosition(20 + shown * 160, playerCountText.getY());
    }

    private void addCard(float x, float y, Card card) {
        // The region is suit * 13 + rank, e.g. the ace of hearts is 26; the hidden hole card uses
        // 52.
        Sprite sprite = new Sprite(x, y, Resources.cardsTextureRegion[card == null ? 52 : card.suit * 13 + card.rank]);
        cardSprites.add(sprite);
        attachChild(sprite);
    }

    /**
     * Refreshes the table before it shows: a reset, a deposit or the rate bonus may have changed
     * the balance, and the advice setting may have changed.
     */
    public void onResume() {
        // Mid-round, the wagered bet is left as it is.
        if (!inRound) {
            keepBetCovered();
        }
        updateTable();
    }

    public void onPause() {
        Preferences.saveStatistics();
    }
}
