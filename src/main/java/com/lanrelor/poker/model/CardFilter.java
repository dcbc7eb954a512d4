/*
 * Decision hook for CardSprite.a, whose return value comes from accept.
 */
package com.lanrelor.poker.model;

import org.anddev.andengine.e.a.a_2;

public interface CardFilter {
   boolean accept(a_2 event);
}
