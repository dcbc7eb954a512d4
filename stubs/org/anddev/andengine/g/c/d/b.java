/* Stand-in for the game engine's texture region: a rectangle of an atlas. */
package org.anddev.andengine.g.c.d;

public class b {
    final org.anddev.andengine.g.c.a.a.a_2 atlas;
    final int x;
    final int y;
    final int width;
    final int height;
    private boolean flag;

    public b(org.anddev.andengine.g.c.a.a.a_2 atlas, int x, int y, int width, int height) {
        this.atlas = atlas;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int b() {
        return width;
    }

    public int c() {
        return height;
    }

    /** A drawing flag of the real engine, kept as set. */
    public final void a(boolean flag) {
        this.flag = flag;
    }

    public final b m() {
        b copy = new b(atlas, x, y, width, height);
        copy.flag = flag;
        return copy;
    }
}
