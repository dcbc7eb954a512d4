/* Stand-in for the game engine's touch event: the MotionEvent action and the scene point. */
package org.anddev.andengine.e.a;

public class a_2 {
    private final int action;
    private final float x;
    private final float y;

    public a_2(int action, float x, float y) {
        this.action = action;
        this.x = x;
        this.y = y;
    }

    public final int e() {
        return action;
    }

    public final float b() {
        return x;
    }

    public final float c() {
        return y;
    }
}
