/* Stand-in for the game engine's texture atlas: its size and the assets placed in it. */
package org.anddev.andengine.g.c.a.a;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private final int width;
    private final int height;
    private final List<String> assets = new ArrayList<>();

    public a_2(int width, int height, org.anddev.andengine.g.c.f options) {
        this.width = width;
        this.height = height;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final List<String> getAssets() {
        return assets;
    }
}
