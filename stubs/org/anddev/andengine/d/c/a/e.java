/* Stand-in for the game engine's sprite background: the sprite behind the scene. */
package org.anddev.andengine.d.c.a;

public class e {
    private final org.anddev.andengine.d.e.b sprite;

    public e(org.anddev.andengine.d.e.b sprite) {
        this.sprite = sprite;
    }
}
