/*
 * Unchecked error that Deck throws on drawing from or removing from an empty deck.
 */
package com.lanrelor.poker.exception;

public final class CardDeckEmptyException extends RuntimeException {
   public CardDeckEmptyException() {
      super("Card Deck Empty  ");
   }
}
