/* Stand-in for the game engine's tiled texture region: a region cut into columns and rows, with
 * the tile that is shown; its size is one tile's. */
package org.anddev.andengine.g.c.d;

public class c extends b {
    private final int columns;
    private final int rows;
    private int tile;

    public c(org.anddev.andengine.g.c.a.a.a_2 atlas, int x, int y, int width, int height, int columns, int rows) {
        super(atlas, x, y, width, height);
        this.columns = columns;
        this.rows = rows;
    }

    @Override
    public int b() {
        return width / columns;
    }

    @Override
    public int c() {
        return height / rows;
    }

    public final int o() {
        return tile;
    }

    public final void a(int tile) {
        this.tile = tile;
    }

    public final c p() {
        return new c(atlas, x, y, width, height, columns, rows);
    }
}
