/*
 * Plays the current player's selected cards. A release acts only when playButton.o().o() is 1. It
 * then passes false to the play and pass buttons, passes 2 to playButton.c, hands the selection to
 * addCardsToPot, lays out the rest of the hand and calls advanceTurn.
 */
package com.lanrelor.poker;

import android.view.MotionEvent;

import com.lanrelor.poker.model.Card;

import java.util.List;

import org.anddev.andengine.d.e.c;
import org.anddev.andengine.e.a.a_2;

final class NextRoundButton extends c {
    final PokerActivity activity;

    NextRoundButton(final PokerActivity activity, org.anddev.andengine.g.c.d.c pSprite) {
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

            // Acts only when playButton.o().o() is 1. CardDragListener passes 1 to playButton.c
            // when the selection beats the pot.
            if (activity.playButton.o().o() == 1) {
	        activity.playButton.a(false);
                activity.passButton.a(false);

                activity.playButton.c(2);
                
                // move the selected cards to the pot
                List<Card> selectedCards = activity.currentPlayer.getSelectedCards();
                activity.addCardsToPot(selectedCards);
                
                // line up the remaining cards in the hand
                List<Card> cards = activity.currentPlayer.getCards();
                // size is read after addCardsToPot, so the positions follow the hand as it stands
                // after that call. Each remaining card's sprite gets index i and the x from
                // cardPositionX(i, size), starting at 0 with no gaps.
                int size = cards.size();
                for (int i = 0; i < cards.size(); i++) {
                    Card card = cards.get(i);
                    card.getSprite().a(activity.cardPositionX(i, size),
                    		activity.handY);
                    card.getSprite().a(i);
                }
                
                // advance the turn
                activity.advanceTurn();
            }
            
            
            break;
        }
	return true;
    }
}
