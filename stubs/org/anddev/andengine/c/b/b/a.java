/* Stand-in for the game engine's timer callback. */
package org.anddev.andengine.c.b.b;

public interface a {
    void a();
}
