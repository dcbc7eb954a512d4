/*
 * Callback whose a() does nothing; Player.addScore hands it to its first modifier.
 */
package com.lanrelor.poker.view;

import org.anddev.andengine.d.a.h;

final class NoOpCallback implements h {
   final Player owner;

   NoOpCallback(Player owner) {
      this.owner = owner;
   }

   @Override
   public final void a() {
   }
}
