/*
 * When raiseButton.a() is true, a release hands one modifier to four display elements and starts a
 * game with startGame(true, true). It follows ClearDataButton, except that no saved keys are
 * removed and the second startGame argument is true.
 */
package com.lanrelor.poker;

import android.view.MotionEvent;

import org.anddev.andengine.d.a.k;
import org.anddev.andengine.d.e.c;
import org.anddev.andengine.e.a.a_2;

final class RaiseButton extends c {
    final PokerActivity activity;
    
    RaiseButton(final PokerActivity activity, float pX, float pY,
            org.anddev.andengine.g.c.d.c pSprite) {
        super(pX, pY, pSprite);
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

            // Acts only while raiseButton.a() is true. One modifier instance goes to all four
            // elements, and its callback hides the menu.
            if (activity.raiseButton.a()) {
                final k clearPopModifier = new k(
                        0.5f, 0, new RaiseFinishedCallback(this));
		activity.tableSprite.a(clearPopModifier);
		activity.scorePanel.a(clearPopModifier);
		activity.raiseButton.a(clearPopModifier);
		activity.chipsPanel.a(clearPopModifier);
                activity.startGame(true, true);
            }
            break;
        }
        // Returns raiseButton.a() as read after the release work.
        return activity.raiseButton.a();
    }
    
}
