/*
 * A press passes 0.8f and a release passes 1.0f to c, the same pair the other buttons use. This
 * handler returns true for every action, not the result of the speedButton check.
 */
package com.lanrelor.poker;

import android.view.MotionEvent;

import org.anddev.andengine.d.e.c;
import org.anddev.andengine.e.a.a_2;

final class SpeedButton extends c {

    final PokerActivity activity;
    
    SpeedButton(final PokerActivity activity, org.anddev.andengine.g.c.d.c pSprite) {
        super(0, 0, pSprite);
        this.activity = activity;
    }

    @Override
    public final boolean a(final a_2 pSceneTouchEvent) {
        switch (pSceneTouchEvent.e()) {
        case MotionEvent.ACTION_DOWN:
            this.c(0.8f);
            break;
        case MotionEvent.ACTION_UP:
            this.c(1.0f);

            // While speedButton.a() is true, release passes false to it and sets turnDelay to 500.
            if (activity.speedButton.a()) {
                activity.speedButton.a(false);
                activity.turnDelay = 500;
            }
            break;
        }
	return true;
    }

}
