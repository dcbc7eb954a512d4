/*
 * Sorts cards and classifies a played hand into a Combination type code. evaluateHand relies on
 * the hand being sorted ascending by rank then suit, as sortedCopy leaves it, because it compares
 * first and last ranks and finds runs with findStraightRun. Hands that fit no pattern yield null
 * and are logged through Logger.
 */
package com.lanrelor.poker.ai;

import com.lanrelor.poker.model.Card;
import com.lanrelor.poker.model.Combination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class HandEvaluator
{
    /**
     * Always returns a new list and leaves the argument untouched; null or empty input gives an
     * empty list rather than the null sortCards would return.
     */
    public static List sortedCopy(List cards)
    {
        if (cards == null || cards.size() == 0)
            return new ArrayList();
        if (cards.size() < 2)
            return new ArrayList(cards);
        else
            return sortCards(new ArrayList(cards));
    }

    /**
     * Sorts in place and returns the same list, or null for null or empty input.
     */
    public static List sortCards(List cards)
    {
        if (cards != null && cards.size() != 0)
            Collections.sort(cards, new CardComparator());
        else
            cards = null;
        return cards;
    }
    
    /**
     * Picks a code from the hand size and ranks. One card gives 0 and two equal ranks give 1.
     * Three or four cards of one rank give 2 or 3. A run covering every card gives 4, or 6 when it
     * has twelve cards. Five or more cards that are all consecutive pairs give 5. Anything else
     * gives null, including null or empty input.
     */
    public static Combination evaluateHand(List hand)
    {
        Combination combo = null;
        if (hand == null || hand.size() <= 0)
        {
            Logger.logDebug("wtf??");
            combo = null;
        } else
        {
            int count = hand.size();
            if (count == 1)
                combo = new Combination(0, hand);
            else
            if (count <= 3)
            {
                if (count == 2)
                {
                    Card card1 = (Card)hand.get(0);
                    Card card2 = (Card)hand.get(1);
                    if (card1.getRank() == card2.getRank())
                    {
                        combo = new Combination(1, hand);
                    } else
                    {
                        combo = null;
                    }
                } else
                if (count == 3)
                {
                    Card card1 = (Card)hand.get(0);
                    Card card2 = (Card)hand.get(2);
                    // Comparing the first and third cards suffices because the hand is sorted;
                    // [5,5,5] gives 2, while [4,5,6] fails here and is checked as a run.
                    if (card1.getRank() == card2.getRank())
                        combo = new Combination(2, hand);
                    else
                    {
                        List candidates = findStraightRun(hand);
                        combo = null;
                        if (candidates != null && candidates.size() == count)
                            combo = new Combination(4, hand);
                    }
                }
            } else
            if (count != 4)
            {
                List candidates = findStraightRun(hand);
                // findStraightRun skips repeated ranks, so [3,4,5,5,6] gives a four-card run,
                // which does not match five cards and falls through to the pair check.
                if (candidates != null && candidates.size() == count)
                {
                    int hand_type = 4;
                    if (count == 12)
                        hand_type = 6;
                    combo = new Combination(hand_type, hand);
                } else
                {
                    // look for a run of at least three consecutive pairs
                    int len = hand.size();
                    int cpos = 0;
                    candidates = null;
                    // The outer loop needs at least six cards (i < len - 5), and cpos skips start
                    // positions an earlier scan already covered.
                    outerLoop:
                    for (int i = 0; i < len - 5; i++)
                    {
                        if (i >= cpos)
                        {
                            int pset = ((Card)hand.get(i)).getRank();
                            int n = 0;
                            int npair = 0;
                            // Counts the ranks that reach a second card while each new rank is
                            // exactly one above the last and is not 12. The scan stops at the
                            // first rank that breaks this or that follows a rank with only one
                            // card.
                            for (int j = i; j < len; j++)
                            {
                                Card card = (Card)hand.get(j);
                                if (card.getRank() == pset)
                                {
                                    if (++n == 2)
                                        npair++;
                                } else
                                {
                                    if (n < 2 || card.getRank() == 12 || card.getRank() != (pset + 1))
                                    {
                                        cpos = j;
                                        break;
                                    }
                                    n = 1;
                                    pset = card.getRank();
                                }
                                cpos = j;
                            }
                            // With three or more pairs, cards are collected from i, at most two
                            // per rank and at most npair * 2 in all.
                            if (npair > 2)
                            {
                                candidates = new ArrayList();
                                pset = ((Card)hand.get(i)).getRank();
                                n = 0;
                                int taken = 0;
                                while (i < len) 
                                {
                                    Card card = (Card)hand.get(i);
                                    if (card.getRank() == pset)
                                    {
                                        if (++n < 3)
                                        {
                                            candidates.add(card);
                                            taken++;
                                        }
                                    }
                                    else
                                    {
                                        if (n < 2)
                                            break;
                                        if (card.getRank() == 12 || card.getRank() != (pset + 1))
                                            break;
                                        if (taken >= (npair * 2))
                                            break;
                                        n = 1;
                                        pset = card.getRank();
                                        candidates.add(card);
                                        taken++;
                                    }
                                    i++;
                                }
                                break outerLoop;
                            }
                        }
                    }
                    // Every card must have been taken, so a third card of any rank breaks the
                    // match. [3,3,4,4,5,5] gives 6 candidates and code 5, while [3,3,3,4,4,5,5]
                    // gives 6 of 7 and null.
                    if (candidates != null && candidates.size() == count)
                        combo = new Combination(5, hand);
                    else
                        combo = null;
                }
            } else
            {
                Card card1 = (Card)hand.get(0);
                Card card2 = (Card)hand.get(3);
                // In sorted order, equal first and fourth ranks mean all four match.
                if (card1.getRank() == card2.getRank())
                {
                    combo = new Combination(3, hand);
                } else
                {
                    List candidates = findStraightRun(hand);
                    combo = null;
                    if (candidates != null && candidates.size() == count)
                        combo = new Combination(4, hand);
                }
            }
            if (combo == null)
                Logger.logError((new StringBuilder("getEvalueCard - not found ")).append(hand.size()).append(" |cards: ").append(cardsToString(hand)).toString());
        }
        return combo;
    }

	public static String cardsToString(List cards)
	{
		// Labels are joined with no separator; a null list throws NullPointerException from
		// iterator().
		StringBuffer sb = new StringBuffer();
		for (Iterator it = cards.iterator(); it.hasNext();)
		{
			Card c = (Card)it.next();
			sb.append(c.label());
		}

		return sb.toString();
	}

	/**
	 * From each start card, takes every later card one rank above the last taken, skipping
	 * repeats. It returns the first run of three or more cards, or null if there is none or the
	 * list has under three cards.
	 */
	private static List findStraightRun(List list)
	{
		if (list.size() < 3)
			return null;
		List straight = null;
		int i = 0;
		for (int numCards = list.size(); i < numCards; i++)
		{
			straight = new ArrayList();
			straight.add(list.get(i));
			int inSequence = ((Card)list.get(i)).getRank();
			for (int j = i + 1; j < numCards; j++)
			{
				Card card = (Card)list.get(j);
				// the top rank (12) never takes part in a run
				if (card.getRank() != 12 && card.getRank() == inSequence + 1)
				{
					straight.add(card);
					inSequence = card.getRank();
				}
			}

			if (straight.size() >= 3)
				return straight;
			straight.clear();
		}

		return null;
	}

	

}
