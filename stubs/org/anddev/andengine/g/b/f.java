/* Stand-in for the game engine's white font of a given typeface. */
package org.anddev.andengine.g.b;

import android.graphics.Typeface;

public class f extends a {
    public f(org.anddev.andengine.g.c.a.a.a_2 atlas, Typeface typeface) {
        super(atlas, typeface, 0xFFFFFFFF);
    }
}
