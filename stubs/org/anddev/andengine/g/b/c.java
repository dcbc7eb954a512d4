/* Stand-in for the game engine's font manager: the fonts loaded for the game. */
package org.anddev.andengine.g.b;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class c {
    private final List<a> loaded = new ArrayList<>();

    public final void a(a... fonts) {
        loaded.addAll(Arrays.asList(fonts));
    }
}
