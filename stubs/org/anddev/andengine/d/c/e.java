/* Stand-in for the game engine's touch area: it says whether a scene point is on it and answers a
 * touch, true when it has handled it. */
package org.anddev.andengine.d.c;

public interface e {
    boolean contains(float x, float y);

    boolean a(org.anddev.andengine.e.a.a_2 event);
}
