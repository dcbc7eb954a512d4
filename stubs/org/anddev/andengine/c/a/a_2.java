/* Stand-in for the game engine's camera: the size of the scene that the view shows. */
package org.anddev.andengine.c.a;

public class a_2 {
    private final float width;
    private final float height;

    public a_2(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public final float getWidth() {
        return width;
    }

    public final float getHeight() {
        return height;
    }
}
