/* Stand-in for the game engine's move modifier: the entity starts at (fromX, fromY) and, the stand-in
 * keeping no frames, stands at once at (toX, toY). */
package org.anddev.andengine.d.a;

public class i extends a {
    private final float toX;
    private final float toY;
    private final float fromX;
    private final float fromY;

    public i(float fromX, float toX, float fromY, float toY) {
        this(fromX, toX, fromY, toY, null);
    }

    public i(float fromX, float toX, float fromY, float toY, h listener) {
        super(0, listener);
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }

    @Override
    public void begin(org.anddev.andengine.d.b entity) {
        entity.a(fromX, fromY);
    }

    @Override
    public void end(org.anddev.andengine.d.b entity) {
        entity.a(toX, toY);
        super.end(entity);
    }
}
