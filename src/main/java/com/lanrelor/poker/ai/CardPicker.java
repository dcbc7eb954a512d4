/*
 * Rebuilds one computer player's hand from the cards that all playing computer players already
 * hold. dealFaceCards pools and sorts those cards, then findCandidates looks for a same-rank set
 * or a run through findOfAKind or findStraight. What remains of the pool is shared back out to the
 * other players. Both finders expect the ascending rank-then-suit order from
 * HandEvaluator.sortedCopy.
 */
package com.lanrelor.poker.ai;

import com.lanrelor.poker.PokerActivity;
import com.lanrelor.poker.model.Card;
import com.lanrelor.poker.view.Player;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public final class CardPicker
{

	/**
	 * Walks the sorted list and restarts the set at each rank change; rank 12 never extends a set.
	 * Ranks [3,3,5,5,5] with count 3 return the three 5s. A list shorter than count gives an empty
	 * list, and no match gives null.
	 */
	private static List findOfAKind(List list, int count)
	{
		List candidates = new ArrayList();
		int numCards = list.size();
		if (numCards < count)
			return candidates;
		Card lastCard = (Card) list.get(0);
		int currentSet = lastCard.getRank();
		for (int i = 0; i < numCards; i++) {
			Card card = (Card) list.get(i);
			if (card.getRank() == currentSet && card.getRank() != 12) {
				candidates.add(card);
				if (candidates.size() == count) {
					Logger.logDebug("getOnOfKind -- return found");
					return candidates;
				}
			} else {
				candidates.clear();
				candidates.add(card);
				currentSet = card.getRank();
			}
		}

		return null;
	}

	private static List findCandidates(List list, int count, boolean preferStraight)
	{
		Logger.logDebug((new StringBuilder("getCardFake ")).append(list.size()).append(" |cout: ").append(count).append(" |Straight: ").append(preferStraight).toString());
		List candidates;
		if (!preferStraight)
			candidates = findOfAKind(new ArrayList(list), count);
		else
			candidates = findStraight(new ArrayList(list), count);
		return candidates;
	}

	// Rigs the deal: gives the player a set or run taken from the cards in play and hands the rest back to the others.
	public static List dealFaceCards(List cardList, boolean fourOfAKind, Player player)
	{
		// The pool holds every card of every computer player still playing, the given player
		// included, so the new hand is built from cards already dealt.
		List players = PokerActivity.getInstance().getComputerPlayers();
		List tmpCards = new ArrayList();
		Player pj;
		for (Iterator it = players.iterator(); it.hasNext();)
		{
			pj = (Player)it.next();
			if (pj.isPlaying())
				tmpCards.addAll(pj.getCards());
		}

		// count, the size of cardList, is the size of the hand to build; with fourOfAKind, four
		// same-rank cards are sought whatever count is.
		int count = cardList.size();
		List candidates;
		if (fourOfAKind)
			candidates = findCandidates(HandEvaluator.sortedCopy(tmpCards), 4, false);
		else
		if (count <= 2)
			candidates = findCandidates(HandEvaluator.sortedCopy(tmpCards), count, false);
		else
		if (count <= 4)
		{
			// For three or four cards the shared random picks set or run first, and the other kind
			// is tried if that finds nothing.
			boolean preferStraight = random.nextBoolean();
			candidates = findCandidates(HandEvaluator.sortedCopy(tmpCards), count, preferStraight);
			if (candidates == null || candidates.size() <= 0)
				candidates = findCandidates(HandEvaluator.sortedCopy(tmpCards), count, !preferStraight);
		} else {
			candidates = findCandidates(HandEvaluator.sortedCopy(tmpCards), count, true);
		}
		if (candidates != null)
			Logger.logDebug((new StringBuilder("Found ")).append(HandEvaluator.cardsToString(candidates)).append(" |count: ").append(count).toString());
		// Fails when fourOfAKind finds four cards for a smaller hand; then no hand changes and an
		// empty list is returned.
		if (candidates != null && candidates.size() <= count)
		{
			Logger.logDebug((new StringBuilder("-----------FACECARD updated cards for ")).append(player.getName()).append("   size: ").append(player.getCards().size()).append(" | cardList: ").append(tmpCards.size()).append("--------------").toString());
			List playerCards = new ArrayList(candidates);
			// A result shorter than count is padded from the front of the rest of the pool, so
			// the player always ends up with count different cards.
			tmpCards.removeAll(candidates);
			if (candidates.size() < count)
				playerCards.addAll(tmpCards.subList(0, count - candidates.size()));
			Card card;
			// Also takes the padding cards out of the pool; the found cards were removed just
			// above.
			for (Iterator it = playerCards.iterator(); it.hasNext(); tmpCards.remove(card))
				card = (Card)it.next();

			player.setCards(playerCards);
			int idx = 0;
			for (Iterator it = players.iterator(); it.hasNext();)
			{
				pj = (Player)it.next();
				// Only the given player is skipped, even where another has the same name.
				if (pj.isPlaying() && pj != player)
				{
					int plen = pj.getCards().size();
					// A player whose hand is longer than the remaining pool keeps its cards, and
					// idx does not move.
					if (tmpCards.size() < plen)
					{
						Logger.logError((new StringBuilder("-------WTF?? ")).append(tmpCards.size()).append("| total: ").append(plen).toString());
					} else
					{
						// Players get consecutive slices in list order: with two other five-card
						// hands, the remaining pool of 10 splits into [0,5) and [5,10).
						int stop = idx + plen;
						Logger.logDebug((new StringBuilder("subList ")).append(idx).append(" | ").append(stop).append(" |size: ").append(tmpCards.size()).toString());
						pj.setCards(tmpCards.subList(idx, stop));
						idx = stop;
					}
				}
			}

			for (Iterator it = players.iterator(); it.hasNext();)
			{
				pj = (Player)it.next();
				if (pj.isPlaying())
					pj.getName().equals(player.getName());
			}

			Logger.logDebug("----------- Hacked --------------");
			return candidates;
		} else
		{
			Logger.logDebug("----------- not Hack --------------");
			return new ArrayList();
		}
	}

	/**
	 * From each start card, scans forward for the next higher rank, skipping repeats; sorted ranks
	 * [2,3,3,4,7] with count 3 give 2,3,4. Lists under three cards give null.
	 */
	private static List findStraight(List list, int count)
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
				if (straight.size() == count)
				{
					Logger.logDebug("findStraight -- return found");
					return straight;
				}
			}

			if (straight.size() >= count)
				return straight;
			straight.clear();
		}

		return null;
	}

	/**
	 * Shared by all calls to choose the search order.
	 */
	private static final Random random = new Random();

}
