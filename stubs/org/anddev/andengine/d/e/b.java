/* Stand-in for the game engine's sprite: an entity showing a texture region, and a touch area that
 * covers its place and size and, unless a subclass answers, leaves touches unhandled. */
package org.anddev.andengine.d.e;

public class b extends org.anddev.andengine.d.b implements org.anddev.andengine.d.c.e {
    private final org.anddev.andengine.g.c.d.b region;

    public b(float x, float y, org.anddev.andengine.g.c.d.b region) {
        super(x, y, region.b(), region.c());
        this.region = region;
    }

    /** A sprite at the origin, stretched to the given size. */
    public b(float width, float height, org.anddev.andengine.g.c.d.b region, byte flags) {
        super(0, 0, width, height);
        this.region = region;
    }

    public final org.anddev.andengine.g.c.d.b getRegion() {
        return region;
    }

    @Override
    public boolean contains(float x, float y) {
        return x >= d() && x < d() + s() && y >= e() && y < e() + r();
    }

    @Override
    public boolean a(org.anddev.andengine.e.a.a_2 event) {
        return false;
    }
}
