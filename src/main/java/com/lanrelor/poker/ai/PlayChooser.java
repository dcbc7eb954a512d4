/*
 * Chooses the cards a computer player puts down, either to open a trick or to beat a given
 * combination, using the search helpers inherited from PlayFinder. choosePlay raises force in
 * late-game cases and may defer to CardPicker. It then sorts a copy of the hand and dispatches on
 * the combination type to chooseOpeningPlay or one of the follow methods, which narrow that copy
 * by removing cards they want to keep. Force of 150 or more lifts most hold-back rules, while 100
 * or less enables them. Beating 2s or consecutive pairs also triggers the paired gain/lose calls
 * on player and leader.
 */
package com.lanrelor.poker.ai;

import com.lanrelor.poker.model.Card;
import com.lanrelor.poker.model.Combination;
import com.lanrelor.poker.view.Player;

import java.util.ArrayList;
import java.util.List;

public final class PlayChooser extends PlayFinder {
    /**
     * Order of preference: four consecutive pairs, a four of a kind when forced or short-handed,
     * three consecutive pairs, a straight, a low or forced trio or pair, small-hand leftovers,
     * then the lowest single. It works on and shrinks the sorted copy from choosePlay, while
     * cardsSize keeps the original count for the hand-size tests.
     */
    private static List chooseOpeningPlay(List cards, int force) {
        int cardsSize = cards.size();
        List arr = new ArrayList();

        if (cardsSize <= 0) return arr;

        Card lastWinCard = (Card)cards.get(0); // fallback: the lowest card

        arr = findConsecutivePairs(cards, -1, -1, 4, force);
        if (arr.size() > 0) {
            return arr;
        }

        List fours = findGroups(cards, -1, 4, force);
        if (force >= 150 || cardsSize < 6) { // Force! Dump!
            if (fours.size() > 0) return fours;
        }
        // When not dumped, the four's cards are kept out of every later search, so they are never
        // split into pairs or singles here.
        for (Card c : (List<Card>)fours) {
            cards.remove(c);
        }

        arr = findConsecutivePairs(cards, -1, -1, 3, force);
        if (arr.size() > 0) return arr;

        arr = findStraights(cards);
        if (arr.size() > 0) {

            if (cards.size() > 10) { // hold straights, let it choose small sequences
                for (List<Card> l : (List<List<Card>>)arr) {
                    // findStraights lists runs by start card in list order, so this takes the
                    // first run starting below rank 6; with no such run, straights are passed
                    // over.
                    if (l.size() > 0 && l.get(0).getRank() < 6) {
                        arr = l;
                        return arr;
                    }
                }
            } else {
                // With ten or fewer cards, the first run found is played, which is the one
                // starting earliest in the hand.
                arr = (List)arr.get(0);
                return arr;
            }

        }

        List trios = findGroups(cards, -1, 3, force);
        if (trios.size() > 0) {
            // play the trio if it holds the lowest card, is low enough or we are forced
            if (findThreeOfSpades(trios) != null || ((Card)trios.get(0)).getRank() < 8 || force >= 150) {
                return trios;
            }
        }
        // Like trios, pairs come from the hand after fours were removed; a pair is played if it
        // holds rank 0 suit 0, is below rank 6, or force is high.
        List pairs = findGroups(cards, -1, 2, force);
        if (pairs.size() > 0) {
            if (findThreeOfSpades(pairs) != null || ((Card)pairs.get(0)).getRank() < 6 || force >= 150) {
                return pairs;
            }
        }

        // These fallbacks test the original hand size: for example, four cards holding a high trio
        // play the trio rather than a single.
        if (trios.size() > 0 && cardsSize < 5) {
            return trios;
        }

        if (fours.size() > 0 && cardsSize < 6) {
            return fours;
        }

        if (pairs.size() > 0 && cardsSize < 6) {
            if (cardsSize <= 3) {
                return pairs; // pairs is ok here
            }
            if (cardsSize <= 5) {
                for (Card c : (List<Card>)cards) {
                    if (c.getRank() != ((Card)pairs.get(0)).getRank()) {
                        c.getRank();
                    }
                }
                return pairs;
            }
        }

        // just dump the lower cards since there's nothing we can do here
        if (cards.size() > 0) {
            arr.clear();
            arr.add(cards.get(0));
            return arr;
        }

        arr.clear();
        arr.add(lastWinCard);
        return arr;
    }

