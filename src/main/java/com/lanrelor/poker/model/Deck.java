/*
 * Models the undealt cards of a deal as a list of Card constants. The list starts empty, so reset
 * must run before drawCard or removeCard can succeed. reset refills the 52 playing cards in enum
 * order and clears each card's selection and sprite. drawCard takes a random card and removeCard
 * takes a named one; both shrink the list and both throw CardDeckEmptyException once it is empty.
 */
package com.lanrelor.poker.model;

import com.lanrelor.poker.ai.Logger;
import com.lanrelor.poker.exception.CardDeckEmptyException;
import com.lanrelor.poker.exception.CardNotFoundException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Deck {
   private List cards = new ArrayList();

   private void addCard(Card card) {
      this.cards.add(card);
   }

   public final Card drawCard() {
      if(this.cards.isEmpty()) {
         Logger.logError("CardDeckEmptyException");
         throw new CardDeckEmptyException();
      } else {
         // Math.random() is below 1, so the index stays within 0 to size - 1. Example: with 52
         // cards and 0.5, index 26 is DIAMOND_ACE, since reset adds clubs at 0-12, spades at
         // 13-25, then diamonds.
         int index = (int)(Math.random() * this.cards.size());
         Card card = (Card)this.cards.get(index);
         this.cards.remove(index);
         return card;
      }
   }

   /**
    * Emptiness is checked first, so an empty deck logs and throws CardDeckEmptyException even for
    * an absent card. A non-empty deck without the card throws CardNotFoundException without
    * logging.
    */
   public final Card removeCard(Card card) {
      if(this.cards.isEmpty()) {
         Logger.logError("CardDeckEmptyException");
         throw new CardDeckEmptyException();
      } else if(!this.cards.contains(card)) {
         throw new CardNotFoundException();
      } else {
         this.cards.remove(card);
         return card;
      }
   }

   public final void reset() {
      this.cards.clear();
      // BACK_BLUE is not added, so a full deck holds 52 cards.
      this.addCard(Card.CLUB_ACE);
      this.addCard(Card.CLUB_DEUCE);
      this.addCard(Card.CLUB_THREE);
      this.addCard(Card.CLUB_FOUR);
      this.addCard(Card.CLUB_FIVE);
      this.addCard(Card.CLUB_SIX);
      this.addCard(Card.CLUB_SEVEN);
      this.addCard(Card.CLUB_EIGHT);
      this.addCard(Card.CLUB_NINE);
      this.addCard(Card.CLUB_TEN);
      this.addCard(Card.CLUB_JACK);
      this.addCard(Card.CLUB_QUEEN);
      this.addCard(Card.CLUB_KING);
      this.addCard(Card.SPADE_ACE);
      this.addCard(Card.SPADE_DEUCE);
      this.addCard(Card.SPADE_THREE);
      this.addCard(Card.SPADE_FOUR);
      this.addCard(Card.SPADE_FIVE);
      this.addCard(Card.SPADE_SIX);
      this.addCard(Card.SPADE_SEVEN);
      this.addCard(Card.SPADE_EIGHT);
      this.addCard(Card.SPADE_NINE);
      this.addCard(Card.SPADE_TEN);
      this.addCard(Card.SPADE_JACK);
      this.addCard(Card.SPADE_QUEEN);
      this.addCard(Card.SPADE_KING);
      this.addCard(Card.DIAMOND_ACE);
      this.addCard(Card.DIAMOND_DEUCE);
      this.addCard(Card.DIAMOND_THREE);
      this.addCard(Card.DIAMOND_FOUR);
      this.addCard(Card.DIAMOND_FIVE);
      this.addCard(Card.DIAMOND_SIX);
      this.addCard(Card.DIAMOND_SEVEN);
      this.addCard(Card.DIAMOND_EIGHT);
      this.addCard(Card.DIAMOND_NINE);
      this.addCard(Card.DIAMOND_TEN);
      this.addCard(Card.DIAMOND_JACK);
      this.addCard(Card.DIAMOND_QUEEN);
      this.addCard(Card.DIAMOND_KING);
      this.addCard(Card.HEART_ACE);
      this.addCard(Card.HEART_DEUCE);
      this.addCard(Card.HEART_THREE);
      this.addCard(Card.HEART_FOUR);
      this.addCard(Card.HEART_FIVE);
      this.addCard(Card.HEART_SIX);
      this.addCard(Card.HEART_SEVEN);
      this.addCard(Card.HEART_EIGHT);
      this.addCard(Card.HEART_NINE);
      this.addCard(Card.HEART_TEN);
      this.addCard(Card.HEART_JACK);
      this.addCard(Card.HEART_QUEEN);
      this.addCard(Card.HEART_KING);
      // Card state lives on shared enum constants, so each is deselected and loses its
      // sprite before the new deal.
      Iterator iterator = this.cards.iterator();

      while(iterator.hasNext()) {
         Card card = (Card)iterator.next();
         card.reset();
      }

   }
}
