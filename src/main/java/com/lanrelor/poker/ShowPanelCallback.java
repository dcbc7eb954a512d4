/*
 * Holds the activity given at construction so its a() override can reach playButton, the same
 * pattern HidePanelCallback uses with endGameButton.
 */
package com.lanrelor.poker;

import org.anddev.andengine.d.a.h;

/**
 * Callback that passes true to playButton.a.
 */
final class ShowPanelCallback implements h {
    final PokerActivity activity;
    
    ShowPanelCallback(final PokerActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public final void a() {
	activity.playButton.a(true);
    }
}