    /**
     * Picks the cards to play for player, or an empty list to pass; a null mustMatch means opening
     * a trick. The caller's list is changed only by the final step, which removes the chosen cards
     * from it when one to four cards would remain.
     */
    public static List choosePlay(
            List anyCards,
            Combination mustMatch,
            int force,
            Player leader,
            Player player) {
        int         allCardsSize = anyCards.size();
        List        res;

        // Force 151 passes every force >= 150 test: with under four cards left in leader's hand,
        // play to beat rather than hold back.
        if (leader != null && leader.getCards().size() < 4 && mustMatch != null) {
            force = 151;
        }
        // A single 2 (type 0, rank 12) also forces full effort.
        if (mustMatch != null &&
                mustMatch.getType() == 0 &&
                ((Card)mustMatch.getCards().get(0)).getRank() == 12) {
            force = 151;
        }

        // Opening with two to five cards asks CardPicker first, and a non-empty answer is played
        // unchanged.
        if (mustMatch == null) {
            if (allCardsSize < 6 && allCardsSize > 1) {
                res = CardPicker.dealFaceCards(new ArrayList(anyCards), false, player);
                if (res.size() > 0) return res;
            }
        } else if (leader != null && allCardsSize >= 4 &&
                leader.getCards().size() <= 2) {
            int type = mustMatch.getType();
            int cutoff = ((Card)mustMatch.getCards().get(0)).getRank();

            // Against a leader holding two cards or fewer, a single 2, a pair of 2s or consecutive
            // pairs (type 5) first go to CardPicker with the flag set.
            if (
                    type == 0 && cutoff == 12
                    || type == 1 && cutoff == 12
                    || type == 5
            ) {
                res = CardPicker.dealFaceCards(new ArrayList(anyCards), true, player);
                if (res.size() > 0) return res;
            }
        }
        // All later searches work on this sorted copy and may remove cards from it, so anyCards
        // stays intact until the final step.
        List        cards = HandEvaluator.sortedCopy(new ArrayList(anyCards));

        if (cards.size() <= 0) {
            res = new ArrayList();
        } else {
            if (mustMatch == null) {
                res = chooseOpeningPlay(cards, force);
            } else {
                List    cutoffCards;
                int     cutoffRank;
                int     cutoffSuit;
                int     typeOpponent = mustMatch.getType();

                cutoffCards = mustMatch.getCards();

                // Types 0 to 5 map to single, pair, triple, four of a kind, straight and
                // consecutive pairs; any other type passes.
                if (typeOpponent == 0) {
                    res = followSingleCard(cards, cutoffCards, force, leader, player);
                } else if (typeOpponent == 1) {
                    res = followPairOrBomb(cards, cutoffCards, force, leader, player);
                } else if (typeOpponent == 2) {
                    res = followTriple(cards, cutoffCards, force);
                } else if (typeOpponent == 3) {
                    res = followFourOfAKind(cards, cutoffCards, force, leader, player);
                } else if (typeOpponent == 4) {
                    res = findStraightAbove(cards, cutoffCards, force);
                } else if (typeOpponent == 5) {
                    int size = cutoffCards.size();
                    // The cutoff is the run's top card, and four higher pairs are tried first. An
                    // eight-card run accepts nothing else. A six-card run then accepts any four of
                    // a kind and, failing that, like other sizes, three higher pairs. Each success
                    // makes the same pair of calls on player and leader.
                    cutoffRank = ((Card)cutoffCards.get(cutoffCards.size() - 1)).getRank();
                    cutoffSuit = ((Card)cutoffCards.get(cutoffCards.size() - 1)).getSuit();
                    res = findConsecutivePairs(cards, cutoffRank, cutoffSuit, 4, force);
                    if (res.size() == 8) {
                        player.loseEight();
                        leader.forfeitEight();
                    } else if (size != 8) {
                        if (size == 6 && (res = findGroups(cards, -1, 4, force)).size() > 0) {
                            player.loseEight();
                            leader.forfeitEight();
                        } else {
                            res = findConsecutivePairs(cards, cutoffRank, cutoffSuit, 3, force);
                            if (res.size() > 0) {
                                player.loseEight();
                                leader.forfeitEight();
                            } else {
                                res = new ArrayList();
                            }
                        }
                    }
                } else {
                    // illegal combination
                    res = new ArrayList();
                }
            }
        }

        // if only 2s would be left after this play, choose again from the remaining cards
        if (res.size() > 0 && allCardsSize - res.size() <= 4 && allCardsSize - res.size() > 0) {
            // This removes the chosen cards from the caller's list itself, whether or not a
            // re-pick follows. For example, seven cards playing a pair leave five, so nothing
            // happens; six cards playing a pair leave four, and if all four are 2s the play is
            // redone from them.
            for (Card c : (List<Card>)res) anyCards.remove(c);
            boolean onlyTwosLeft = true;
            for (Card c : (List<Card>)anyCards) {
                if (c.getRank() != 12) {
                    onlyTwosLeft = false;
                    break;
                }
            }

            // Following straights or consecutive pairs keeps the first choice.
            if (onlyTwosLeft) {
                if (mustMatch != null) {
                    int typeOpponent = mustMatch.getType();
                    if (typeOpponent == 0) {
                        res = followSingleCard(anyCards, mustMatch.getCards(), force, leader, player);
                    } else if (typeOpponent == 1) {
                        res = followPairOrBomb(anyCards, mustMatch.getCards(), force, leader, player);
                    } else if (typeOpponent == 2) {
                        res = followTriple(anyCards, mustMatch.getCards(), force);
                    } else if (typeOpponent == 3) {
                        res = followFourOfAKind(anyCards, mustMatch.getCards(), force, leader, player);
                    }
                } else {
                    // Opening plays every remaining 2 at once, returning anyCards itself.
                    res = anyCards;
                }
            }
        }

        return res;
    }

