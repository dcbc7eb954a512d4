/* Stand-in for the game engine's delay modifier: it waits the given seconds, then tells its listener. */
package org.anddev.andengine.d.a;

public class b extends a {
    public b(float seconds, h listener) {
        super(seconds, listener);
    }
}
