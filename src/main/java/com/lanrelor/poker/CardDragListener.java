/*
 * Handles touches on one card sprite in a player's hand. A press toggles the card's selected state
 * and sets its height, then evaluates the sorted selection against activity.pot and passes 1 or 2
 * to playButton.c. A move drags the sprite sideways and trades places with a neighbour it passes.
 * A release then snaps the sprite to the x that cardPositionX gives for its index. The dragging
 * flag ties move to release: a press clears it and a move sets it.
 */
package com.lanrelor.poker;

import android.view.MotionEvent;

import com.lanrelor.poker.ai.HandEvaluator;
import com.lanrelor.poker.model.Card;
import com.lanrelor.poker.model.CardFilter;
import com.lanrelor.poker.model.CardSprite;
import com.lanrelor.poker.model.Combination;
import com.lanrelor.poker.view.Player;

import java.util.List;

import org.anddev.andengine.e.a.a_2;

final class CardDragListener implements CardFilter {
    
    final PokerActivity activity;
    
    private final CardSprite holder;
    private final Card card;
    private final Player hand;
    boolean dragging;
    
    CardDragListener(final PokerActivity activity, final CardSprite holder, final Card card, final Player hand) {
        super();
        
        this.activity = activity;
        this.holder = holder;
        this.card = card;
        this.hand = hand;
        this.dragging = false;
    }
    
    @Override
    public final boolean accept(final a_2 pSceneTouchEvent) {
        final float x = this.holder.d();

        switch (pSceneTouchEvent.e()) {
        case MotionEvent.ACTION_DOWN:
            // A selected card sits 26 above handY. For example, 400
            // becomes 374.
            if (this.card.isSelected()) {
        	this.holder.a(x, activity.handY);
                this.card.setSelected(false);
            } else {
        	this.holder.a(x, activity.handY - 26);
                this.card.setSelected(true);
            }

            
            List<Card> current = hand.getSelectedCards();
            Combination pot = activity.pot;
            
            List<Card> curHand  = HandEvaluator.sortedCopy(current);
            // whether the selected cards beat the pot
            boolean high = false;
            if(curHand != null && curHand.size() > 0) {
		Combination cur = HandEvaluator.evaluateHand(curHand);
		if(cur != null) {
			if(pot == null) { //pot empty
			    high = true;
			} else {
			    int curCombination = cur.getType();
			    int potCombination = pot.getType();
			    int curSize = curHand.size();
			    int potSize = pot.getCards().size();

			    // compare the last cards of both hands
			    Card curCard = curHand.get(curSize - 1);
			    Card potCard = pot.getCards().get(potSize - 1);

			    // Same type and same card count: a higher last rank wins, and on equal rank a
			    // higher suit wins. For example, rank 7 suit 2 beats rank 7 suit 1 but loses to
			    // rank 8 suit 0.
			    if(curCombination == potCombination && potSize == curSize){ 
				if(curCard.getRank() > potCard.getRank() || (curCard.getRank() == potCard.getRank() 
					&& curCard.getSuit() > potCard.getSuit() )) {
					high = true;
				} 
			    } else {
				// Otherwise only these cases win: type 0 against type 0 with equal rank and a
				// higher suit; a type-0 pot ending in rank 12 against type 5 or 3; a type-1 pot
				// ending in rank 12 against type 3 or an 8-card type 5; a 6-card type-5 pot
				// against the same; a type-3 pot against an 8-card type 5.
				if (potCombination == 0 && curCombination == 0 
					&& curCard.getRank() == potCard.getRank() && curCard.getSuit() > potCard.getSuit()){
					high = true;
				} else if (potCombination == 0 && 
					potCard.getRank() == 12 && (curCombination == 5
					|| curCombination == 3)) {
					high = true;
				} else if (potCombination == 1 && 
					potCard.getRank() == 12 && ((curCombination == 5 && curSize == 8) || curCombination == 3)) {
					high = true;
				} else if (potCombination == 5 && potSize == 6 && 
					(curCombination == 3 || (curCombination == 5 && curSize == 8))){
					high = true;
				} else if (potCombination == 3 && curCombination == 5 && curSize == 8){
					high = true;
				}
			    }
			}
		} 
            }
	    activity.playButton.c(high ? 1 : 2);	
	    this.dragging = false;
	    break;
        case MotionEvent.ACTION_UP:
            // A plain tap is left where the press placed it. After a drag, x comes from the
            // sprite's c() and the hand size, and y keeps the 26 lift if the card is selected.
            if (this.dragging) {
        	float curX = this.activity.cardPositionX(this.holder.c(), this.hand.getCards().size());
                if (this.card.isSelected()) {
                    this.holder.a(curX, activity.handY - 26);
                } else {
                    this.holder.a(curX, activity.handY);
                }
            }

            break;
        case MotionEvent.ACTION_MOVE:
            this.holder.a(pSceneTouchEvent.b() - 75,
            	this.holder.e());

            // A neighbour qualifies if the sprite has moved right past the next index or left past
            // the previous one, compared with x before this event. The first match takes the
            // sprite's old index and position, the sprite takes the neighbour's index, and the
            // loop stops, so each move makes at most one swap.
            for (final Card c : this.hand.getCards()) {
                final CardSprite sprite = c.getSprite();
                if (sprite == null || sprite == this.holder) {
                    continue;
                }

		int newPos = this.holder.c();
                if (this.holder.d() >= sprite.d() &&
                	sprite.c() == newPos + 1 && this.holder.d() > x) {
                    newPos++;
                } else if (this.holder.d() <= sprite.d() &&
                	sprite.c() == newPos - 1 && this.holder.d() < x) {
                    newPos--;
                }

                if (newPos == this.holder.c()) {
                    continue;
                }

                sprite.a(this.activity.cardPositionX(this.holder
                		.c(), this.hand.getCards().size()), activity.handY);
                sprite.a(this.holder.c());

                this.holder.a(newPos);
                
                activity.scene.b(1).h();
                break;
            }

            // This is set after every move, even one with no swap, so the next release snaps the
            // sprite.
            this.dragging = true;
            break;
        }

        return this.holder.a();
    }
    

}
