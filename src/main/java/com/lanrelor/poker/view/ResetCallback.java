package com.lanrelor.poker.view;

import org.anddev.andengine.d.a.h;

/**
 * Callback of the last modifier added by Player.addScore; it acts on the owner's name text.
 */
final class ResetCallback implements h {
   final Player owner;

   ResetCallback(Player owner) {
      this.owner = owner;
   }

   @Override
   public final void a() {
      this.owner.nameText.c(1.0F);
      this.owner.nameText.a(false);
   }
}
