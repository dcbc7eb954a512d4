/*
 * Enumerates the 52 playing cards plus one card back, each with a suit and a rank, and keeps each
 * card's selection and sprite on the constant itself. Ranks run from 0 for three up to 10 for
 * king, then 11 for ace and 12 for deuce, so three is lowest and deuce highest. Suits run 0 spade,
 * 1 club, 2 diamond and 3 heart. The ordinal picks a cell in a texture grid, and loadSprite builds
 * one CardSprite per card, cached until reset.
 */
package com.lanrelor.poker.model;

import java.util.HashMap;

public enum Card {
   CLUB_ACE(1, 11),
   CLUB_DEUCE(1, 12),
   CLUB_THREE(1, 0),
   CLUB_FOUR(1, 1),
   CLUB_FIVE(1, 2),
   CLUB_SIX(1, 3),
   CLUB_SEVEN(1, 4),
   CLUB_EIGHT(1, 5),
   CLUB_NINE(1, 6),
   CLUB_TEN(1, 7),
   CLUB_JACK(1, 8),
   CLUB_QUEEN(1, 9),
   CLUB_KING(1, 10),
   SPADE_ACE(0, 11),
   SPADE_DEUCE(0, 12),
   SPADE_THREE(0, 0),
   SPADE_FOUR(0, 1),
   SPADE_FIVE(0, 2),
   SPADE_SIX(0, 3),
   SPADE_SEVEN(0, 4),
   SPADE_EIGHT(0, 5),
   SPADE_NINE(0, 6),
   SPADE_TEN(0, 7),
   SPADE_JACK(0, 8),
   SPADE_QUEEN(0, 9),
   SPADE_KING(0, 10),
   DIAMOND_ACE(2, 11),
   DIAMOND_DEUCE(2, 12),
   DIAMOND_THREE(2, 0),
   DIAMOND_FOUR(2, 1),
   DIAMOND_FIVE(2, 2),
   DIAMOND_SIX(2, 3),
   DIAMOND_SEVEN(2, 4),
   DIAMOND_EIGHT(2, 5),
   DIAMOND_NINE(2, 6),
   DIAMOND_TEN(2, 7),
   DIAMOND_JACK(2, 8),
   DIAMOND_QUEEN(2, 9),
   DIAMOND_KING(2, 10),
   HEART_ACE(3, 11),
   HEART_DEUCE(3, 12),
   HEART_THREE(3, 0),
   HEART_FOUR(3, 1),
   HEART_FIVE(3, 2),
   HEART_SIX(3, 3),
   HEART_SEVEN(3, 4),
   HEART_EIGHT(3, 5),
   HEART_NINE(3, 6),
   HEART_TEN(3, 7),
   HEART_JACK(3, 8),
   HEART_QUEEN(3, 9),
   HEART_KING(3, 10),
   /**
    * Suit -1 and never added by Deck.reset. Ordinal 52 places it at x 0, y 860.
    */
   BACK_BLUE(-1, 11);

   /**
    * selected and sprite live on the shared enum constant, so they carry over between deals until
    * reset() clears them.
    */
   private boolean selected;
   private final int rank;
   private final int suit;
   private CardSprite sprite;

   private Card(int suit, int rank) {
      this.suit = suit;
      this.rank = rank;
   }

   // Cards sit in the texture atlas in rows of 13 cells, 150 x 215 each
   public final int getTextureX() {
      // Example: SPADE_FOUR has ordinal 16, so x is 150 * 3 = 450 and getTextureY gives 215 * 1 =
      // 215.
      return 150 * (this.ordinal() % 13);
   }

   /**
    * Builds the sprite from the entry stored under this card only on the first call, then returns
    * the cached one. If the map has no entry, get returns null and the call throws
    * NullPointerException.
    */
   public final CardSprite loadSprite(HashMap textureRegions) {
      if(this.sprite == null) {
         this.sprite = new CardSprite(((org.anddev.andengine.g.c.d.b)textureRegions.get(this)).m());
         return this.sprite;
      } else {
         return this.sprite;
      }
   }

   public final void setSelected(boolean selected) {
      this.selected = selected;
   }

   public final int getTextureY() {
      return 215 * (this.ordinal() / 13);
   }

   public final String label() {
      return "[" + this.name() + "]";
   }

   public final boolean isSelected() {
      return this.selected;
   }

   public final CardSprite getSprite() {
      return this.sprite;
   }

   public final int getRank() {
      return this.rank;
   }

   public final int getSuit() {
      return this.suit;
   }

   /**
    * Passes true to the sprite's a before dropping it, so the next loadSprite builds a fresh
    * sprite.
    */
   public final void reset() {
      this.selected = false;
      if(this.sprite != null) {
         this.sprite.a(true);
      }

      this.sprite = null;
   }
}
