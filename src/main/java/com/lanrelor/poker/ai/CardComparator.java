/*
 * Orders cards by rank and, for equal ranks, by suit, so sorting puts equal ranks side by side in
 * ascending order.
 */
package com.lanrelor.poker.ai;

import com.lanrelor.poker.model.Card;

import java.util.Comparator;

final class CardComparator
    implements Comparator
{

    CardComparator()
    {
    }

    public final int compare(Object c1, Object c2)
    {
        Card card1 = (Card)c1;
        Card card2 = (Card)c2;
        int res = card1.getRank() - card2.getRank();
        if (res == 0)
            res = card1.getSuit() - card2.getSuit();
        return res;
    }
}
