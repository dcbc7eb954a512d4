/* Stand-in for the game engine's finishing modifier: it takes no time and tells its listener when
 * the modifiers before it have ended. */
package org.anddev.andengine.d.a;

public class f extends a {
    public f(h listener) {
        super(0, listener);
    }
}