    /**
     * Four consecutive pairs above the four's last card win outright and trigger the
     * gainEight/penalizeEight calls; otherwise a higher four of a kind is sought by the first
     * card's rank.
     */
    private static List followFourOfAKind(List cards, List cutoffCards, int force, Player leader, Player player) {
        List  res;
        int     cutoffRank;
        int cutoffSuit;
        cutoffRank = ((Card)cutoffCards.get(cutoffCards.size() - 1)).getRank();
        cutoffSuit = ((Card)cutoffCards.get(cutoffCards.size() - 1)).getSuit();
        res = findConsecutivePairs(cards, cutoffRank, cutoffSuit, 4, force);
        if (res.size() == 8) {
            player.gainEight();
            leader.penalizeEight();
        } else {
            cutoffRank = ((Card)cutoffCards.get(0)).getRank();
            cutoffSuit = ((Card)cutoffCards.get(0)).getSuit();
            res = findBeatingGroup(cards, cutoffRank, 4, force);
        }
        return res;
    }

    /**
     * Returns a same-rank group of size cards at or above cutoffRank, or an empty list. Without
     * force, a group above rank 9 is played only if the rest of the hand still evaluates to a
     * combination. The test removes the group's cards from cards, so the list passed in loses
     * them.
     */
    private static List findBeatingGroup(
            List cards,
            int cutoffRank,
            int size, int force) {
        List  res;
        res = findGroups(cards, cutoffRank, size, force);
        if (force <= 100 && cutoffRank != 12 && res.size() > 0 && ((Card)res.get(0)).getRank() > 9) {
            // this is not good if it's the only combination we have
            // check if there's a combination if we remove this first
            for (Card c : (List<Card>)res) {
                cards.remove(c);
            }

            if (HandEvaluator.evaluateHand(cards) != null) {
                return res;
            } else {
                // A group of 2s is then held back, any other group half the time, and the empty
                // result means pass.
                if (((Card)res.get(0)).getRank() == 12) { // well.... do I have a choice?
                    res.clear();
                    return res;
                }
                if (random.nextBoolean()) {
                    return res;
                }
                res.clear();
            }
        }
        return res;
    }

    /**
     * Beats a triple with a triple of equal or higher rank, under the findBeatingGroup hold-back
     * rules.
     */
    private static List followTriple(List cards, List cutoffCards, int force) {
        int     cutoffRank;
        int     cutoffSuit;
        List       res;
        cutoffRank = ((Card)cutoffCards.get(0)).getRank();
        cutoffSuit = ((Card)cutoffCards.get(0)).getSuit();
        res = findBeatingGroup(cards, cutoffRank, 3, force);
        return res;
    }

    /**
     * Against a pair of 2s, four consecutive pairs and then any four of a kind win, triggering the
     * gainSix/loseSix calls. Other pairs go to findBeatingGroup, where findGroups accepts only a
     * pair holding a suit-3 card at or above the cutoff rank.
     */
    private static List followPairOrBomb(List cards, List cutoffCards, int force, Player leader, Player player) {
        int     cutoffRank;
        int     cutoffSuit;
        List        res;

        if (((Card)cutoffCards.get(0)).getRank() == 12) {
            // Cutoff rank 0 suit 0 lets any run qualify, since its top card is always above rank
            // 0.
            res = findConsecutivePairs(cards, 0, 0, 4, force);
            if (res.size() == 8) {
                player.gainSix();
                leader.loseSix();
                return res;
            } else {
                res = findGroups(cards, 0, 4, force);
                if (res.size() > 0) {
                    player.gainSix();
                    leader.loseSix();
                    return res;
                }
            }
        }
        cutoffRank = ((Card)cutoffCards.get(0)).getRank();
        cutoffSuit = ((Card)cutoffCards.get(0)).getSuit();
        res = findBeatingGroup(cards, cutoffRank, 2, force);
        return res;
    }

