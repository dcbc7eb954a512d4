/*
 * Checks what a fresh launch loads and shows before any game starts.
 */
package com.lanrelor.poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launchLoadsEveryPlaceholderAndShowsTheMenu() {
        PokerActivity activity = Robolectric.buildActivity(PokerActivity.class).setup().get();

        List<String> loaded = new ArrayList<>();
        // The assets of every loaded texture atlas are gathered: there must be exactly eight, each
        // a named image under imgs/, so adding or dropping an image breaks the count.
        for (org.anddev.andengine.g.c.a.a.a_2 atlas : activity.engine.h().getLoaded()) loaded.addAll(atlas.getAssets());
        assertEquals(8, loaded.size());
        for (String asset : new String[] {"card_texture.png", "button.png", "b1.png", "pass_turn.png", "fire.png", "home.png", "b3.png", "background.png"}) {
            assertTrue(asset, loaded.contains("imgs/" + asset));
        }
        // Only the menu is up: the table, score panel and chips panel report true, and the raise
        // and home buttons false.
        assertTrue(activity.tableSprite.a());
        assertTrue(activity.scorePanel.a());
        assertTrue(activity.chipsPanel.a());
        assertFalse(activity.raiseButton.a());
        assertFalse(activity.homeButton.a());
    }
}
