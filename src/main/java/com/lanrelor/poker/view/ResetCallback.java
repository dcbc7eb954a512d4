package com.lanrelor.poker.view;

import org.anddev.andengine.d.a.h;

/**
 * Callback of the last modifier added by Player.addScore; it acts on the owner's score change text.
 */
final class ResetCallback implements h {
   final Player owner;

   ResetCallback(Player owner) {
      this.owner = owner;
   }

   @Override
   public final void a() {
      this.owner.scoreChangeText.c(1.0F);
      this.owner.scoreChangeText.a(false);
   }
}
