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

            // Acts only while passButton.a() is true. It passes false to both buttons before
            // restoring the hand.
            if (this.activity.passButton.a()) {
        	activity.playButton.a(false);
                activity.passButton.a(false);
                
                activity.setPlayerPassed(activity.currentPlayer, true);
                List<Card> selectedCards = activity.currentPlayer.getSelectedCards();
                // put the selected cards back down in the hand
                if (selectedCards.size() > 0) {
                    // Deselects each card and puts it back at handY, the height
                    // CardDragListener uses for unselected cards.
                    for (Card card : selectedCards) {
                        card.setSelected(false);
                        card.getSprite().a(
                                card.getSprite().d(), activity.handY);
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
