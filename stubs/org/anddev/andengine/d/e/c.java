/* Stand-in for the game engine's tiled sprite: a sprite that shows one tile of a tiled region. */
package org.anddev.andengine.d.e;

public class c extends b {
    public c(float x, float y, org.anddev.andengine.g.c.d.c region) {
        super(x, y, region);
    }

    public final void c(int tile) {
        o().a(tile);
    }

    public final org.anddev.andengine.g.c.d.c o() {
        return (org.anddev.andengine.g.c.d.c) getRegion();
    }
}
