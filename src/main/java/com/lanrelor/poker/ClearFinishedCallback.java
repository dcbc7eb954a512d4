package com.lanrelor.poker;

import org.anddev.andengine.d.a.h;

final class ClearFinishedCallback implements h {
    final ClearDataButton parent;
    
    ClearFinishedCallback(final ClearDataButton parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void a() {
        // Given to ClearDataButton's modifier; starts a round with false.
        PokerActivity.startRound(this.parent.activity, false);
    }
}
