/*
 * When scorePanel.a() is true, a release removes four saved keys from the "tlmnoff" preferences
 * and hands one shared modifier to the table, score panel, raise button and chips panel. It then
 * starts a fresh game with startGame(true, false). The modifier's ClearFinishedCallback calls
 * showMenu(false) later.
 */
package com.lanrelor.poker;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import org.anddev.andengine.d.a.k;
import org.anddev.andengine.d.e.c;
import org.anddev.andengine.e.a.a_2;

final class ClearDataButton extends c {
    final PokerActivity activity;
    
    ClearDataButton(final PokerActivity activity, float pX, float pY,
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

            if (activity.scorePanel.a()) {
		// Clear the saved game state
		SharedPreferences sharedPrefs = activity.getApplication()
			.getSharedPreferences("tlmnoff", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPrefs.edit();

		editor.remove("p1-focus");
		editor.remove("p1-actor");
		editor.remove("p1-evalue");
		editor.remove("p1-info");
		// commit writes synchronously, so the keys are gone before startGame runs below.
		editor.commit(); // Save to pref  
		
		final k clearPopModifier = new k(0.5f, 0, new ClearFinishedCallback(this));
		activity.tableSprite.a(clearPopModifier);
		activity.scorePanel.a(clearPopModifier);
		activity.raiseButton.a(clearPopModifier);
		activity.chipsPanel.a(clearPopModifier);
                activity.startGame(true, false);
            }
            break;
        }
	
        // The check and the return both use scorePanel.a(), read again after the release work.
        return activity.scorePanel.a();
    }
    
}
