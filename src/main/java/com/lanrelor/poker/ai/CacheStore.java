/*
 * Saves and reads game state in the private "tlmnoff" shared preferences. saveCache writes each
 * player's score under its seat label, the combination to beat, the current-turn and leader seat
 * labels, and one "@"-joined string of per-seat states from describeState, and commits them
 * together. hasSavedCache treats a non-blank "p1-info" value as a saved game, and the two counter
 * getters default to 0.
 */
package com.lanrelor.poker.ai;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanrelor.poker.model.Card;
import com.lanrelor.poker.model.Combination;
import com.lanrelor.poker.view.Player;

import java.util.List;

public final class CacheStore {
    /**
     * Format "seat,name,passed,playing,o1-o2-...". For seat 0 holding ordinals 3 and 17:
     * "0,name,true,false,3-17". An empty hand leaves a trailing comma.
     */
    private static String describeState(Player p, int seatNo) {
        String rep = seatNo+ "," + p.getName() + "," + p.hasPassed() + "," + p.isPlaying();
        String cards = "";
        for (Card c : (List<Card>)p.getCards()) {
            cards = cards + c.ordinal() + "-";
        }
        if (cards.length() > 1) {
            rep = rep + "," + cards.substring(0, cards.length() - 1);
        } else rep = rep + "," + cards;
        return rep;
    }

    public static void saveCache(Context theApp, List players, Combination mustMatch,
                                 Player currentTurn, Player leader) {
        try {
            SharedPreferences preferences = theApp.getSharedPreferences("tlmnoff",
                    Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = preferences.edit();
            String info = "";


            // The loop index becomes the seat number in each state string, so the list order fixes
            // the seats.
            for (int i = 0; i < players.size(); i++) {
                Player p = (Player)players.get(i);

                editor.putInt(p.seatLabel(), p.getScore());
                info += describeState(p, i) + "@";
            }
            // A null combination removes the stored one, while a null leader leaves any earlier
            // "p1-focus" value in place.
            if (mustMatch != null) {
                editor.putString("p1-evalue", mustMatch.serialize());
            } else {
                editor.remove("p1-evalue");
            }
            if (leader != null) {
                editor.putString("p1-focus", leader.seatLabel());
            }

            // A null currentTurn throws here, before commit, so the catch below leaves the
            // preferences unchanged.
            editor.putString("p1-actor", currentTurn.seatLabel());
            // Drops the final "@"; an empty player list makes this substring throw, with the same
            // result.
            editor.putString("p1-info", info.substring(0, info.length() - 1));

            editor.commit();

            Logger.logDebug("Saved cache: " + info);
        } catch (Exception e) {
            Logger.logException("saveCache", e);
        }
    }

    public static boolean hasSavedCache(Context activity) {
        SharedPreferences   preferences = activity.getSharedPreferences("tlmnoff", Context.MODE_PRIVATE);

        // Only the info string decides; stored scores alone do not count as a saved game.
        return !StringUtil.isBlank(preferences.getString("p1-info", null));
    }

    public static int getScoreTimeLife(Context activity) {
        SharedPreferences preferences = activity.getSharedPreferences("tlmnoff", Context.MODE_PRIVATE);
        return preferences.getInt("score_timelife", 0);
    }

    public static int getPlayedCount(Context activity) {
        SharedPreferences preferences = activity.getSharedPreferences("tlmnoff", Context.MODE_PRIVATE);
        return preferences.getInt("played", 0);
    }
}
