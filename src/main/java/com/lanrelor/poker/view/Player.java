/*
 * Represents one seat at the table: its hand, which cards are selected, its score, and the objects
 * that show its pass mark, info, card back and score changes. Seat 0 is the user, while any other
 * seat is a computer player given a random name. The seat also decides where positionSprite places
 * things. addScore shows each change, refreshes the score text and, for the user, adds it to a
 * lifetime total in shared preferences. reset clears the hand and selection between deals and
 * keeps the score unless asked to clear it.
 */
package com.lanrelor.poker.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanrelor.poker.PokerActivity;
import com.lanrelor.poker.ai.Bonuses;
import com.lanrelor.poker.ai.CacheStore;
import com.lanrelor.poker.ai.NameGenerator;
import com.lanrelor.poker.ai.PlayChooser;
import com.lanrelor.poker.model.Card;
import com.lanrelor.poker.model.Combination;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.anddev.andengine.d.a.f;
import org.anddev.andengine.d.a.k;
import org.anddev.andengine.d.e.b;
import org.anddev.andengine.d.f.a;

public final class Player {
   float scoreRight;
   /**
    * Changed by addScore and setScore; only reset(true) sets it back to zero.
    */
   private int score;
   private boolean passed;
   private boolean playing;
   private int difficulty;
   private List selectedCards;
   /**
    * 0 is the user and any other value counts as computer. positionSprite handles seats 0 to 3 and
    * leaves sprites in place for any other seat.
    */
   private final int seat;
   private String name;
   private List cards;
   private a scoreText;
   private b passMark;
   private b infoSprite;
   private b cardBack;
   a scoreChangeText;

   /**
    * cardBack may be null; the constructor, attachTo, reset and hideCardBack then skip it.
    */
   public Player(b passMark, b infoSprite, b cardBack, a scoreChangeText, int seat) {
      this.selectedCards = new ArrayList();
      this.cards = new ArrayList();
      this.seat = seat;
      this.passMark = passMark;
      this.infoSprite = infoSprite;
      if(cardBack != null) {
         this.cardBack = cardBack;
         this.cardBack.c(0.6F);
         this.positionSprite(this.cardBack);
      }

      this.scoreChangeText = scoreChangeText;
      // reset() dereferences scoreChangeText, passMark and infoSprite, so it must follow their
      // assignment.
      this.reset(false);
      if(this.isComputer()) {
         this.name = NameGenerator.randomName();
      } else {
         this.name = "You";
      }

   }

   /**
    * Delegates the choice to PlayChooser with the hand, the combination to answer, this player's
    * difficulty, the opponent and the player itself.
    */
   public final List pickCards(Combination combination, Player opponent) {
      return PlayChooser.choosePlay(this.cards, combination, this.difficulty, opponent, this);
   }

   public final void addScore(int delta) {
      // Only positive deltas get a sign. Example: 5 becomes "+5", -4 stays "-4" and 0 gives "0".
      String sign = "";
      if(delta > 0) {
         sign = "+";
      }

      String text = sign + delta;
      this.score += delta;
      this.scoreChangeText.a(text);
      this.scoreChangeText.a(true);
      // Both modifiers go on the score change text in this order. ResetCallback, on the later one,
      // passes 1.0F to its c and false to its a.
      k delayModifier = new k(1.0F, 2.0F, new NoOpCallback(this));
      f finishModifier = new f(new ResetCallback(this));
      this.scoreChangeText.a(delayModifier);
      this.scoreChangeText.a(finishModifier);
      this.refreshScoreText();
      // For seat 0, the user, the delta is also added to the stored lifetime score and written with
      // commit(), which blocks until saved.
      if(!this.isComputer()) {
         Context context = PokerActivity.getInstance();
         SharedPreferences preferences = context.getSharedPreferences("tlmnoff", Context.MODE_PRIVATE);
         // Example: a stored total of 100 and a delta of -8 writes 92.
         preferences.edit().putInt("score_timelife", CacheStore.getScoreTimeLife(context) + delta).commit();
      }

   }

   public final void addCard(Card card) {
      this.cards.add(card);
   }

   public final void setName(String name) {
      this.name = name;
   }

   /**
    * Copies the given cards into the existing hand list, so later changes to newCards do not reach
    * the hand. A card whose sprite is not loaded yet has a null sprite, which positionSprite
    * ignores.
    */
   public final void setCards(List newCards) {
      this.cards.clear();
      Iterator iterator = newCards.iterator();

      while(iterator.hasNext()) {
         Card card = (Card)iterator.next();
         this.cards.add(card);
         this.positionSprite(card.getSprite());
      }

   }

   /**
    * Each object is added through scene.b(2), and the card back only when present.
    */
   public final void attachTo(org.anddev.andengine.d.c.b scene) {
      if(this.cardBack != null) {
         scene.b(2).b(this.cardBack);
      }

      scene.b(2).b(this.passMark);
      scene.b(2).b(this.infoSprite);
      scene.b(2).b(this.scoreChangeText);
   }

