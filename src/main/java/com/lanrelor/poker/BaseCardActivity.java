package com.lanrelor.poker;

import android.os.Bundle;

import com.lanrelor.poker.ai.Bonuses;
import com.lanrelor.poker.ai.HandEvaluator;
import com.lanrelor.poker.model.Card;
import com.lanrelor.poker.model.CardSprite;
import com.lanrelor.poker.model.Combination;
import com.lanrelor.poker.model.Deck;
import com.lanrelor.poker.view.Player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Base of the game's activity: it runs the engine's set-up through the activity's life cycle, holds
 * the table's state and carries out the moves that the turn loop decides.
 */
public abstract class BaseCardActivity extends AdsActivity {

	public float screenWidth;
	public float screenHeight;
	protected float potY;
	protected float handY;

	protected org.anddev.andengine.c.a_2 engine;
	protected org.anddev.andengine.d.c.b scene;
	protected org.anddev.andengine.g.b.a font;
	protected org.anddev.andengine.g.b.f texture;
	protected HashMap<Card, org.anddev.andengine.g.c.d.b> cardImages;

	protected final Deck deck = new Deck();
	protected final List<Player> players = new ArrayList<Player>();
	protected final List<Card> pendingCards = new ArrayList<Card>();
	/** The cards of the pot that lie on the table. */
	protected final List<Card> dealtCards = new ArrayList<Card>();
	protected Player currentPlayer;
	protected Player previousPlayer;
	protected Player seatTop;
	protected Combination pot;
	/** How long a computer turn lasts, in ms. */
	protected long turnDelay = 1000;
	/** True while a game runs. */
	protected boolean running;

	protected org.anddev.andengine.d.e.c playButton;
	protected org.anddev.andengine.d.e.c passButton;
	protected org.anddev.andengine.d.e.c speedButton;

	public abstract org.anddev.andengine.c.a_2 createEngineOptions();

	public abstract void loadTextures();

	public abstract org.anddev.andengine.d.c.b createScene();

	public abstract void createGameEntities();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		engine = createEngineOptions();
		setContentView(engine.createView(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The game is built once, after the subclass's onCreate has run.
		if (engine.getScene() == null) {
			loadTextures();
			engine.setScene(createScene());
			createGameEntities();
		}
	}

	/** Shows Play and Pass on the user's turn and hides them on a computer's. */
	public void setTurnButtonsVisible(boolean visible) {
		playButton.c(2);
		playButton.a(visible);
		passButton.a(visible);
	}

	/** Records whether the player has passed and shows its pass mark while it has. */
	public void setPlayerPassed(Player player, boolean passed) {
		player.setPassed(passed);
		player.getPassMark().a(passed);
	}

	/** The current player plays these cards onto the pot. */
	public void addCardsToPot(List<Card> cards) {
		List<Card> played = HandEvaluator.sortedCopy(cards);
		for (Card card : played) {
			currentPlayer.removeCard(card);
			// A card the user played stops taking touches.
			if (!currentPlayer.isComputer()) {
				scene.b(card.getSprite());
			}
		}
		putOnTable(played);
		pot = HandEvaluator.evaluateHand(played);
		previousPlayer = currentPlayer;
		if (currentPlayer.getCards().isEmpty()) {
			currentPlayer.setPlaying(false);
			currentPlayer.addScore(Bonuses.bonusFor(countActivePlayers()));
			if (!currentPlayer.isComputer()) {
				speedButton.a(true);
			}
		}
	}

	/** A restored game's pot, laid on the table as the given player played it. */
	public void addCardsToPlayer(List<Card> cards, Player player) {
		for (Card card : cards) {
			CardSprite sprite = card.loadSprite(cardImages);
			player.positionSprite(sprite);
			scene.b(1).b(sprite);
		}
		putOnTable(cards);
	}

	private void putOnTable(List<Card> cards) {
		clearTable();
		for (int i = 0; i < cards.size(); i++) {
			Card card = cards.get(i);
			CardSprite sprite = card.getSprite();
			float toX = screenWidth / 2 + (i - cards.size() / 2f) * sprite.s() / 2;
			sprite.a(new org.anddev.andengine.d.a.i(sprite.d(), toX, sprite.e(), potY, new PotCardCallback(this, card, sprite)));
			dealtCards.add(card);
		}
	}

	private void clearTable() {
		for (Card card : dealtCards) {
			card.getSprite().a(false);
		}
		dealtCards.clear();
	}

	/** Players still holding cards. */
	public int countActivePlayers() {
		int count = 0;
		for (Player player : players) {
			if (player.isPlaying()) count++;
		}
		return count;
	}

	/** Players still holding cards that have not passed in this cycle. */
	public int countNotPassed() {
		int count = 0;
		for (Player player : players) {
			if (player.isPlaying() && !player.hasPassed()) count++;
		}
		return count;
	}

	/** A new cycle: the pot leaves the table and every pass is undone. */
	public void resetCycle() {
		pot = null;
		clearTable();
		for (Player player : players) {
			setPlayerPassed(player, false);
		}
	}

	/** A score text for each seat, beside its pass mark. */
	public void drawScoreTable(Player... seated) {
		for (Player player : seated) {
			org.anddev.andengine.d.e.b mark = player.getPassMark();
			float y = player.isComputer() ? mark.e() + mark.r() : mark.e() - texture.b();
			org.anddev.andengine.d.f.a scoreText = new org.anddev.andengine.d.f.a(mark.d() + mark.s(), y, texture, "0");
			scene.b(2).b(scoreText);
			player.setScoreText(scoreText);
			player.refreshScoreText();
		}
	}

	/** The computer players (seats 1 to 3), in seat order: the rigged deal shares cards among them only. */
	public List getComputerPlayers() {
		List<Player> computers = new ArrayList<Player>();
		for (Player player : players) {
			if (player.isComputer()) {
				computers.add(player);
			}
		}
		return computers;
	}
}
