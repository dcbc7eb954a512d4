/*
 * Runs a four-seat card table on a game engine. createEngineOptions fixes the screen size and
 * layout values, loadTextures builds the card and button regions, and createGameEntities places
 * the buttons, seats and menu panels. startGame then deals fresh hands, or rebuilds a saved table
 * from the p1-info, p1-evalue, p1-actor and p1-focus strings in the "tlmnoff" shared preferences.
 * advanceTurn rotates through the players list in index order, lets computer seats pick cards, and
 * hands the next step to RefreshCallback after a delay computed by scheduleTurn. Players, pot,
 * currentPlayer and previousPlayer are written with CacheStore.saveCache at the start of a game
 * and after each rotation.
 */
package com.lanrelor.poker;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;

import com.gingames.ads.AdsManager;
import com.lanrelor.poker.ai.CacheStore;
import com.lanrelor.poker.ai.HandEvaluator;
import com.lanrelor.poker.ai.Logger;
import com.lanrelor.poker.ai.PlayFinder;
import com.lanrelor.poker.ai.StringUtil;
import com.lanrelor.poker.model.Card;
import com.lanrelor.poker.model.CardSprite;
import com.lanrelor.poker.model.Combination;
import com.lanrelor.poker.view.Player;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.SecretKeySpec;

import org.anddev.andengine.g.c.d.b;
import org.anddev.andengine.g.c.d.c;

public class PokerActivity extends BaseCardActivity {

	/**
	 * Set in onCreate and returned by getInstance, which returns null before that.
	 */
	private static PokerActivity instance;
	private Player seatRight;
	private Player seatLeft;
	private Player seatBottom;

	b tableTexture;
	b homeTexture;
	c actionTexture;
	b background;
	protected c buttonTexture;
	protected b fireTexture;
	protected b passTurnTexture;

	//Sprites
	org.anddev.andengine.d.e.b tableSprite;
	org.anddev.andengine.d.e.b homeButton;
	org.anddev.andengine.d.e.c scorePanel;
	org.anddev.andengine.d.e.c chipsPanel;
	org.anddev.andengine.d.e.c raiseButton;
	org.anddev.andengine.d.f.a endGameButton;

	/**
	 * Set in startGame to cellSize / 1.6.
	 */
	protected float cardScale;
	/**
	 * Stays 0 until createEngineOptions sets it to screenWidth / 15; cardPositionX and cardScale
	 * both depend on it.
	 */
	protected float cellSize = 0;

	/**
	 * Counts the seats skipped while advanceTurn searches for the next playing seat, and is reset
	 * to 0 after each search.
	 */
	int skipCount = 0;
	int pendingCount = 0;
	final int deckSize = 13*2;

	public static PokerActivity getInstance() {
		return instance;
	}

	/**
	 * Gives the x position of card i in a centred row that reserves cardCount + 1 cells of width
	 * cellSize. For example, with cellSize 85 and 13 cards, startX is (1280 - 1190) / 2 = 45, so
	 * card 3 sits at 45 + 255 = 300.
	 */
	float cardPositionX(int i, final int cardCount) {
		float startX = (screenWidth  - cellSize * (cardCount + 1)) / 2;
		return startX + cellSize * i;
	}

	/**
	 * Wraps decryptAsset's bytes in a stream. A null result makes the ByteArrayInputStream
	 * constructor throw NullPointerException, which is caught here, so any failure returns null
	 * instead of throwing.
	 */
	public static InputStream openDecryptedAsset(AssetManager manager, String filename){
		InputStream localFileInputStream = null;
		try { localFileInputStream = new ByteArrayInputStream(decryptAsset(manager, filename));
		} catch (Exception localException) { localFileInputStream = null; }
		return localFileInputStream;
	}

	/**
	 * Turns the time already spent on a turn into the remaining delay in seconds and passes it,
	 * with a RefreshCallback, to the scene. With turnDelay 1000, a timeLive of 200 gives 0.8 s; a
	 * timeLive of 1000 or more gives 0 or less, which is raised to 0.3 s.
	 */
	private void scheduleTurn(long timeLive) {
		float time = (turnDelay - timeLive)/1000f;
		if(time <=0) time = 0.3f;
		scene.a(new org.anddev.andengine.c.b.b.b(time, new RefreshCallback(PokerActivity.this)));
	}

