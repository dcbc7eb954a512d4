/* Stand-in for the game engine's scale modifier: after the given seconds the entity has the target
 * scale and the listener is told. */
package org.anddev.andengine.d.a;

public class k extends a {
    private final float toScale;

    public k(float seconds, float toScale, h listener) {
        super(seconds, listener);
        this.toScale = toScale;
    }

    @Override
    public void end(org.anddev.andengine.d.b entity) {
        entity.c(toScale);
        super.end(entity);
    }
}
