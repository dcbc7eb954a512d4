package com.lanrelor.poker.model;

import org.anddev.andengine.e.a.a;

/**
 * Decides per event whether a CardSprite accepts it.
 */
public interface CardFilter {
   boolean accept(a event);
}
