/*
 * Plays the game end to end under Robolectric through Touches, which taps or drags on scene
 * entities and moves time on by the given milliseconds. Before each test, a tap on the score panel
 * and a 600 ms wait deal a new game. The tests then check the deal, selecting, dragging, passing,
 * a whole game up to the next deal, the computers' rigged deal and the finishing bonus.
 */
package com.lanrelor.poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.lanrelor.poker.ai.HandEvaluator;
import com.lanrelor.poker.ai.RulesTest;
import com.lanrelor.poker.model.Card;
import com.lanrelor.poker.model.Combination;
import com.lanrelor.poker.view.Player;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private PokerActivity activity;
    private Player user;

    @Before
    public void newGame() {
        activity = Robolectric.buildActivity(PokerActivity.class).setup().get();
        Touches.tap(activity, activity.scorePanel);
        Touches.wait(600);
        user = activity.players.get(0);
    }

    private List<Card> hand(Player player) {
        return player.getCards();
    }

    @Test
    public void newGameDealsThirteenEachAndTheUserLeads() {
        assertFalse(activity.scorePanel.a());
        assertFalse(activity.tableSprite.a());
        assertTrue(activity.homeButton.a());
        for (Player player : activity.players) assertEquals(13, hand(player).size());
        assertEquals(HandEvaluator.sortedCopy(hand(user)), hand(user));
        assertSame(user, activity.currentPlayer);
        assertTrue(activity.playButton.a());
        assertFalse(activity.passButton.a());
    }

    @Test
    public void tapsSelectAndPlayTurnsOnOnlyForACombination() {
        Card lowest = hand(user).get(0);
        float down = lowest.getSprite().e();
        Touches.tap(activity, lowest.getSprite());
        assertTrue(lowest.isSelected());
        // A tapped card rises 26 units above its resting y, and one card alone gives tile 1, a
        // playable selection.
        assertEquals(down - 26, lowest.getSprite().e(), 0.01);
        assertEquals(1, activity.playButton.o().o());

        Card other = null;
        for (Card card : hand(user)) if (card.getRank() != lowest.getRank()) { other = card; break; }
        Touches.tap(activity, other.getSprite());
        // Adding a card of another rank gives a selection that is no combination, so the tile
        // turns to 2; tapping that card again puts it back at its resting y and tile 1 returns.
        assertEquals(2, activity.playButton.o().o());
        Touches.tap(activity, other.getSprite());
        assertFalse(other.isSelected());
        assertEquals(down, other.getSprite().e(), 0.01);
        assertEquals(1, activity.playButton.o().o());

        // Playing the lone card leaves 12 cards and takes its sprite out of the touch areas. The
        // remaining 12 are laid out again at cardPositionX, and the turn goes to seat 1 with the
        // user's buttons hidden.
        Touches.tap(activity, activity.playButton);
        assertEquals(12, hand(user).size());
        assertFalse(hand(user).contains(lowest));
        assertFalse(user.hasPassed());
        assertFalse(activity.scene.getTouchAreas().contains(lowest.getSprite()));
        for (int i = 0; i < 12; i++) {
            assertEquals(activity.cardPositionX(i, 12), hand(user).get(i).getSprite().d(), 0.01);
        }
        assertSame(activity.players.get(1), activity.currentPlayer);
        assertFalse(activity.playButton.a());
    }

    @Test
    public void aDragSwapsACardWithItsNeighbour() {
        Card first = hand(user).get(0);
        Card second = hand(user).get(1);
        float x = first.getSprite().d();
        // A press 10 units inside the first card, a move to 80 units right of the second card's x
        // and a release swap the two. The second card takes the first's old x, and the first takes
        // cardPositionX's slot for index 1 of 13.
        Touches.touch(activity, MotionEvent.ACTION_DOWN, x + 10, first.getSprite().e() + 10);
        Touches.touch(activity, MotionEvent.ACTION_MOVE, second.getSprite().d() + 80, first.getSprite().e() + 10);
        Touches.touch(activity, MotionEvent.ACTION_UP, second.getSprite().d() + 80, first.getSprite().e() + 10);
        assertEquals(1, first.getSprite().c());
        assertEquals(0, second.getSprite().c());
        assertEquals(x, second.getSprite().d(), 0.01);
        assertEquals(activity.cardPositionX(1, 13), first.getSprite().d(), 0.01);
    }

    @Test
    public void passDropsTheSelectionMarksTheUserAndTheComputersPlayOn() {
        Touches.tap(activity, hand(user).get(0).getSprite());
        Touches.tap(activity, activity.playButton);
        playUntilTheUsersTurn();
        Card selected = hand(user).get(0);
        Touches.tap(activity, selected.getSprite());
        Player right = activity.players.get(1);
        Player leader = activity.previousPlayer;
        Touches.tap(activity, activity.passButton);
        assertFalse(selected.isSelected());
        assertEquals(activity.handY, selected.getSprite().e(), 0.01);
        assertEquals(13 - 1, hand(user).size());
        // The pass holds until the cycle ends, which the right seat would start if it led.
        if (leader != right && leader.isPlaying()) {
            assertTrue(user.hasPassed());
            assertTrue(user.getPassMark().a());
        }
        assertFalse(activity.passButton.a());
        assertFalse(activity.currentPlayer == user);
    }

    private void playUntilTheUsersTurn() {
        // At most 200 waits of 100 ms, 20 s of game time, before the assertion fails.
        for (int i = 0; i < 200 && !(activity.currentPlayer == user && activity.passButton.a()); i++) Touches.wait(100);
        assertTrue(activity.passButton.a());
    }

    @Test
    public void aWholeGameRunsToTheNextDealWithTheScoresKept() {
        int played = activity.getSharedPreferences("tlmnoff", 0).getInt("played", 0);
        List<Integer> finishOrder = new ArrayList<>();
        int[] before = new int[4];
        // Each step either acts for the user or waits 100 ms, for up to 20000 steps, until the
        // end-game button shows.
        for (int step = 0; step < 20000 && !activity.endGameButton.a(); step++) {
            for (int seat = 0; seat < 4; seat++) before[seat] = activity.players.get(seat).getScore();
            if (activity.currentPlayer == user && activity.playButton.a()) {
                // On an empty pot the lowest card is selected so there is something to lead.
                // Against a pot the user plays only when the tile is 1, and otherwise passes.
                if (activity.pot == null) Touches.tap(activity, hand(user).get(0).getSprite());
                if (activity.playButton.o().o() == 1) Touches.tap(activity, activity.playButton);
                else Touches.tap(activity, activity.passButton);
            } else {
                Touches.wait(100);
            }
            for (Card card : hand(user)) assertTrue(activity.scene.getTouchAreas().contains(card.getSprite()));
            for (int seat = 0; seat < 4; seat++) {
                Player player = activity.players.get(seat);
                if (!player.isPlaying() && !finishOrder.contains(seat)) {
                    finishOrder.add(seat);
                    // Each of the first three seats to finish must gain at least its place bonus
                    // (10, 5 or 2) less 16 in that step; the third, say, must not lose more than
                    // 14.
                    int bonus = new int[] {10, 5, 2}[finishOrder.size() - 1];
                    assertTrue(player.getScore() - before[seat] >= bonus - 16);
                }
            }
        }
        assertTrue(activity.endGameButton.a());
        assertEquals(1, activity.countActivePlayers());
        assertEquals(3, finishOrder.size());
        int[] scores = new int[4];
        for (int seat = 0; seat < 4; seat++) scores[seat] = activity.players.get(seat).getScore();

        // 1600 ms after the end the next deal has come: the button is gone, the played count in
        // tlmnoff has gone up by one, each seat holds 13 again and the ended game's scores are
        // kept.
        Touches.wait(1600);
        assertFalse(activity.endGameButton.a());
        assertEquals(played + 1, activity.getSharedPreferences("tlmnoff", 0).getInt("played", 0));
        for (int seat = 0; seat < 4; seat++) {
            assertEquals(13, hand(activity.players.get(seat)).size());
            assertEquals(scores[seat], activity.players.get(seat).getScore());
        }
    }

    private List<Card> computersCards() {
        List<Card> cards = new ArrayList<>();
        for (int seat = 1; seat < 4; seat++) cards.addAll(hand(activity.players.get(seat)));
        return HandEvaluator.sortedCopy(cards);
    }

    private static List<String> places(List<Card> cards) {
        List<String> places = new ArrayList<>();
        for (Card card : cards) places.add(card.getSprite().d() + "," + card.getSprite().e());
        return places;
    }

    @Test
    public void aComputerLeadingWithFewCardsIsDealtAgainAmongTheComputersOnly() {
        Player right = activity.players.get(1);
        // The right seat keeps only its first three cards, so leading with no pot it plays its
        // whole hand. The rigged deal may move cards among the computers, but the user's cards and
        // their sprite places must stay, and the computers' pooled cards, sorted, must be the same
        // set.
        right.setCards(new ArrayList<Card>(hand(right).subList(0, 3)));
        List<Card> computers = computersCards();
        List<Card> mine = new ArrayList<>(hand(user));
        List<String> places = places(mine);

        List<Card> led = right.pickCards(null, null);
        assertEquals(led, hand(right));
        assertEquals(mine, hand(user));
        assertEquals(places, places(mine));
        assertEquals(computers, computersCards());
    }

    @Test
    public void aComputerDealtFourOfAKindToAnswerATwoLeavesEveryComputerCardOnce() {
        Player right = activity.players.get(1);
        user.setCards(RulesTest.cards(0, 0, 0, 1));
        right.setCards(RulesTest.cards(9, 0, 9, 1, 9, 2, 9, 3, 1, 0, 2, 1));
        activity.players.get(2).setCards(RulesTest.cards(3, 0, 4, 1, 5, 2));
        activity.players.get(3).setCards(RulesTest.cards(6, 0, 7, 1, 8, 2));
        activity.players.get(2).setName(right.getName());
        List<Card> computers = computersCards();

        // Against the user's single 12,3, the right seat answers with its four 9s. pickCards only
        // chooses, so the four stay in its hand, and the pooled computer cards show no card lost
        // or doubled.
        List<Card> played = right.pickCards(new Combination(0, RulesTest.cards(12, 3)), user);
        assertEquals(RulesTest.cards(9, 0, 9, 1, 9, 2, 9, 3), played);
        assertEquals(RulesTest.cards(9, 0, 9, 1, 9, 2, 9, 3, 1, 0, 2, 1), hand(right));
        assertEquals(computers, computersCards());
    }

    @Test
    public void theFinishingBonusFollowsTheOrderAndSpeedHurriesTheComputers() {
        Player right = activity.players.get(1);
        activity.currentPlayer = right;
        // The right seat plays its whole hand. addCardsToPot drops it from the active count before
        // asking Bonuses, so with three left it earns 10, and no speed button shows since a
        // computer finished.
        activity.addCardsToPot(new ArrayList<Card>(hand(right)));
        assertFalse(right.isPlaying());
        assertEquals(10, right.getScore());
        assertNull(activity.pot);
        assertFalse(activity.speedButton.a());

        activity.currentPlayer = user;
        activity.addCardsToPot(new ArrayList<Card>(hand(user).subList(0, 1)));
        assertNotNull(activity.pot);
        // After one card leaves a pot, the user plays the rest: with two seats active the bonus is
        // 5, added to the lifetime score in tlmnoff, and the speed button shows.
        activity.addCardsToPot(new ArrayList<Card>(hand(user)));
        assertEquals(5, user.getScore());
        assertEquals(5, activity.getSharedPreferences("tlmnoff", 0).getInt("score_timelife", 0));
        assertTrue(activity.speedButton.a());
        Touches.tap(activity, activity.speedButton);
        // Tapping speed takes turnDelay from its starting 1000 ms to 500 and hides the button.
        assertEquals(500, activity.turnDelay);
        assertFalse(activity.speedButton.a());
    }
}
