/*
 * Built from a texture region at position 0, 0. Its overridden a returns true when no filter is
 * set, otherwise whatever the filter's accept returns.
 */
package com.lanrelor.poker.model;

import org.anddev.andengine.e.a.a_2;

public final class CardSprite extends org.anddev.andengine.d.e.b {
   private CardFilter filter;

   public CardSprite(org.anddev.andengine.g.c.d.b textureRegion) {
      super(0.0F, 0.0F, textureRegion);
   }

   public final void setFilter(CardFilter filter) {
      this.filter = filter;
   }

   @Override
   public final boolean a(a_2 event) {
      return this.filter == null?true:this.filter.accept(event);
   }
}
