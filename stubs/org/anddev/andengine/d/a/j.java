/* Stand-in for a game engine modifier that the game queues before a move; it takes no time and
 * changes nothing. */
package org.anddev.andengine.d.a;

public class j extends a {
    public j() {
        super(0, null);
    }
}