   /**
    * Example for seat 3 with screenHeight 480 and r() 215: x is 20 and y is 240 - 107.5 = 132.5.
    * Seat 1 uses the same y and sits 20 in from the right edge, using s(). Seat 2 is centred along
    * x, with y set to 10 plus Bonuses.rate. Seat 0 is centred on both axes.
    */
   public final void positionSprite(b sprite) {
      if(sprite != null) {
         if(this.seat == 3) {
            sprite.a(20.0F, PokerActivity.getInstance().screenHeight / 2 - sprite.r() / 2.0F);
         } else if(this.seat == 2) {
            sprite.a(PokerActivity.getInstance().screenWidth / 2 - sprite.s() / 2.0F, 10.0F + Bonuses.rate);
            sprite.c(sprite.s() / 2.0F, 0.0F);
         } else if(this.seat == 1) {
            sprite.a(PokerActivity.getInstance().screenWidth - (sprite.s() + 20.0F), PokerActivity.getInstance().screenHeight / 2 - sprite.r() / 2.0F);
         } else if(this.seat == 0) {
            sprite.a((PokerActivity.getInstance().screenWidth - sprite.s()) / 2.0F, (PokerActivity.getInstance().screenHeight - sprite.r()) / 2.0F);
         }
      }

   }

   public final void setScoreText(a scoreText) {
      this.scoreText = scoreText;
      // scoreRight is captured once here and used by refreshScoreText, which does nothing until
      // this is called.
      this.scoreRight = this.scoreText.d();
   }

   public final void setPlaying(boolean playing) {
      this.playing = playing;
   }

   public final boolean isPlaying() {
      return this.playing;
   }

   /**
    * Sets the text to the score, then moves it so x is scoreRight minus the text's s(), keeping
    * the e() value.
    */
   public final void refreshScoreText() {
      if(this.scoreText != null) {
         this.scoreText.a(String.valueOf(this.score));
         this.scoreText.a(this.scoreRight - this.scoreText.s(), this.scoreText.e());
      }

   }

   /**
    * Matches by rank and suit and removes every match through the iterator, which avoids
    * ConcurrentModificationException. A card not in the hand leaves it unchanged, whereas
    * Deck.removeCard would throw.
    */
   public final void removeCard(Card card) {
      Iterator iterator = this.cards.iterator();

      while(iterator.hasNext()) {
         Card held = (Card)iterator.next();
         if(held.getRank() == card.getRank() && held.getSuit() == card.getSuit()) {
            iterator.remove();
         }
      }

   }

   /**
    * The passed flag is left as it is; only setPassed changes it.
    */
   public final void reset(boolean clearScore) {
      this.scoreChangeText.a(false);
      this.passMark.a(false);
      this.infoSprite.a(false);
      if(this.cardBack != null) {
         this.cardBack.a(true);
      }

      this.cards.clear();
      this.selectedCards.clear();
      // A reset player counts as playing; the score survives unless clearScore is true.
      this.playing = true;
      if(clearScore) {
         this.score = 0;
         this.refreshScoreText();
      }

   }

   /**
    * Unlike addScore, this neither refreshes the score text nor writes the lifetime total.
    */
   public final void setScore(int score) {
      this.score = score;
   }

   public final b getPassMark() {
      return this.passMark;
   }

   public final void setPassed(boolean passed) {
      this.passed = passed;
   }

   public final boolean hasPassed() {
      return this.passed;
   }

   public final int getSeat() {
      return this.seat;
   }

   public final int getScore() {
      return this.score;
   }

   public final boolean isComputer() {
      return this.seat != 0;
   }

   public final List<Card> getCards() {
      return this.cards;
   }

   public final List getSelectedCards() {
      // Refills and returns the one shared selectedCards list; with an empty hand the hand list
      // itself comes back.
      if(this.cards.size() > 0) {
         this.selectedCards.clear();
         Iterator iterator = this.cards.iterator();

         while(iterator.hasNext()) {
            Card card = (Card)iterator.next();
            // Selection comes from each Card constant's own flag, and the result keeps hand order.
            if(card.isSelected()) {
               this.selectedCards.add(card);
            }
         }

         return this.selectedCards;
      } else {
         return this.cards;
      }
   }

   public final void hideCardBack() {
      if(this.cardBack != null) {
         this.cardBack.a(false);
      }

   }

   public final b getInfoSprite() {
      return this.infoSprite;
   }

   public final String getName() {
      return this.name;
   }

   /**
    * The fixed-amount helpers all go through addScore, so each also updates the display and, on
    * seat 0, the stored total.
    */
   public final void gainFour() {
      this.addScore(4);
   }

   public final void loseFour() {
      this.addScore(-4);
   }

   public final void loseEight() {
      this.addScore(-8);
   }

   /**
    * Same effect as loseEight and penalizeEight: subtracts 8 through addScore.
    */
   public final void forfeitEight() {
      this.addScore(-8);
   }

   public final void gainEight() {
      this.addScore(8);
   }

   public final void penalizeEight() {
      this.addScore(-8);
   }

   public final void gainSix() {
      this.addScore(6);
   }

   public final void loseSix() {
      this.addScore(-6);
   }

   public final String seatLabel() {
      return String.valueOf(this.seat);
   }
}
