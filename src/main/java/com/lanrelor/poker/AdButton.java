/*
 * Touch handler for a sprite button. A press passes 0.8f to c and a release passes 1.0f. For every
 * action it returns activity.chipsPanel.a() rather than a result of its own.
 */
package com.lanrelor.poker;

import android.view.MotionEvent;

import com.gingames.ads.b;

import org.anddev.andengine.d.e.c;

final class AdButton extends c {
    final PokerActivity activity;

    AdButton(final PokerActivity activity, float pX, float pY,
            org.anddev.andengine.g.c.d.c pSprite) {
        super(pX, pY, pSprite);
        this.activity = activity;
    }

    @Override
    public final boolean a(final org.anddev.andengine.e.a.a_2 pSceneTouchEvent) {
        switch (pSceneTouchEvent.e()) {
        case MotionEvent.ACTION_DOWN:
            this.c(0.8f);
            break;
        case MotionEvent.ACTION_UP:
            // Release restores the scale and calls b.c().
            this.c(1.0f);
            b.c();
	    
            break;
        }
        return activity.chipsPanel.a();
    }

}
