/*
 * Static search helpers over card lists for the computer player. They find matches only among
 * neighbouring cards, so the list must be ordered by rank with equal ranks together. findGroups,
 * findConsecutivePairs and findStraightAbove gather every match and return one through pickRandom,
 * while findStraights returns all runs. Rank 12 is treated as the 2 and never extends a straight
 * or a run of pairs. Cards compare by rank, then by suit on equal rank.
 */
package com.lanrelor.poker.ai;

import com.lanrelor.poker.model.Card;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PlayFinder {
    /**
     * Shared by pickRandom and the coin flip in PlayChooser.
     */
    static final Random random = new Random();

    /**
     * Returns a one-card list with the first card in list order that beats (rank, suit), or an
     * empty list. For example, against rank 5 suit 1, a rank-5 suit-2 card qualifies but a rank-5
     * suit-1 card does not.
     */
    protected static ArrayList firstAbove(List cards, int rank, int suit) {
        int     size = cards.size();
        Card    c;
        ArrayList   res = new ArrayList();

        for (int i = 0; i < size; i++) {
            c = (Card)cards.get(i);
            if (c.getRank() > rank  || (c.getRank() == rank && c.getSuit() > suit)) {
                res.add(c);
                break;
            }
        }
        if (res.size() <= 0) res = new ArrayList();

        return res;
    }

    /**
     * Returns every run of three or more cards whose ranks rise by exactly one, one run per start
     * index, so runs overlap: ranks 0,1,2,3 give [0,1,2,3] and [1,2,3]. A repeated rank ends a
     * run.
     */
    protected static List findStraights(List allCards) {
        int         size = allCards.size();
        Card        c2;
        List        res;

        if (size < 3) return (new ArrayList());

        res = new ArrayList();
        List pick = new ArrayList();
        int  lastRank;

        for (int i = 0; i < size; i++) {
            pick.add(allCards.get(i));
            lastRank = ((Card)allCards.get(i)).getRank();
            // check for a straight
            for (int j = i + 1; j < size; j++) {
                c2 = (Card)allCards.get(j);
                if (c2.getRank() == 12) break; // rank 12 is the 2, no more!
                if (c2.getRank() != ++lastRank) break; // it's not a straight
                // the next card extends the straight.
                pick.add(c2);
                lastRank = c2.getRank();
            }
            if (pick.size() > 2) {
                res.add(new ArrayList(pick));
            }

            pick.clear();
        }

        return res;
    }

    /**
     * Candidates are lists. A random one is taken only when there are more than two and force is
     * at least 100; otherwise the first is taken, so two candidates always give the first. The
     * random draw happens either way.
     */
    private static List pickRandom(List arr, int force) {
        int pickSize = arr.size();
        List pick;

        if (pickSize <= 0) {
            pick = new ArrayList();
        } else {
            int index = random.nextInt(pickSize);
            if (pickSize > 2 && force >= 100) {
                pick = (List)arr.get(index);
            } else {
                pick = (List)arr.get(0);
            }
        }

        return pick;
    }

    /**
     * Only one group.
     */
    public static List findGroups(List allCards, int rank, int groups, int force) {
        // Returns one run of exactly groups same-rank cards at or above rank, or an empty list;
        // rank -1 allows any rank. A longer run yields several hits: four 7s with groups 2 give
        // two separate pairs.
        List        groupOfSame = new ArrayList();
        List        res;
        int         count = allCards.size();

        if (count < groups) return groupOfSame; // none found.

        Card    lastCard = (Card)allCards.get(0);
        Card    c;
        int     lastRank = lastCard.getRank();

        // The first card starts a run without the 2-skip check below.
        groupOfSame.add(lastCard);

        res = new ArrayList(); // store hits.

        /*
         * Collects runs of cards of the same rank. With more than 5 cards and
         * a force below 150, the 2s (rank 12) are skipped.
         */
        for (int i = 1; i < count; i++) {
            c = (Card)allCards.get(i);
            if (count > 5 && c.getRank() == 12 && force < 150) {
                groupOfSame.clear();
                lastRank = c.getRank();
                continue;
            }

            // A card of another rank, or a match below rank, restarts the run from itself.
            if (c.getRank() == lastRank && lastRank >= rank) {
                groupOfSame.add(c);
            } else {
                groupOfSame.clear();
                groupOfSame.add(c);
                lastRank = c.getRank();
                continue;
            }

            if (groupOfSame.size() == groups) {
                // a pair only counts if it holds suit 3, unless any rank is allowed
                if (groups == 2 && !((((Card)groupOfSame.get(0)).getSuit() == 3 ||
                        ((Card)groupOfSame.get(1)).getSuit() == 3)) && rank != -1) {
                    continue;
                }

                res.add(new ArrayList(groupOfSame));
                // Clearing after a hit makes the next card of the same rank start a new run.
                groupOfSame.clear();
            }
        }

        return pickRandom(res, force);
    }

    /**
     * Returns "count" number of combination holding groups of 2 connecting cards.
     * For 3 Cards, it's aabbcc
     * For 4 Cards, it's aabbccdd
     */
    public static List findConsecutivePairs(List allCards, int rank, int suit, int count, int force) {
        // count is given in pairs and doubled into cards below. A run is kept only if its top card
        // beats (rank, suit). The look-ahead skips cards of other ranks, so a third card of a rank
        // does not break a run: ranks 3,3,3,4,4,5,5 give the run 3,3,4,4,5,5.
        List    res = new ArrayList();
        List    tmp = new ArrayList();
        int     groupSize = allCards.size();

        // Below six cards, not even three pairs fit.
        if (groupSize < 6) return res;

        count *= 2;

        Card    lastCard = (Card)allCards.get(0);
        Card    c;
        int     lastRank = lastCard.getRank();
        List    groups = new ArrayList();

        tmp.add(lastCard);

        for (int i = 1; i < groupSize; i++) {
            c = (Card)allCards.get(i);
            if (c.getRank() == lastRank && c.getRank() != 12) {
                tmp.add(c);
            } else {
                tmp.clear();
                tmp.add(c);
                lastRank = c.getRank();
                continue;
            }

            // check for consecutive pair
            if (tmp.size() == 2) { // found a pair, seek for next pairs now!
                // lastRank now names the rank the next pair must have.
                lastRank = c.getRank() + 1;
                List tmp2 = new ArrayList();
                for (int j = i + 1; j < groupSize; j++) {
                    c = (Card)allCards.get(j);
                    if (c.getRank() == lastRank && c.getRank() != 12) {
                        tmp2.add(c);
                        if (tmp2.size() == 2) {
                            lastRank++;
                            tmp.addAll(tmp2);
                            tmp2.clear();
                        }

                        // Reaching count also ends the search from this pair when the run does not
                        // beat the cutoff.
                        if (tmp.size() == count) {
                            if(c.getRank() > rank || (c.getRank() == rank && c.getSuit() > suit)) {
                                groups.add(new ArrayList(tmp));
                            }
                            tmp.clear();
                            break;
                        }
                    }
                }

            }

            // not a consecutive pair, next pair then...
            tmp.clear();
        }

        return pickRandom(groups, force);
    }

    /**
     * Finds a straight of the same length as the given one that beats it.
     */
    protected static List findStraightAbove(List allCards, List straight, int force) {
        // Runs may start at any card ranked at or above the target's first card, and are kept once
        // they match its length with a top card beating the target's top card. For example,
        // against 4567 with the 7 in suit 1, 5678 qualifies, and 4567 qualifies only if its 7 has
        // a higher suit.
        int     groupSize = straight.size();
        int     cutoffRank = ((Card)straight.get(0)).getRank(); // e.g. 4 (4567)
        int     endRank = ((Card)straight.get(groupSize - 1)).getRank(); // e.g. 7 (4567)
        int     endSuit = ((Card)straight.get(groupSize - 1)).getSuit();
        Card    c;
        int     lastRank;
        int     allCardsSize = allCards.size();
        List    groups;
        List    tmp = new ArrayList();

        if (allCardsSize < groupSize) return new ArrayList(); // no groups can be built.

        groups = new ArrayList();

        for (int loopStart = 0; loopStart < allCardsSize; loopStart++) {
            tmp.add(allCards.get(loopStart));
            lastRank = ((Card)allCards.get(loopStart)).getRank();

            if (lastRank < cutoffRank) {
                tmp.clear();
                continue;
            }

            // check for a straight
            for (int j = loopStart + 1; j < allCardsSize && tmp.size() <= groupSize; j++) {
                c = (Card)allCards.get(j);
                if (c.getRank() == 12 || c.getRank() != ++lastRank ) {
                    tmp.clear();
                    break; // dont' continue checking because this is not a straight anymore
                }

                // the next card is a straight.
                tmp.add(c);
                lastRank = c.getRank();

                if (tmp.size() == groupSize && (c.getRank() > endRank || (c.getRank() == endRank && c.getSuit() > endSuit))) {
                    groups.add(new ArrayList(tmp));
                    break;
                }
            }

            tmp.clear();
        }

        return pickRandom(groups, force);
    }

    /**
     * Returns the first card of rank 0 and suit 0, or null.
     */
    public static Card findThreeOfSpades(List allCards) {
        for (Card c : (List<Card>)allCards) {
            if (c.getRank() == 0 && c.getSuit() == 0) return c;
        }

        return null;
    }

    /**
     * True when any card has rank 12.
     */
    public static boolean containsTwo(List allCards) {
        for (Card c : (List<Card>)allCards) {
            if (c.getRank() == 12) return true;
        }

        return false;
    }
}
