/*
 * Holds a play as a numeric type plus its cards, and converts it to and from a compact text form.
 * serialize writes the type, a comma, then card ordinals joined by dashes. The String constructor
 * reads that form back through Card.values(), so stored text depends on the enum's declaration
 * order.
 */
package com.lanrelor.poker.model;

import com.lanrelor.poker.ai.HandEvaluator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Combination {
   private List cards;
   private int type;

   /**
    * Keeps the caller's list itself rather than a copy, so later changes to that list show here.
    */
   public Combination(int type, List cards) {
      this.cards = new ArrayList();
      this.type = type;
      this.cards = cards;
   }

   // Parses the "type,ordinal-ordinal-..." form written by serialize()
   public Combination(String text) {
      this.cards = new ArrayList();
      String[] parts = text.trim().split(",");
      this.type = Integer.parseInt(parts[0].trim());
      String[] ordinals = parts[1].trim().split("-");

      for(int i = 0; i < ordinals.length; ++i) {
         String ordinal = ordinals[i];
         // Example: "3,0-13" gives type 3 with CLUB_ACE and SPADE_ACE.
         this.cards.add(Card.values()[Integer.parseInt(ordinal.trim())]);
      }

   }

   public final int getType() {
      return this.type;
   }

   public final String describe() {
      return "[Type: " + this.type + " | " + HandEvaluator.cardsToString(this.cards);
   }

   public final List<Card> getCards() {
      return this.cards;
   }

   public final String serialize() {
      String prefix = new StringBuilder(String.valueOf(this.type)).append(",").toString();
      String ordinals = "";

      Card card;
      for(Iterator iterator = this.cards.iterator(); iterator.hasNext(); ordinals = new StringBuilder(String.valueOf(ordinals)).append(card.ordinal()).append("-").toString()) {
         card = (Card)iterator.next();
      }

      // An empty card list leaves ordinals empty, and substring(0, -1) then throws
      // StringIndexOutOfBoundsException.
      return new StringBuilder(String.valueOf(prefix)).append(ordinals.substring(0, ordinals.length() - 1)).toString();
   }
}
