/*
 * When a() fires, it logs the pot card's label with several readings from its holder sprite. It
 * then makes four calls on that holder in fixed order: a(true), c with half of s() and r(), a with
 * its current d() and e(), and finally c(0.7f).
 */
package com.lanrelor.poker;

import com.lanrelor.poker.ai.Logger;
import com.lanrelor.poker.model.Card;

import org.anddev.andengine.d.a.h;
import org.anddev.andengine.d.e.b;

final class PotCardCallback implements h {
    final BaseCardActivity activity;
    
    private final Card card;
    private final b holder;

    PotCardCallback(final BaseCardActivity activity, final Card card, final b holder) {
        super();
        this.activity = activity;
        this.card = card;
        this.holder = holder;
    }

    @Override
    public final void a() {
        Logger.logDebug("add to pot card: " + this.card.label() + " x: "
                + this.holder.d() + " |y: " + this.holder.e() + " | "
                + this.holder.a() + " | " + this.holder.u() + " | "
                + this.holder.v() + "-" + this.holder.c());
        this.holder.a(true);
        // The arguments are halves, for example 140 and 190 become 70 and 95.
        this.holder.c(this.holder.s() / 2, this.holder.r() / 2);
        this.holder
                .a(this.holder.d(), this.holder.e());
        this.holder.c(0.7f);
    }
}
