/*
 * Keeps the activity it was built with, and each time its a() runs it passes false to
 * activity.endGameButton.a.
 */
package com.lanrelor.poker;

import org.anddev.andengine.d.a.h;

final class HidePanelCallback implements h {
    final PokerActivity activity;
    
    HidePanelCallback(final PokerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a() {
        // end game panel
        this.activity.endGameButton.a(false);
    }
}