	// Shows or hides the menu buttons; the home button gets the opposite visibility.
	void showMenu(boolean visible) {
		scorePanel.c(1.0f);
		tableSprite.c(1.0f);
		raiseButton.c(1.0f);
		chipsPanel.c(1.0f);
		// raiseButton additionally needs CacheStore.hasSavedCache to be true, so it stays off when
		// no cache is saved even while the other panels are shown.
		raiseButton.a(CacheStore.hasSavedCache(getApplication()) && visible);
		scorePanel.a(visible);
		chipsPanel.a(visible);
		tableSprite.a(visible);
		homeButton.a(!visible);
	}

	/**
	 * Moves play to the next seat that is still playing and runs that seat's turn. It assumes
	 * currentPlayer is non-null and is in players, as startGame leaves it.
	 */
	final void advanceTurn() {
		// running is set true by startGame; while it is false nothing rotates and no next step is
		// scheduled.
		if(!running)  {
			Logger.logError("Ignore..... game has paused");
			return;
		}
		// With one active player left the round ends: speedButton and endGameButton get opposite
		// flags, HidePanelCallback is attached to endGameButton with 1f, AdShownCallback goes to
		// the scene with 1.5f, an ad is requested, and no turn is scheduled.
		if(countActivePlayers() == 1){
			speedButton.a(false);
			endGameButton.a(true);
			org.anddev.andengine.d.a.b  panelAction = new org.anddev.andengine.d.a.b(1f, new HidePanelCallback(this));
			endGameButton.a(panelAction);
			scene.a(new org.anddev.andengine.c.b.b.b(1.5f, new AdShownCallback(this)));
			AdsManager.showAd();
			return;
		}

		// The outgoing player's info sprite gets false here and the incoming one gets true further
		// down, but only if its turn is not skipped by the needWait return.
		currentPlayer.getInfoSprite().a(false);

		Player nextPlayer = currentPlayer;
		// Steps through players by list index, wrapping with modulo, until it finds a seat that
		// isPlaying. Each non-playing seat adds one to skipCount, and once skipCount equals
		// players.size() + 5 (9 with four seats) the seat just reached gets setPlaying(true), so
		// the loop stops there.
		while (true) {
			int playerIdx = players.indexOf(nextPlayer);
			nextPlayer = players.get((playerIdx + 1) % players.size());
			if (skipCount == (players.size() + 5)) {
				Logger.logError("not found actor");
				nextPlayer.setPlaying(true);
			}
			if (nextPlayer.isPlaying()) {
				break;
			}
			skipCount++;
		};

		skipCount = 0;
		// Counted before currentPlayer changes, and used below to decide whether a cycle has
		// closed.
		int numHasTurn = countNotPassed();
		Logger.logDebug("Rotate from [" + currentPlayer.getName() + " |pos: " + currentPlayer.getSeat() + "] to: [" + nextPlayer.getName() + " |pos: " + nextPlayer.getSeat() + "]" + " |hasFocusPlayer: " + (previousPlayer == null ? "null" : previousPlayer.getName()) + " |numHasTurn: " + numHasTurn);

		currentPlayer = nextPlayer;
		// Saved after every rotation and before the turn is played, so the cache records the seat
		// that is about to act.
		CacheStore.saveCache(this.getApplication(), players, pot, currentPlayer, previousPlayer);

		// A cycle closes when the turn comes back to previousPlayer or countNotPassed found
		// nobody; resetCycle then runs before the new player acts.
		if ((currentPlayer == previousPlayer) || (numHasTurn == 0)) {
			resetCycle();
		}

		// A seat that has already passed may still act only when the pot is of type 0 or 1 with a
		// rank-12 first card, or of type 5, and PlayFinder finds at least one result in the sorted
		// pot cards with the arguments 4 and 500.
		if(currentPlayer.hasPassed()){
			boolean needWait = true;
			if(pot != null && (( pot.getType() == 0 && pot.getCards().get(0).getRank() == 12 )
					||( pot.getType() == 1 && pot.getCards().get(0).getRank() == 12 )
					|| (pot.getType() == 5)
			)){

				List<Card> sortedCards = HandEvaluator.sortedCopy(pot.getCards());
				List<List<Card>> combinations = PlayFinder.findConsecutivePairs(sortedCards,pot.getCards().get(0).getRank(), pot.getCards().get(0).getSuit(), 4, 500);
				needWait = combinations.size() == 0;
			}
			// When the pot does not qualify or nothing was found, the passed seat is skipped
			// through scheduleTurn(1000), which with turnDelay 1000 gives a 0.3 s delay.
			if(needWait){
				scheduleTurn(1000);
				return;
			}
			// In both branches the turn buttons are shown only when the new current player is
			// human.
			setTurnButtonsVisible(!currentPlayer.isComputer());
		}else{
			setTurnButtonsVisible(!currentPlayer.isComputer());
		}

		currentPlayer.getInfoSprite().a(true);
		if (currentPlayer.isComputer()) {
			long startTimeTurn = System.currentTimeMillis();
			// When the turn has come back to previousPlayer, pickCards gets null instead of that
			// player; otherwise it gets previousPlayer.
			List<Card> chosen = currentPlayer.pickCards(pot, (currentPlayer == previousPlayer) ? null : previousPlayer);
			// A non-empty choice clears the passed flag and goes to the pot; an empty choice marks
			// the player as passed.
			if (chosen.size() > 0) {
				setPlayerPassed(currentPlayer, false);
				addCardsToPot(chosen);
			} else{
				setPlayerPassed(currentPlayer, true);
			}
			// The computer's pick is timed so that the whole pause adds up to turnDelay. A 200 ms
			// pick with turnDelay 1000 schedules 800 ms more; a pick taking turnDelay or longer
			// passes turnDelay itself and hits the 0.3 s floor.
			long timeLive = System.currentTimeMillis() - startTimeTurn;
			if(timeLive >= turnDelay){
				scheduleTurn(turnDelay);
			}else{
				scheduleTurn(timeLive);
			}
		} else {
			// A human turn only clears the passed flag. Nothing is scheduled here, so the next
			// rotation has to be started from outside this method.
			setPlayerPassed(currentPlayer, false);
		}
	}

