/*
 * Checks, under Robolectric, whether CardDragListener finds that a selection beats the pot by
 * reading the Play button's tile index after a press. Tile 1 means the selection beats
 * activity.pot, or the pot is null. Tile 2 means it does not. Each case starts a new game, gives
 * the user only the cards under test and sets the pot directly, so no turn has to be played first.
 */
package com.lanrelor.poker;

import static com.lanrelor.poker.ai.RulesTest.cards;
import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import com.lanrelor.poker.model.Card;
import com.lanrelor.poker.model.Combination;
import com.lanrelor.poker.view.Player;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** CardDragListener's rule for when the selection beats the pot: Play on tile 1, else tile 2. */
@RunWith(RobolectricTestRunner.class)
public class BeatRuleTest {
    private final PokerActivity activity = Robolectric.buildActivity(PokerActivity.class).setup().get();

    /**
     * Every card of the selection is marked except the first, and the ACTION_DOWN presses that
     * card, so the listener judges the selection together with it; a one-card selection holds
     * nothing before the press.
     */
    private int tile(List<Card> selection, Combination pot) {
        activity.startGame(true, false);
        Player user = activity.players.get(0);
        user.setCards(selection);
        for (Card card : selection) card.setSelected(true);
        Card pressed = selection.get(0);
        pressed.setSelected(false);
        activity.pot = pot;
        new CardDragListener(activity, pressed.loadSprite(activity.cardImages), pressed, user)
                .accept(new org.anddev.andengine.e.a.a_2(MotionEvent.ACTION_DOWN, 0, 0));
        return activity.playButton.o().o();
    }

    @Test
    public void anyCombinationBeatsAnEmptyPot() {
        assertEquals(1, tile(cards(5, 0), null));
        assertEquals(2, tile(cards(5, 0, 6, 0), null));
    }

    @Test
    public void theSameKindBeatsWithAHigherTopCard() {
        Combination seven = new Combination(0, cards(7, 1));
        // Cards with the same first argument are ordered by the second: 7,2 beats the pot's 7,1,
        // while 7,0 does not, and 8,0 wins whatever its second argument.
        assertEquals(1, tile(cards(7, 2), seven));
        assertEquals(2, tile(cards(7, 0), seven));
        assertEquals(1, tile(cards(8, 0), seven));
        Combination nines = new Combination(1, cards(9, 0, 9, 1));
        assertEquals(1, tile(cards(9, 2, 9, 3), nines));
        // A pair of 8s with the higher second arguments 2 and 3 still loses to 9,0 and 9,1, so the
        // first argument is compared first.
        assertEquals(2, tile(cards(8, 2, 8, 3), nines));
        // A four-card run loses to a three-card pot of kind 4 even though its top card 6,0 is
        // above the pot's 5,1, so the sizes must match.
        assertEquals(2, tile(cards(3, 0, 4, 0, 5, 0, 6, 0), new Combination(4, cards(3, 1, 4, 1, 5, 1))));
    }

    @Test
    public void twosAndBombsAreChoppedOnlyByTheirAnswers() {
        List<Card> four = cards(4, 0, 4, 1, 4, 2, 4, 3);
        List<Card> threePairs = cards(0, 0, 0, 1, 1, 0, 1, 1, 2, 0, 2, 1);
        List<Card> fourPairs = cards(5, 0, 5, 1, 6, 0, 6, 1, 7, 0, 7, 1, 8, 0, 8, 1);
        Combination two = new Combination(0, cards(12, 0));
        assertEquals(1, tile(four, two));
        assertEquals(1, tile(threePairs, two));
        assertEquals(2, tile(cards(3, 0, 3, 1), two));
        Combination twos = new Combination(1, cards(12, 0, 12, 1));
        assertEquals(1, tile(four, twos));
        assertEquals(2, tile(threePairs, twos));
        assertEquals(1, tile(fourPairs, twos));
        assertEquals(1, tile(four, new Combination(5, cards(9, 0, 9, 1, 10, 0, 10, 1, 11, 0, 11, 1))));
        Combination bomb = new Combination(3, cards(9, 0, 9, 1, 9, 2, 9, 3));
        assertEquals(1, tile(fourPairs, bomb));
        // The lower four cannot answer the bomb pot, though fourPairs can.
        assertEquals(2, tile(four, bomb));
    }
}
