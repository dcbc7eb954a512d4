/* Stand-in for the game engine's font: it measures text with a Paint of its typeface; no glyphs are
 * drawn. */
package org.anddev.andengine.g.b;

import android.graphics.Paint;
import android.graphics.Typeface;

public class a {
    private final Paint paint = new Paint();

    public a(org.anddev.andengine.g.c.a.a.a_2 atlas, Typeface typeface, int colour) {
        paint.setTypeface(typeface);
        paint.setColor(colour);
        paint.setTextSize(32);
    }

    public final float b(String text) {
        return paint.measureText(text);
    }

    public final float b() {
        return paint.getFontSpacing();
    }
}