    /**
     * Beats a single card or returns an empty list to pass. A 2 is played early when the rest of
     * the hand still forms a combination. Against a 2, a four of a kind or three consecutive pairs
     * are used. Otherwise it plays the first higher single, preferring one outside consecutive
     * pairs and straights when not forced.
     */
    private static List followSingleCard(List cards, List cutoffCards, int force, Player leader, Player player) {
        List            res;
        Combination     remain;
        List            remove;
        Card            extra2 = null;
        int             handSize = cards.size();
        List            backupCards;

        if (force >= 150 && ((Card)cutoffCards.get(0)).getRank() == 12) {
            firstAbove(cards, ((Card)cutoffCards.get(0)).getRank(),
                    ((Card)cutoffCards.get(0)).getSuit());
        }

        remove = new ArrayList(); // every card except a 2

        // extra2 ends as the last 2 in list order.
        for (Card c : (List<Card>)cards) {
            if (c.getRank() == 12) {
                extra2 = c;
            } else {
                remove.add(c);
            }
        }

        // The 2 is spent only if it beats the cutoff and either the hand is the 2 plus one card or
        // the other cards form a combination of type above 0. For example, a rank-5 card and a 2
        // against a rank-7 single play the 2.
        if (extra2 != null) {
            remain = HandEvaluator.evaluateHand(remove);
            if ((handSize == 2 || (remain != null && remain.getType() > 0))
                    && (extra2.getRank() > ((Card)cutoffCards.get(0)).getRank()
                    || (extra2.getRank() == ((Card)cutoffCards.get(0)).getRank() &&
                    extra2.getSuit() > ((Card)cutoffCards.get(0)).getSuit()))
                    ) {
                remove.clear();
                remove.add(extra2);

                return remove;
            }
        }

        backupCards = new ArrayList(cards);

        // res holds a four of a kind, if any; findGroups skips 2s in hands of more than five cards
        // unless forced.
        res = findGroups(cards, -1, 4, force);
        List consecutivePairs = findConsecutivePairs(cards, -1, -1, 3, force);

        boolean isTwo = (((Card)cutoffCards.get(0)).getRank() == 12);

        // Against a 2, a four of a kind is preferred over three consecutive pairs, and either one
        // triggers the gainFour/loseFour calls.
        if (isTwo) {
            if (res.size() > 0) {
                player.gainFour();
                leader.loseFour();

                return res;
            } else if (consecutivePairs.size() > 0) {
                player.gainFour();
                leader.loseFour();

                return consecutivePairs;
            }
        }

        // A four without 2s is taken out so its cards are not spent as singles; one holding 2s
        // stays available.
        if (!containsTwo(res)) {
            for (Card c : (List<Card>)res) {
                cards.remove(c);
            }
        }

        res = firstAbove(cards, ((Card)cutoffCards.get(0)).getRank(),
                ((Card)cutoffCards.get(0)).getSuit());

        // play smart AI. seek for other combinations.
        if (force <= 100 && !isTwo) { // don't bother if my player is a 2.
            if (res.size() > 0) { // can beat, BUT in order to beat, I may need to break a sequence or neglect another combination
                Card tmpCard = (Card)res.get(0);
                // Cards in three consecutive pairs and in every straight run, overlapping runs
                // included, are struck from the search; if nothing left can beat the cutoff, the
                // first pick is restored.
                for (Card c : (List<Card>)consecutivePairs) {
                    cards.remove(c);
                }
                List straights = findStraights(cards);
                if (straights.size() > 0) {
                    for (List<Card> l : (List<List<Card>>) straights) {
                        for (Card c : (List<Card>)l) {
                            cards.remove(c);
                        }
                    }
                }
                res = firstAbove(cards, ((Card)cutoffCards.get(0)).getRank(), ((Card)cutoffCards.get(0)).getSuit());
                if (res.size() == 0) { // nothing left, keep the first pick
                    res.add(tmpCard);
                }
                return res;
            }
        } else {
            // single card from the whole hand then
            if (res.size() == 0) {
                // When forced or facing a 2, the search falls back to the untouched copy of the
                // hand, so even a card held back in the four can be played.
                res = firstAbove(backupCards, ((Card)cutoffCards.get(0)).getRank(),
                        ((Card)cutoffCards.get(0)).getSuit());
            }
        }

        return res;
    }
}