	/**
	 * Reads the whole asset through a CipherInputStream set up for DES/ECB/PKCS5Padding
	 * decryption, copying up to 1024 bytes at a time into a ByteArrayOutputStream. Any exception
	 * while opening, initialising or reading returns null.
	 */
	private static byte[] decryptAsset(AssetManager assetManager, String paramString)
	{
		byte[] arrayOfByte = null;
		try{
			InputStream fis = assetManager.open(paramString);
			String keyStr = "CHANGEME";
			SecretKeySpec secret = new SecretKeySpec(keyStr.getBytes(), "DES");
			ByteArrayOutputStream source = new ByteArrayOutputStream();
			Cipher cipherAES = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipherAES.init(Cipher.DECRYPT_MODE, secret);
			CipherInputStream bis = new CipherInputStream(fis, cipherAES);
			byte[] data = new byte[1024];
			int n = 0;
			while ((n = (bis.read(data))) != -1) {
				source.write(data, 0, n);
			}
			// Closing bis also closes the asset stream it wraps.
			bis.close();
			source.flush();
			source.close();
			arrayOfByte = source.toByteArray();
		}catch (Exception localException){arrayOfByte = null;}
		return arrayOfByte;
	}

	/**
	 * Resets the table, then either deals fresh hands or rebuilds a saved game. freshStart is
	 * passed to each Player.reset, and restored chooses the rebuild path.
	 */
	public final void startGame(boolean freshStart, boolean restored) {
		running = true;
		// The played count goes up by one and is written under "played" with a synchronous commit.
		int playedCount = CacheStore.getPlayedCount(this) + 1;
		getSharedPreferences("tlmnoff", MODE_PRIVATE).edit().putInt("played", playedCount).commit();
		deck.reset();
		players.clear();

		scene.b(1).g();

		pendingCards.clear();
		dealtCards.clear();
		currentPlayer = null;
		previousPlayer = null;
		pot = null;
		// Needs createEngineOptions to have run first, otherwise cellSize and so cardScale are 0.
		// With cellSize 85, cardScale is 53.125.
		cardScale = cellSize / 1.6f;
		// In milliseconds, since scheduleTurn divides it by 1000.
		turnDelay = 1000;
		speedButton.a(false);

		// List order fixes the turn order in advanceTurn, matches the last constructor argument of
		// each Player (bottom 0, right 1, top 2, left 3), and is the index that restored entries
		// use.
		players.add(0, seatBottom);
		players.add(1, seatRight);
		players.add(2, seatTop);
		players.add(3, seatLeft);

		for (Player player : players) {
			player.reset(freshStart);
		}
		// Saved seats arrive as entries split on '@', each with fields split on ',': list index,
		// name, passed, playing and, for playing seats, Card ordinals joined by '-'. For example,
		// "2,Name,false,true,5-18-40" restores players.get(2) with those three cards removed from
		// deck.
		if(restored){
			Context application = getApplication();
			try {
				String playerInfo = application.getSharedPreferences("tlmnoff", MODE_PRIVATE).getString("p1-info", null);
				if (!StringUtil.isBlank(playerInfo)) {
					Logger.logDebug("Deal from history: " + playerInfo);
					for (String entry : playerInfo.split("@")) {
						String[] fields = entry.trim().split(",");
						Player player = players.get(Integer.parseInt(fields[0].trim()));
						player.setName(fields[1].trim());
						player.setPassed(Boolean.parseBoolean(fields[2].trim()));
						player.setPlaying(Boolean.parseBoolean(fields[3].trim()));
						// Each score is read from its own preference key, seatLabel, and defaults
						// to 0.
						player.setScore(application.getSharedPreferences("tlmnoff", MODE_PRIVATE).getInt(player.seatLabel(), 0));
						player.refreshScoreText();
						if (player.isPlaying()) {
							for (String cardIndex : fields[4].trim().split("-")) {
								player.addCard(deck.removeCard(Card.values()[Integer.parseInt(cardIndex.trim())]));
							}
						}
					}
				}
			} catch (Exception e) {
				// A parse error is only logged, so the seats read before it stay restored and the
				// rest keep their reset state.
				Logger.logException("getPlayerCache", e);
			}

			// A blank p1-evalue means no pot; any other value is parsed by Combination.
			String evalue = getApplication().getSharedPreferences("tlmnoff", MODE_PRIVATE).getString("p1-evalue", null);
			Combination cachedPot;
			if (StringUtil.isBlank(evalue)) {
				Logger.logDebug("------ EvalueResult from cache is null------ ");
				cachedPot = null;
			} else {
				cachedPot = new Combination(evalue);
				Logger.logDebug("EvalueResult: " + evalue);
			}
			pot = cachedPot;

			// The saved current and previous seats are matched by trimmed seatLabel. A missing or
			// unmatched value leaves null, and a null currentPlayer later falls back to
			// seatBottom.
			String actorId = getApplication().getSharedPreferences("tlmnoff", MODE_PRIVATE).getString("p1-actor", null);
			Player actor = null;
			for (Player player : players) {
				if (player.seatLabel().trim().equals(actorId)) {
					actor = player;
					break;
				}
			}
			currentPlayer = actor;

			String focusId = getApplication().getSharedPreferences("tlmnoff", MODE_PRIVATE).getString("p1-focus", null);
			Player focus = null;
			for (Player player : players) {
				if (player.seatLabel().trim().equals(focusId)) {
					focus = player;
					break;
				}
			}
			previousPlayer = focus;

			// The restored pot cards go back through addCardsToPlayer to previousPlayer, or to
			// currentPlayer when there is no previousPlayer.
			if(pot != null) addCardsToPlayer(pot.getCards(), (previousPlayer == null) ? currentPlayer  : previousPlayer);
		} else {
			// A fresh deal tops every hand up to 13 cards from deck, so four empty hands draw 52
			// in total.
			for (Player player : players) {
				int cardLast = player.getCards().size();
				for (int i = 0; i < (13  - cardLast); i++) {
					player.addCard(deck.drawCard());
				}
			}
		}

		// On a fresh deal currentPlayer is still null here, so seatBottom starts.
		if (currentPlayer == null) currentPlayer = seatBottom;

		Logger.logDebug("Start Game | resetscore: " + freshStart + " |resume " + restored + " | beginer: " + currentPlayer.getName() + " | pos: " + currentPlayer.getSeat());
		for (Player player : players) {
			// Seats that are out of play or have empty hands get hideCardBack and no sprites.
			if (!player.isPlaying() || player.getCards().size() == 0) {
				player.hideCardBack();
				continue;
			}
			List<Card> sortedCards = HandEvaluator.sortCards(player.getCards());
			Logger.logDebug("Deal cards to " + player.getName() + " | " + sortedCards.size());
			for (int i = 0; i < sortedCards.size(); i++) {
				player.refreshScoreText();
				setPlayerPassed(player, player.hasPassed());
				Card playerCard = sortedCards.get(i);
				// A computer's cards are placed by its Player with index i. A human's cards get
				// modifiers built from the screen centre, cardPositionX(i, cardCount) and handY,
				// get a CardDragListener, and are passed to scene.a as the buttons are.
				if (player.isComputer()) {
					CardSprite sprite = playerCard.loadSprite(cardImages);
					player.positionSprite(sprite);
					sprite.c(0.6f);
					sprite.a(false);
					sprite.a(i);
					scene.b(1).b(sprite);
				}else {
					int cardCount = sortedCards.size();
					CardSprite sprite = playerCard.loadSprite(cardImages);
					sprite.a(new org.anddev.andengine.d.a.j());
					sprite.a(new org.anddev.andengine.d.a.i((screenWidth / 2), cardPositionX(i, cardCount), (screenHeight / 2), handY));
					sprite.setFilter(new CardDragListener(this, sprite, playerCard, player));
					sprite.c(0.9f);
					sprite.a(i);
					sprite.a(true);

					scene.b(1).b(sprite);
					scene.a(sprite);
				}
			}
		}

		currentPlayer.getInfoSprite().a(true);
		// Saved once the table is built, so a deal is cached before any turn is taken.
		CacheStore.saveCache(getApplication(), players, pot, currentPlayer, previousPlayer);
		// A human starter gets ShowPanelCallback attached to playButton with 0.5f. A computer
		// starter enters advanceTurn here only on a restore; on a fresh deal nothing here starts
		// its turn.
		if(!currentPlayer.isComputer()){
			org.anddev.andengine.d.a.b startDelay = new org.anddev.andengine.d.a.b(0.5f, new ShowPanelCallback(this));
			playButton.a(startDelay);
		} else{
			if(restored){
				advanceTurn();
			}
		}
	}

