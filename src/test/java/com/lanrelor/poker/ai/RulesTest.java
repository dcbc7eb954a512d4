/*
 * Checks the game's card rules with hands given as flat lists of rank and suit numbers: the shape
 * types that HandEvaluator gives, the plays that PlayFinder finds above a cutoff, and the play
 * PlayChooser picks. The last test builds a real PokerActivity under Robolectric, because
 * choosePlay takes two of its computer Player objects and changes their scores.
 */
package com.lanrelor.poker.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanrelor.poker.PokerActivity;
import com.lanrelor.poker.model.Card;
import com.lanrelor.poker.model.Combination;
import com.lanrelor.poker.view.Player;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Scans Card.values() for the matching constant, so a rank and suit pair that matches no card
     * throws, naming it as "rank/suit", instead of putting null in a test hand.
     */
    public static Card c(int rank, int suit) {
        for (Card card : Card.values()) if (card.getRank() == rank && card.getSuit() == suit) return card;
        throw new IllegalArgumentException(rank + "/" + suit);
    }

    /**
     * Reads the numbers two at a time, rank then suit, so cards(5, 2, 5, 0) gives two rank-5 cards
     * in suits 2 and 0; an odd count reads past the array and throws.
     */
    public static List<Card> cards(int... rankSuit) {
        List<Card> list = new ArrayList<>();
        for (int i = 0; i < rankSuit.length; i += 2) list.add(c(rankSuit[i], rankSuit[i + 1]));
        return list;
    }

    /**
     * Hands are sorted before evaluateHand sees them, and a null combination stays null so
     * assertNull can check the shapes that get no type.
     */
    static Integer type(List<Card> hand) {
        Combination combination = HandEvaluator.evaluateHand(HandEvaluator.sortedCopy(hand));
        return combination == null ? null : combination.getType();
    }

    @Test
    public void handsAreTypedByTheirShape() {
        // By these asserts: 0 is one card, 1 a pair, 2 three alike, 3 four alike, 4 a run of three
        // or five ranks, 5 three pairs on consecutive ranks, 6 the twelve-card run.
        assertEquals((Integer) 0, type(cards(5, 2)));
        assertEquals((Integer) 1, type(cards(5, 2, 5, 0)));
        assertNull(type(cards(5, 2, 6, 0)));
        assertEquals((Integer) 2, type(cards(7, 0, 7, 1, 7, 3)));
        assertEquals((Integer) 4, type(cards(3, 0, 4, 1, 5, 3)));
        // Ranks 10, 11 and 12 get no type, though the run 3, 4, 5 does.
        assertNull(type(cards(10, 0, 11, 1, 12, 3)));
        assertEquals((Integer) 3, type(cards(9, 0, 9, 1, 9, 2, 9, 3)));
        assertNull(type(cards(3, 0, 4, 1, 4, 2, 5, 3)));
        assertEquals((Integer) 5, type(cards(0, 0, 0, 1, 1, 0, 1, 3, 2, 1, 2, 2)));
        // Six cards, but three 0s and two 1s, so they are not three pairs and get no type.
        assertNull(type(cards(0, 0, 0, 1, 0, 2, 1, 0, 1, 3, 2, 1)));
        assertEquals((Integer) 4, type(cards(0, 0, 1, 0, 2, 0, 3, 0, 4, 0)));
        assertEquals((Integer) 6, type(cards(0, 0, 1, 0, 2, 0, 3, 0, 4, 0, 5, 0, 6, 0, 7, 0, 8, 0, 9, 0, 10, 0, 11, 0)));
        assertEquals("[CLUB_THREE][SPADE_THREE]", HandEvaluator.cardsToString(cards(0, 1, 0, 0)));
    }

    @Test
    public void searchesFindWhatBeatsTheCutoff() {
        // With the cutoff rank 5, suit 1, the only card above it is the 5 of suit 2; below, with
        // no card above it, the list is empty.
        assertEquals(cards(5, 2), PlayFinder.firstAbove(cards(4, 3, 5, 0, 5, 2), 5, 1));
        assertTrue(PlayFinder.firstAbove(cards(4, 3, 5, 0), 5, 1).isEmpty());
        // Ranks 3 to 6 give the four-card run and the run from rank 4, each ending on the 6.
        assertEquals(Arrays.asList(cards(3, 0, 4, 0, 5, 0, 6, 0), cards(4, 0, 5, 0, 6, 0)),
                PlayFinder.findStraights(cards(3, 0, 4, 0, 5, 0, 6, 0)));
        assertTrue(PlayFinder.findStraights(cards(9, 0, 10, 0, 11, 0, 12, 0)).size() == 1);
        // A pair with a minimum rank must hold a heart (suit 3).
        assertTrue(PlayFinder.findGroups(cards(6, 0, 6, 1), 2, 2, 0).isEmpty());
        assertEquals(cards(6, 0, 6, 3), PlayFinder.findGroups(cards(6, 0, 6, 3), 2, 2, 0));
        // With -1 as the minimum rank there is no heart rule, so the pair is found.
        assertEquals(cards(6, 0, 6, 1), PlayFinder.findGroups(cards(6, 0, 6, 1), -1, 2, 0));
        List<Card> pairs = cards(0, 0, 0, 1, 1, 0, 1, 1, 2, 0, 2, 3);
        assertEquals(pairs, PlayFinder.findConsecutivePairs(pairs, -1, -1, 3, 0));
        // The same three pairs give nothing when 2 and 3 replace the two -1s.
        assertTrue(PlayFinder.findConsecutivePairs(pairs, 2, 3, 3, 0).isEmpty());
        // The answer to 4-5-6 is 5-6-7; the 3 can't join a run because rank 4 is missing.
        assertEquals(cards(5, 0, 6, 0, 7, 3),
                PlayFinder.findStraightAbove(cards(3, 0, 5, 0, 6, 0, 7, 3), cards(4, 0, 5, 1, 6, 1), 0));
        assertTrue(PlayFinder.findStraightAbove(cards(3, 0, 4, 0, 5, 0), cards(4, 0, 5, 1, 6, 1), 0).isEmpty());
    }

    @Test
    public void computerPlaysLeadLowFollowAboveThePotAndChopATwo() {
        PokerActivity activity = Robolectric.buildActivity(PokerActivity.class).setup().get();
        activity.startGame(true, false);
        Player leader = (Player) activity.getComputerPlayers().get(0);
        Player player = (Player) activity.getComputerPlayers().get(1);
        List<Card> hand = cards(0, 1, 4, 0, 8, 2, 10, 1, 11, 3, 12, 0, 9, 0);
        // Leading, with null to beat, the computer plays the run 8 to 11 and keeps the 0, 4 and
        // 12.
        assertEquals(cards(8, 2, 9, 0, 10, 1, 11, 3), PlayChooser.choosePlay(new ArrayList<>(hand), null, 0, leader, player));
        List<Card> loose = cards(0, 1, 2, 0, 4, 2, 6, 1, 8, 3, 10, 0, 12, 0);
        // With no run or pair in the hand, the lead is its lowest card.
        assertEquals(cards(0, 1), PlayChooser.choosePlay(new ArrayList<>(loose), null, 0, leader, player));
        Combination single = new Combination(0, cards(8, 0));
        // The only card that beats the 8 of suit 0 is the 8 of suit 3.
        assertEquals(cards(8, 3), PlayChooser.choosePlay(new ArrayList<>(loose), single, 0, leader, player));
        // Rather than break its straight, it answers with its 2.
        assertEquals(cards(12, 0), PlayChooser.choosePlay(new ArrayList<>(hand), single, 0, leader, player));
        Combination pair = new Combination(1, cards(11, 0, 11, 1));
        // The hand holds no pair, so it passes against the pair of 11s and gets an empty list.
        assertTrue(PlayChooser.choosePlay(new ArrayList<>(hand), pair, 0, leader, player).isEmpty());

        List<Card> four = cards(1, 0, 2, 1, 5, 0, 5, 1, 5, 2, 5, 3, 7, 0, 8, 1, 10, 0);
        Combination two = new Combination(0, cards(12, 3));
        // The four 5s answer the single 2 (rank 12).
        assertEquals(cards(5, 0, 5, 1, 5, 2, 5, 3), PlayChooser.choosePlay(new ArrayList<>(four), two, 0, leader, player));
        // The chop moves 4 points from the leader to the player who played it.
        assertEquals(4, player.getScore());
        assertEquals(-4, leader.getScore());
    }
}
