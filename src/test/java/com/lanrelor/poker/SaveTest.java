/*
 * Checks that a game left with Home is saved in the tlmnoff preferences and comes back in a new
 * launch through the raise button. A second test writes a saved text by hand, has startGame read
 * it back and has CacheStore write it out again.
 */
package com.lanrelor.poker;

import static com.lanrelor.poker.ai.RulesTest.cards;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.lanrelor.poker.ai.CacheStore;
import com.lanrelor.poker.model.Card;
import com.lanrelor.poker.view.Player;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {

    private static PokerActivity launch() {
        return Robolectric.buildActivity(PokerActivity.class).setup().get();
    }

    private static SharedPreferences prefs(PokerActivity activity) {
        return activity.getSharedPreferences("tlmnoff", 0);
    }

    @Test
    public void homeThenContinueInANewLaunchGivesTheGameBack() {
        PokerActivity first = launch();
        Touches.tap(first, first.scorePanel);
        Touches.wait(600);
        // The left seat's score of 7 shows whether scores come back from the save.
        first.players.get(3).setScore(7);
        Card led = first.players.get(0).getCards().get(0);
        // Saved as the right seat's turn begins, before its move.
        List<List<Card>> hands = new ArrayList<>();
        for (Player player : first.players) hands.add(new ArrayList<>(player.getCards()));
        // The hands expected back are those after the user's lead.
        hands.get(0).remove(led);
        Touches.tap(first, led.getSprite());
        Touches.tap(first, first.playButton);

        // Home ends the game. running turns false and the menu returns. The table layer at index 1
        // is emptied, no dealt card takes touches, and an ad is shown.
        Touches.tap(first, first.homeButton);
        assertFalse(first.running);
        assertTrue(first.scorePanel.a());
        assertTrue(first.raiseButton.a());
        assertFalse(first.homeButton.a());
        assertEquals(0, first.scene.b(1).f());
        for (Player player : first.players) {
            for (Card card : player.getCards()) assertFalse(first.scene.getTouchAreas().contains(card.getSprite()));
        }
        assertTrue(ShadowLog.getLogsForTag("AdsManager").stream().anyMatch(l -> l.msg.startsWith("showAd")));

        PokerActivity second = launch();
        assertTrue(second.raiseButton.a());
        Touches.tap(second, second.raiseButton);
        Touches.wait(600);
        assertFalse(second.raiseButton.a());
        assertTrue(second.homeButton.a());
        // The restored pot went on the table as the user's; the top seat, whose turn follows the
        // saved one, has answered it already, or passed.
        assertSame(second.players.get(2), second.currentPlayer);
        List<Object> table = new ArrayList<>();
        for (int i = 0; i < second.scene.b(1).f(); i++) table.add(second.scene.b(1).b(i));
        assertTrue(table.contains(led.getSprite()));
        // Either the top seat passed and the user's pot still stands, or it answered and is now
        // the previous player.
        if (second.previousPlayer == second.players.get(0)) assertEquals(List.of(led), second.pot.getCards());
        else assertSame(second.players.get(2), second.previousPlayer);
        assertEquals(7, second.players.get(3).getScore());
        for (int seat = 0; seat < 4; seat++) {
            // Seat 2 is skipped, since it may have played on the restored pot.
            if (seat != 2) assertEquals(hands.get(seat), second.players.get(seat).getCards());
        }
        for (Card card : second.players.get(0).getCards()) {
            assertTrue(second.scene.getTouchAreas().contains(card.getSprite()));
        }
        for (int i = 0; i < 100 && !second.passButton.a(); i++) Touches.wait(100);
        Touches.tap(second, second.passButton);
        assertFalse(second.currentPlayer == second.players.get(0));

        // Home and then the score panel start a fresh deal instead of the save: 13 cards each,
        // scores at 0, no pot, and the user leads.
        Touches.tap(second, second.homeButton);
        Touches.tap(second, second.scorePanel);
        Touches.wait(600);
        for (Player player : second.players) {
            assertEquals(13, player.getCards().size());
            assertEquals(0, player.getScore());
        }
        assertNull(second.pot);
        assertSame(second.players.get(0), second.currentPlayer);
    }

    @Test
    public void theRestoreReadsTheSavedTextBackAndTheSaveWritesItAgain() {
        // Seats are split by @. Each holds a seat index, a name, two flags and its cards joined by
        // dashes, so the top seat holds no cards.
        String info = "0,You,false,true,15-2@1,Smith,true,true,3@2,Lee,false,false,@3,Hill,false,true,4-5";
        PokerActivity activity = launch();
        // p1-evalue holds the pot, p1-actor the seat whose turn was saved, p1-focus the seat that
        // made the pot, and the int keys 0 and 1 the scores of seats 0 and 1.
        prefs(activity).edit().putString("p1-info", info).putString("p1-evalue", "0,16").putString("p1-actor", "3")
                .putString("p1-focus", "1").putInt("0", 4).putInt("1", -3).commit();
        activity.startGame(true, true);
        Player user = activity.players.get(0);
        Player right = activity.players.get(1);
        Player top = activity.players.get(2);
        assertEquals(cards(0, 0, 0, 1), user.getCards());
        assertEquals("Smith", right.getName());
        // The right seat's saved flags bring back its pass with its mark shown, and the top seat,
        // holding nothing, is out of play.
        assertTrue(right.hasPassed());
        assertTrue(right.getPassMark().a());
        assertFalse(top.isPlaying());
        assertTrue(top.getCards().isEmpty());
        assertEquals(List.of(Card.CLUB_FIVE, Card.CLUB_SIX), activity.players.get(3).getCards());
        assertEquals(4, user.getScore());
        assertEquals(-3, right.getScore());
        assertEquals(List.of(Card.SPADE_FOUR), activity.pot.getCards());
        assertSame(right, activity.previousPlayer);
        // The saved turn was the left seat's; the turn goes on to the user.
        assertSame(user, activity.currentPlayer);
        assertTrue(activity.passButton.a());
        // The restore writes the save again at once: info and pot are unchanged, and actor becomes
        // 0 as the turn moved to the user.
        assertEquals(info, prefs(activity).getString("p1-info", null));
        assertEquals("0,16", prefs(activity).getString("p1-evalue", null));
        assertEquals("0", prefs(activity).getString("p1-actor", null));

        // Saving with a null pot removes p1-evalue and leaves p1-focus. An info of one space then
        // counts as no saved game.
        CacheStore.saveCache(activity, activity.players, null, user, null);
        assertFalse(prefs(activity).contains("p1-evalue"));
        assertEquals("1", prefs(activity).getString("p1-focus", null));
        prefs(activity).edit().putString("p1-info", " ").commit();
        assertFalse(CacheStore.hasSavedCache(activity));
    }
}
