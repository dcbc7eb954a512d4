/*
 * Unchecked error that Deck.removeCard throws when the requested card is absent.
 */
package com.lanrelor.poker.exception;

public final class CardNotFoundException extends RuntimeException {
   public CardNotFoundException() {
      super("Not found card in desk");
   }
}