	@Override
	public final org.anddev.andengine.c.a_2 createEngineOptions() {
		screenWidth = 1280;
		screenHeight = 720;
		cellSize = screenWidth / 15;
		potY = screenHeight / 3f;
		handY = screenHeight - 217.15f;
		Logger.logDebug("===Engine ==== : " + screenWidth + " | " + screenHeight);
		org.anddev.andengine.c.a.a_2 camera = new org.anddev.andengine.c.a.a_2(screenWidth, screenHeight);
		return new org.anddev.andengine.c.a_2(new org.anddev.andengine.c.c.a_2(org.anddev.andengine.c.c.b.LANDSCAPE, new org.anddev.andengine.c.c.a.b(), camera));
	}

	@Override
	public final void loadTextures() {
		org.anddev.andengine.g.c.a.a.b.a("imgs/");
		org.anddev.andengine.g.c.a.a.a_2 fontTexture = new org.anddev.andengine.g.c.a.a.a_2(256, 256, org.anddev.andengine.g.c.f.f);
		font = new org.anddev.andengine.g.b.a(fontTexture, Typeface.DEFAULT, 0xFFFFFFFF);

		org.anddev.andengine.g.c.a.a.a_2 fontTexture2 = new org.anddev.andengine.g.c.a.a.a_2(256, 256, org.anddev.andengine.g.c.f.f);
		texture = new org.anddev.andengine.g.b.f(fontTexture2, Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
		org.anddev.andengine.g.c.a.a.a_2 texture5 = new org.anddev.andengine.g.c.a.a.a_2(2048, 2048, org.anddev.andengine.g.c.f.f);
		org.anddev.andengine.g.c.a.a.b.a(texture5, this, "card_texture.png");
		cardImages = new HashMap<Card, b>();

		// Each Card takes a 150 × 215 region of the shared 2048 × 2048 card atlas, at its own
		// getTextureX and getTextureY offset.
		for (Card thisCard : Card.values()) {
			b textureRegionFromAsset = new b(texture5, thisCard.getTextureX(), thisCard.getTextureY(), 150, 215);
			textureRegionFromAsset.a(true);
			cardImages.put(thisCard, textureRegionFromAsset);
		}
		org.anddev.andengine.g.c.a.a.a_2 texture6 = new org.anddev.andengine.g.c.a.a.a_2(1024, 256, org.anddev.andengine.g.c.f.f);
		buttonTexture = org.anddev.andengine.g.c.a.a.b.a(texture6, this, "button.png", 4, 1);

		org.anddev.andengine.g.c.a.a.a_2 texture13 = new org.anddev.andengine.g.c.a.a.a_2(128, 128, org.anddev.andengine.g.c.f.f);
		passTurnTexture = org.anddev.andengine.g.c.a.a.b.a(texture13, this, "pass_turn.png");

		org.anddev.andengine.g.c.a.a.a_2 texture11 = new org.anddev.andengine.g.c.a.a.a_2(256, 256, org.anddev.andengine.g.c.f.f);
		fireTexture = org.anddev.andengine.g.c.a.a.b.a(texture11, this, "fire.png");

		engine.h().a(texture5, texture13, texture6, texture11, fontTexture, fontTexture2);
		engine.i().a(texture, font);

		org.anddev.andengine.g.c.a.a.a_2 texture12 = new org.anddev.andengine.g.c.a.a.a_2(128, 128, org.anddev.andengine.g.c.f.f);
		homeTexture = org.anddev.andengine.g.c.a.a.b.a(texture12, this, "home.png");
		engine.h().a(texture12);

		org.anddev.andengine.g.c.a.a.a_2 texture7 = new org.anddev.andengine.g.c.a.a.a_2(512, 512, org.anddev.andengine.g.c.f.f);
		actionTexture = org.anddev.andengine.g.c.a.a.b.a(texture7, this, "b1.png", 1, 3);

		org.anddev.andengine.g.c.a.a.a_2 texture10 = new org.anddev.andengine.g.c.a.a.a_2(1024, 1024, org.anddev.andengine.g.c.f.f);
		tableTexture = org.anddev.andengine.g.c.a.a.b.a(texture10, this, "b3.png");

		org.anddev.andengine.g.c.a.a.a_2 texture8 = new org.anddev.andengine.g.c.a.a.a_2(512, 512, org.anddev.andengine.g.c.f.f);
		background = org.anddev.andengine.g.c.a.a.b.a(texture8, this, "background.png");

		engine.h().a(texture7, texture10, texture8);
	}

	@Override
	public final org.anddev.andengine.d.c.b createScene() {
		this.scene = new org.anddev.andengine.d.c.b((byte) 0);
		this.scene.l();
		this.scene.a(new org.anddev.andengine.d.c.a.e(new org.anddev.andengine.d.e.b((screenWidth + 10), (screenHeight + 10), background, (byte) 0)));
		this.scene.n();
		this.scene.m();
		return this.scene;
	}

	@Override
	public final void createGameEntities() {
		playButton = new NextRoundButton(this, buttonTexture);
		passButton = new ShowdownButton(this, buttonTexture.p());
		speedButton = new SpeedButton(this, buttonTexture.p());
		speedButton.a(false);
		speedButton.c(3);
		speedButton.a((screenWidth / 2 - speedButton.s() / 2), (screenHeight / 2  + speedButton.r() / 2));
		scene.b(3).b(speedButton);
		scene.a(speedButton);

		playButton.a(false);
		playButton.c(2);
		// playButton's x is the centre minus 1.5 × passButton.s(), and passButton's x is the
		// centre plus 0.5 × playButton.s(). With equal s() values the two x positions are offset
		// by the same distance on each side of the centre, 2 × s() apart.
		playButton.a(screenWidth / 2 - (1.5f * passButton.s()), screenHeight / 2  + (passButton.r() / 2));
		scene.b(3).b(playButton);
		scene.a(playButton);

		passButton.a(false);
		passButton.c(0);
		passButton.a(screenWidth / 2 + (0.5f* playButton.s()), screenHeight / 2  + (playButton.r() / 2));
		scene.b(3).b(passButton);
		scene.a(passButton);

		endGameButton = new org.anddev.andengine.d.f.a(screenWidth / 2 - texture.b("End Game") / 2, screenHeight / 2 - texture.b() / 2, texture, "End Game");
		endGameButton.a(false);
		endGameButton.c(2f);
		scene.b(3).b(endGameButton);

		Logger.logDebug("===Initplayer====");
		// Each seat gets the pass-turn and fire regions, a card-back sprite (null for seatBottom),
		// a text label, and a seat number equal to its index in players.
		seatBottom = new Player(new org.anddev.andengine.d.e.b((screenWidth - passTurnTexture.b()) / 2, screenHeight - 20 - passTurnTexture.c(), passTurnTexture),
				new org.anddev.andengine.d.e.b((screenWidth - fireTexture.b()) / 2, screenHeight - 20 - fireTexture.c(), fireTexture),
				null		,
				new org.anddev.andengine.d.f.a(screenWidth / 2 - (texture.b("Seat7") / 2), screenHeight - texture.b() - 20, texture, "    "), 0);
		seatBottom.attachTo(scene);
		seatLeft = new Player(new org.anddev.andengine.d.e.b(20, screenHeight / 2 - passTurnTexture.c() / 2, passTurnTexture),
				new org.anddev.andengine.d.e.b(20, screenHeight / 2 - fireTexture.c() / 2, fireTexture),
				new org.anddev.andengine.d.e.b(0, 0, cardImages.get(Card.BACK_BLUE).m()),
				new org.anddev.andengine.d.f.a(20, screenHeight / 2 - texture.b() / 2, texture, "    "), 3);
		seatLeft.attachTo(scene);
		seatTop = new Player(new org.anddev.andengine.d.e.b((screenWidth - passTurnTexture.b()) / 2, passTurnTexture.c() / 2 + 20, passTurnTexture),
				new org.anddev.andengine.d.e.b((screenWidth - fireTexture.b()) / 2, 20, fireTexture),
				new org.anddev.andengine.d.e.b(0, 0, cardImages.get(Card.BACK_BLUE)),
				new org.anddev.andengine.d.f.a(screenWidth / 2 - (texture.b("Seat4") / 2), texture.b() + 20, texture, "    "), 2);
		seatTop.attachTo(scene);
		seatRight = new Player(new org.anddev.andengine.d.e.b(screenWidth - passTurnTexture.b() - 20, screenHeight / 2 - passTurnTexture.c() / 2, passTurnTexture),
				new org.anddev.andengine.d.e.b(screenWidth - fireTexture.b() - 20, screenHeight / 2 - fireTexture.c() / 2, fireTexture),
				new org.anddev.andengine.d.e.b(0, 0, cardImages.get(Card.BACK_BLUE)),
				new org.anddev.andengine.d.f.a(screenWidth - texture.b("Seat6") - 40, screenHeight / 2 - texture.b() / 2, texture, "    "), 1);
		seatRight.attachTo(scene);

		drawScoreTable(seatBottom, seatRight, seatTop, seatLeft);

		// Each panel's y is 20 plus e() + r() of the panel created before it.
		raiseButton = new RaiseButton(this, screenWidth / 2 - actionTexture.b() / 2, screenHeight / 2, actionTexture.p());
		scorePanel = new ClearDataButton(this, screenWidth / 2 - actionTexture.b() / 2, 20 + (raiseButton.e() + raiseButton.r()), actionTexture.p());
		chipsPanel = new AdButton(this, screenWidth / 2 - actionTexture.b() / 2, 20 + (scorePanel.e() + scorePanel.r()), actionTexture.p());
		raiseButton.c(0);
		scorePanel.c(1);
		chipsPanel.c(2);

		tableSprite = new org.anddev.andengine.d.e.b(screenWidth, screenHeight, tableTexture, (byte) 0);
		homeButton = new DealButton(this, (screenWidth ) - 1.5f * homeTexture.b(), homeTexture.c(), homeTexture);
		homeButton.a(false);

		boolean hasSavedCache = CacheStore.hasSavedCache(getApplication());
		// raiseButton is given the hasSavedCache result, the same condition showMenu uses.
		raiseButton.a(hasSavedCache);

		scene.b(4).b(tableSprite);

		scene.b(4).b(scorePanel);
		scene.b(4).b(raiseButton);
		scene.b(4).b(chipsPanel);
		scene.b(4).b(homeButton);

		scene.a(scorePanel);
		scene.a(raiseButton);
		scene.a(chipsPanel);
		scene.a(homeButton);

		// The version check starts only when isConnected reports a connection.
		if(isConnected(this)){
			new VersionCheckTask(this).execute();
		}

	}


	@Override
	protected void onCreate(Bundle paramBundle){
		super.onCreate(paramBundle);
		instance = this;
		Logger.logDebug("===onCreate====");
		// Both preference strings are rewritten on every create, replacing any earlier values.
		getSharedPreferences("tlmnoff", MODE_PRIVATE).edit().putString("ucf", "demo-user").commit();
		getSharedPreferences("tlmnoff", MODE_PRIVATE).edit().putString("uback", "exampleplay").commit();

		AdsManager.init(this);
		AdsManager.setAppId("YOUR_APP_ID");
	}
}
