/*
 * Holds the activity given at construction so that the a() method, required by interface a, can
 * call advanceTurn on it.
 */
package com.lanrelor.poker;

import org.anddev.andengine.c.b.b.a;

/**
 * Callback that only forwards to activity.advanceTurn().
 */
final class RefreshCallback implements a {
    final PokerActivity activity;
    
    RefreshCallback(final PokerActivity activity) {
        super();
        this.activity = activity;
    }

    
    @Override
    public void a() {
	activity.advanceTurn();
    }
}
