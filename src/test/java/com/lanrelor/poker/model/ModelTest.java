/*
 * Checks the card model on its own, with no Android runtime. The tests cover the deck's dealing
 * and removal errors, a Combination's text form read both ways, and each card's place in the
 * texture atlas.
 */
package com.lanrelor.poker.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.lanrelor.poker.exception.CardDeckEmptyException;
import com.lanrelor.poker.exception.CardNotFoundException;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class ModelTest {

    @Test
    public void theDeckDealsEachOfTheFiftyTwoCardsOnceAndNeverTheBack() {
        Deck deck = new Deck();
        deck.reset();
        Set<Card> drawn = new HashSet<>();
        // Drawing 52 cards into a set proves none repeats, since a repeat would leave the set
        // smaller than 52.
        for (int i = 0; i < 52; i++) drawn.add(deck.drawCard());
        assertEquals(52, drawn.size());
        assertFalse(drawn.contains(Card.BACK_BLUE));
        assertThrows(CardDeckEmptyException.class, deck::drawCard);
        // Once the deck is empty, removing throws the empty error, not the not-found one, even for
        // a card that was dealt.
        assertThrows(CardDeckEmptyException.class, () -> deck.removeCard(Card.CLUB_ACE));

        deck.reset();
        assertEquals(Card.HEART_KING, deck.removeCard(Card.HEART_KING));
        assertThrows(CardNotFoundException.class, () -> deck.removeCard(Card.HEART_KING));
    }

    @Test
    public void aCombinationReadsBackItsTextForm() {
        Combination pair = new Combination(1, Arrays.asList(Card.CLUB_THREE, Card.SPADE_THREE));
        // Writes the type, a comma, then the card numbers joined by a dash.
        assertEquals("1,2-15", pair.serialize());
        // Spaces around the parts are dropped on reading; text with no comma throws.
        Combination read = new Combination(" 1, 2-15 ");
        assertEquals(1, read.getType());
        assertEquals(pair.getCards(), read.getCards());
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new Combination("1"));
    }

    @Test
    public void cardsSitInTheAtlasInRowsOfThirteen() {
        assertEquals(0, Card.SPADE_ACE.getTextureX());
        assertEquals(215, Card.SPADE_ACE.getTextureY());
        // Cards are 150 wide in the atlas, so CLUB_KING, the thirteenth in its row, starts at
        // 1800.
        assertEquals(150 * 12, Card.CLUB_KING.getTextureX());
        assertEquals(860, Card.BACK_BLUE.getTextureY());
    }
}
