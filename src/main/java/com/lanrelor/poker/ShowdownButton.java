package com.lanrelor.poker;

import android.view.MotionEvent;

import com.lanrelor.poker.model.Card;

import java.util.List;

import org.anddev.andengine.d.e.c;
import org.anddev.andengine.e.a.a_2;

final class ShowdownButton extends c {
    final PokerActivity activity;
    
    ShowdownButton(final PokerActivity activity, org.anddev.andengine.g.c.d.c pSprite) {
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

            // Acts only while soundSwitch.a() is true. It passes false to both switches before
            // restoring the hand.
            if (this.activity.soundSwitch.a()) {
        	activity.musicSwitch.a(false);
                activity.soundSwitch.a(false);
                
                activity.setPlayerActive(activity.currentPlayer, true);
                List<Card> activecards = activity.currentPlayer.getActiveCards();
                // put the selected cards back down in the hand
                if (activecards.size() > 0) {
                    // Deselects each card and puts it back at cardSpacing, the height
                    // CardDragListener uses for unselected cards.
                    for (Card card : activecards) {
                        card.setFaceUp(false);
                        card.getSprite().a(
                                card.getSprite().d(), activity.cardSpacing);
                    }
                }
                
        	// next player
        	activity.advanceTurn();
            }
            
            
            break;
        }
	// Always reports the event handled, whatever the action.
	return true;
    }
    
}
